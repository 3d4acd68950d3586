/*
 * Wraps an Admob banner-size AdView that marks itself loaded when an ad arrives and is attached to
 * the bottom of the game's frame layout the first time it shows. Hiding only sets it to GONE, so
 * later shows reuse the attached view.
 */
package com.game.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.game.blockslidergame.AppActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Admob banner shown at the bottom of the game's frame layout.
 */
public class AdmobBanner extends BaseAd {

    private AdView adView;

    public AdmobBanner(Activity activity, int groupNum, String adUnitId, String name, int price) {
        super(activity, groupNum, adUnitId, name, price);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Nothing resets this flag, so once a banner has loaded it stays a candidate in
                // AdGroup.show.
                isLoaded = true;
            }
        });
    }

    @Override
    public void load() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show() {
        super.show();
        // Adding a view that already has a parent throws, so it is attached only once.
        if (adView.getParent() == null) {
            AppActivity.getinstance().getFrameLayOut().addView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        adView.setVisibility(View.GONE);
    }
}
