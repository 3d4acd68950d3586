/*
 * Builds rewarded group 9, adType 3, holding one AdmobRewarded at price 1 whose unit id comes from
 * the app's string resources.
 */
package com.game.ad;

import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

/**
 * Rewarded group 9 of one Admob rewarded ad.
 */
public class AdmobRewardedGroup extends AdGroup {

    public AdmobRewardedGroup() {
        this.adType = 3;
        this.groupNum = 9;
        this.setAllAdsInGroup();
    }

    @Override
    protected void setAllAdsInGroup() {
        addArray.add(new AdmobRewarded(AppActivity.getinstance(), 9,
                AppActivity.getinstance().getResources().getString(R.string.admob_rewarded_id), "admob_rewarded", 1));
    }
}
