void MyGame(void) {}
