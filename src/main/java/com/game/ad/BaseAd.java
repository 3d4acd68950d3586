package com.game.ad;

import android.app.Activity;
import android.util.Log;

/**
 * One ad unit of a group. Among the loaded ads of a group, the one with the highest price shows.
 */
public abstract class BaseAd {

    private static final String TAG = "===BaseAd";

    protected Activity activity;
    protected int groupNum;
    protected String adUnitId;
    protected String name;
    protected int price;
    /**
     * Set by each subclass's load callback and read by AdGroup.show to pick an ad.
     */
    protected boolean isLoaded = false;

    public BaseAd(Activity activity, int groupNum, String adUnitId, String name, int price) {
        this.activity = activity;
        this.groupNum = groupNum;
        this.adUnitId = adUnitId;
        this.name = name;
        this.price = price;
    }

    public abstract void load();

    public void show() {
        // AdSDKTest reads this "show <name>" log line to see which ads showed.
        Log.d(TAG, "show " + name);
    }

    /**
     * Left empty for full-screen ads. Only the banner overrides it.
     */
    public void hide() {
    }
}
