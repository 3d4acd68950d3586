// Stand-in for the Cocos2d-x engine's helper: only the settings that AppActivity keeps, in the activity's SharedPreferences.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {

    private static SharedPreferences sPrefs;

    public static void init(Activity activity) {
        sPrefs = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return sPrefs.getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }
}
