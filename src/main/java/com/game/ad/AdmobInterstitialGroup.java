package com.game.ad;

import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

/**
 * Full-screen group of one Admob interstitial, for the groups 2 (loading), 4 (game over) and 6 (pause).
 */
public class AdmobInterstitialGroup extends AdGroup {

    public AdmobInterstitialGroup(int groupNum) {
        // adType 2 is the interstitial type.
        this.adType = 2;
        this.groupNum = groupNum;
        this.setAllAdsInGroup();
    }

    @Override
    protected void setAllAdsInGroup() {
        // Every group uses the same unit id. Only the name differs, e.g. admob_interstitial_4.
        addArray.add(new AdmobInterstitial(AppActivity.getinstance(), groupNum,
                AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_id), "admob_interstitial_" + groupNum, 1));
    }
}
