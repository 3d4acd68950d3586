/*
 * Wraps one Admob InterstitialAd whose listener sets isLoaded when an ad arrives and requests the
 * next ad when the shown one is closed.
 */
package com.game.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Admob interstitial. It shows once and loads again when it is closed.
 */
public class AdmobInterstitial extends BaseAd {

    private InterstitialAd interstitialAd;

    public AdmobInterstitial(Activity activity, int groupNum, String adUnitId, String name, int price) {
        super(activity, groupNum, adUnitId, name, price);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
            }

            @Override
            public void onAdClosed() {
                // isLoaded stays false until this new request completes.
                load();
            }
        });
    }

    @Override
    public void load() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show() {
        super.show();
        // Cleared before showing, so AdGroup.show skips this ad until onAdLoaded fires for the
        // request started on close.
        isLoaded = false;
        interstitialAd.show();
    }
}
