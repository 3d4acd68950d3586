/*
 * Keeps one shared map from group number to AdGroup, which init fills and the load, show and hide
 * calls read, skipping any number missing from the map. Showing is passed to AdGroup.show, which
 * picks the loaded ad with the highest price. Group 2 also needs canShowLoadingAd, a one-shot
 * permission that a successful show uses up.
 */
package com.game.ad;

import android.app.Activity;
import android.util.Log;

import com.game.blockslidergame.AppActivity;

import java.util.HashMap;

/**
 * The game's ad groups by number: 1 banner, 2 loading, 4 game over, 6 pause and background, 9 rewarded.
 */
public class AdSDK {

    private static final String TAG = "===AdSDK";

    private static AdSDK instance;

    public boolean canShowLoadingAd = false;

    HashMap<Integer, AdGroup> groups = new HashMap<Integer, AdGroup>();

    public static synchronized AdSDK getInstance() {
        if (instance == null) {
            instance = new AdSDK();
        }
        return instance;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init: ");
        // A second init drops the old groups and their loaded ads, so loadAllAds must run again
        // afterwards.
        groups.clear();
        AdGroup[] all = {new AdmobBannerGroup(), new AdmobInterstitialGroup(2), new AdmobInterstitialGroup(4),
                new AdmobInterstitialGroup(6), new AdmobRewardedGroup()};
        for (AdGroup group : all) {
            groups.put(group.groupNum, group);
        }
    }

    public void loadAllAds() {
        for (AdGroup group : groups.values()) {
            group.loadAll();
        }
    }

    /**
     * Loads every group but the loading ad, group 2.
     */
    public void loadAllAdsNoLoading() {
        for (AdGroup group : groups.values()) {
            if (group.groupNum != 2) {
                group.loadAll();
            }
        }
    }

    /**
     * Shows group 1 rather than loading it, posted to the UI thread because showing a banner adds
     * and reveals a view.
     */
    public static void loadBanner() {
        AppActivity.getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().showAd(1);
            }
        });
    }

    public void hideBanner() {
        AdGroup banners = groups.get(1);
        if (banners != null) {
            banners.hide();
        }
    }

    /**
     * Group 2 shows only while canShowLoadingAd is true, which is cleared once it shows.
     */
    public void showAd(int groupNum) {
        Log.d(TAG, "showAd: " + groupNum);
        AdGroup group = groups.get(groupNum);
        if (group == null || (groupNum == 2 && !canShowLoadingAd)) {
            return;
        }
        // If no ad in group 2 is loaded, show returns false and the permission stays set for a
        // later call.
        if (group.show() && groupNum == 2) {
            canShowLoadingAd = false;
        }
    }
}
