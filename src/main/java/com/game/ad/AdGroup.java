package com.game.ad;

import java.util.ArrayList;

/**
 * The ads of one group number. adType is 1 for banners, 2 for interstitials and 3 for rewarded ads.
 */
public abstract class AdGroup {

    public int adType;
    public int groupNum;
    public ArrayList<BaseAd> addArray = new ArrayList<BaseAd>();

    protected abstract void setAllAdsInGroup();

    /**
     * Loads every ad of the group. Each ad sets its own isLoaded later, when its load finishes.
     */
    public void loadAll() {
        for (BaseAd ad : addArray) {
            ad.load();
        }
    }

    /**
     * Shows the loaded ad with the highest price and hides the others. Returns false when none is loaded.
     */
    public boolean show() {
        BaseAd best = null;
        for (BaseAd ad : addArray) {
            // Only a strictly higher price replaces the current pick, so on equal prices the
            // earlier ad in addArray shows.
            if (ad.isLoaded && (best == null || ad.price > best.price)) {
                best = ad;
            }
        }
        // With an empty list or nothing loaded, no ad is hidden and the caller gets false.
        if (best == null) {
            return false;
        }
        // The other ads are hidden before the pick is shown.
        for (BaseAd ad : addArray) {
            if (ad != best) {
                ad.hide();
            }
        }
        best.show();
        return true;
    }

    public void hide() {
        for (BaseAd ad : addArray) {
            ad.hide();
        }
    }
}
