// Stand-in for the Umeng analytics agent: its service can't be reached here, so no time is counted.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
