/*
 * Robolectric tests that drive the ads through AppActivity's static calls and check group load
 * flags, the banner view's visibility and the ad names BaseAd.show logs. Each helper that loads
 * ads then idles the main looper, so posted work runs before the assertions.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.game.blockslidergame.AppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {

    private static AppActivity launchAndLoadAds() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.loadAllAds();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loaded(int groupNum) {
        return AdSDK.getInstance().groups.get(groupNum).addArray.get(0).isLoaded;
    }

    /**
     * Reads the names logged under BaseAd's tag without the "show " prefix and clears the log, so
     * each call returns only the shows since the previous one.
     */
    private static List<String> shown() {
        List<String> names = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("===BaseAd")) {
            names.add(item.msg.substring("show ".length()));
        }
        ShadowLog.clear();
        return names;
    }

    @Test
    public void firstLaunchLoadsAllButLoadingAdAndLaterLaunchesLoadAll() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Not ready until loadAllAds runs and the looper is idled.
        assertFalse(AppActivity.isAdSdkReady());
        AppActivity.loadAllAds();
        idle();
        assertTrue(AppActivity.isAdSdkReady());
        assertFalse(Cocos2dxHelper.getBoolForKey("isFirstLaunch_app", true));
        // The first launch skips the loading ad, group 2, while loading all the others.
        assertFalse(loaded(2));
        for (int groupNum : new int[] {1, 4, 6, 9}) {
            assertTrue(loaded(groupNum));
        }

        // This launch is no longer the first, so group 2 is loaded too.
        launchAndLoadAds();
        assertTrue(loaded(2));
    }

    @Test
    public void bannerWithHighestPriceShowsUnlessNoAdIsOwned() {
        AppActivity activity = launchAndLoadAds();
        shown();
        AppActivity.showBanner();
        idle();
        // Exactly one banner shows, the one AdGroup.show picks by price among the loaded banners.
        assertEquals(List.of("admob_banner_6x"), shown());
        View banner = activity.getFrameLayOut().getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // After the no-ad purchase callback the banner is hidden and showBanner shows nothing
        // more.
        activity.noAdBuySuccessCallFunc();
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showBanner();
        idle();
        assertEquals(List.of(), shown());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void fullScreenAdsShowTheirGroups() {
        launchAndLoadAds();
        shown();
        AppActivity.showGameOverAd();
        // The game-over ad waits 500 ms: nothing shows after 499 ms, and it appears after one
        // more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of(), shown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("admob_interstitial_4"), shown());

        AppActivity.showPauseAd();
        AppActivity.showBackgroundAd();
        AppActivity.showRewarded();
        AppActivity.showLoadingAd();
        idle();
        assertEquals("onUserEarnedReward: 1 coins", ShadowLog.getLogsForTag("===AdmobRewarded").get(0).msg);
        // Pause and background both show group 6, and the loading ad adds nothing to this list.
        assertEquals(List.of("admob_interstitial_6", "admob_interstitial_6", "admob_rewarded"), shown());

        launchAndLoadAds();
        AppActivity.showLoadingAd();
        idle();
        assertEquals(List.of("admob_interstitial_2"), shown());
        // A successful loading-ad show uses up the one-shot permission.
        assertFalse(AdSDK.getInstance().canShowLoadingAd);
    }
}
