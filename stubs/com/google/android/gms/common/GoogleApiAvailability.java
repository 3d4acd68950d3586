// Stand-in for Play services' GoogleApiAvailability: the stand-ins are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static GoogleApiAvailability getInstance() {
        return new GoogleApiAvailability();
    }

    /** ConnectionResult.SUCCESS */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
