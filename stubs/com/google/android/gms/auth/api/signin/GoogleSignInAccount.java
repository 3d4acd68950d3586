// Stand-in for Play services' GoogleSignInAccount: a signed-in account's name.
package com.google.android.gms.auth.api.signin;

public record GoogleSignInAccount(String name) {
}
