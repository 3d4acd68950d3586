// Stand-in for Play services' GoogleSignInResult.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Succeeds whenever the intent names an account, and also stores that account as the last sign-in.
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    /** Data naming an account signs it in; anything else fails. */
    public GoogleSignInResult(Intent data) {
        String name = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT);
        account = name == null ? null : new GoogleSignInAccount(name);
        if (account != null) {
            GoogleSignIn.last = account;
        }
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return new Status(account == null ? "Sign-in cancelled" : null);
    }
}
