/*
 * Lazy shared instance that reads the Android ID, the app's version name and the advertising ID
 * for a given context. Lookup failures are caught and logged and give "" instead of an exception,
 * and a null Android ID also gives "".
 */
package device;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Device and app identifiers for the game. A value that can't be had gives "".
 */
public class DeviceInfo {

    private static final String TAG = "===DeviceInfo";

    private static DeviceInfo sharedInstance;

    /**
     * synchronized so concurrent first calls build one instance.
     */
    public static synchronized DeviceInfo getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DeviceInfo();
        }
        return sharedInstance;
    }

    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getAppVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.d(TAG, "getAppVersionName: " + e);
            return "";
        }
    }

    public String getIdfa(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            Log.d(TAG, "getIdfa: " + e);
            return "";
        }
    }
}
