/*
 * Wraps an Admob rewarded ad. load creates a new RewardedAd for the unit and sets isLoaded when it
 * arrives. show clears the flag, displays the ad, logs any earned reward and loads a fresh ad once
 * the ad is closed.
 */
package com.game.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Admob rewarded ad. A RewardedAd shows once, so each load makes a new one.
 */
public class AdmobRewarded extends BaseAd {

    private static final String TAG = "===AdmobRewarded";

    /**
     * Null until the first load; show is only reached through AdGroup.show after isLoaded is set
     * by load's callback.
     */
    private RewardedAd rewardedAd;

    public AdmobRewarded(Activity activity, int groupNum, String adUnitId, String name, int price) {
        super(activity, groupNum, adUnitId, name, price);
    }

    @Override
    public void load() {
        rewardedAd = new RewardedAd(activity, adUnitId);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                isLoaded = true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        isLoaded = false;
        rewardedAd.show(activity, new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // The reward is only logged here, as amount then type.
                Log.d(TAG, "onUserEarnedReward: " + reward.getAmount() + " " + reward.getType());
            }

            @Override
            public void onRewardedAdClosed() {
                load();
            }
        });
    }
}
