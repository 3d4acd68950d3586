// Stand-in for the AppLovin SDK: its ad service can't be reached here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    /**
     * Does nothing, unlike AppLovin's, which starts the SDK.
     */
    public static void initializeSdk(Context context) {
    }
}
