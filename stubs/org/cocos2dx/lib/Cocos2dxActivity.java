// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): no GL view, no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    protected ResizeLayout mFrameLayout;
    protected boolean mEnableVirtualButton;

    public void setEnableVirtualButton(boolean value) {
        mEnableVirtualButton = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }
}
