// Stand-in for Play services' GoogleSignIn: remembers the last sign-in of this process.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount last;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return last;
    }

    /** Test hook: forgets the last sign-in. */
    public static void signOut() {
        last = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
