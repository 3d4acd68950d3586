// Stand-in for Play services' GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** The sign-in screen's result names the chosen account here. */
    public static final String EXTRA_ACCOUNT = "account";

    public Task<GoogleSignInAccount> silentSignIn() {
        return new Task<>(GoogleSignIn.last);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }
}
