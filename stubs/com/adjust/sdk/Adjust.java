// Stand-in for the Adjust attribution SDK: its service can't be reached here, so nothing is sent.
package com.adjust.sdk;

public class Adjust {

    /**
     * Empty here. The real Adjust.onCreate starts the SDK with the config.
     */
    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
