/*
 * Assembles a banner ad group of type 1 with three AdMob banners, each taking its unit id from a
 * string resource, a label and a trailing number of 1, 4 or 6; the constructor sets the group
 * fields and then fills the list.
 */
package com.game.ad;

import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

public class AdmobBannerGroup extends AdGroup {

        public AdmobBannerGroup(){
            this.adType = 1;
            this.groupNum = 1;
            this.setAllAdsInGroup();
        }

        @Override
        protected void setAllAdsInGroup() {
            // Every banner reads resources through the shared activity, so AppActivity.instance
            // must already be set when this group is built; otherwise getinstance() returns null
            // and this line throws.
            addArray.add(new AdmobBanner(AppActivity.getinstance(),1,
                    AppActivity.getinstance().getResources().getString(R.string.admob_banner1x_id),"admob_banner_1x", 1));
            addArray.add(new AdmobBanner(AppActivity.getinstance(),1,
                    AppActivity.getinstance().getResources().getString(R.string.admob_banner4x_id),"admob_banner_4x", 4));
            addArray.add(new AdmobBanner(AppActivity.getinstance(),1,
                    AppActivity.getinstance().getResources().getString(R.string.admob_banner6x_id),"admob_banner_6x", 6));
        }
}
