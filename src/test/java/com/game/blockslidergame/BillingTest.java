/*
 * Robolectric tests of buying and ownership through AppActivity's static billing calls, against a
 * billing client whose purchases stay pending until letPurchasesComplete is called. They check
 * that ownership is per product type, that the no-ad subscription hides the banner only once
 * completed, and that a new launch reads its ownership from the store.
 */
package com.game.blockslidergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static final String NO_AD = "subs_noad_one_month";

    // Also after: the store is static and would leave a purchase to later test classes.
    @Before
    @After
    public void emptyStore() {
        BillingClient.resetStore();
    }

    @Test
    public void itemIsOwnedOnlyAfterCompletedPurchaseOfItsType() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(AppActivity.isItemOwned("coins_500", "inapp"));
        BillingClient.letPurchasesComplete();
        AppActivity.buyItem("coins_500", "inapp");
        assertTrue(AppActivity.isItemOwned("coins_500", "inapp"));
        // The same product id under "subs" is not owned, since it was bought as "inapp".
        assertFalse(AppActivity.isItemOwned("coins_500", "subs"));
    }

    @Test
    public void noAdPurchaseHidesBannerOnlyWhenCompleted() {
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.loadAllAds();
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = a.getFrameLayOut().getChildAt(0);

        AppActivity.buyItem(NO_AD, "subs");
        // A pending purchase changes neither the owned flag, the store nor the banner.
        assertFalse(a.noAdOwned);
        assertFalse(AppActivity.isItemOwned(NO_AD, "subs"));
        assertEquals(View.VISIBLE, banner.getVisibility());

        BillingClient.letPurchasesComplete();
        AppActivity.buyItem(NO_AD, "subs");
        // The completed purchase reaches the no-ad callback, and both the flag and the banner
        // change.
        assertTrue(a.noAdOwned);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void launchReadsNoAdOwnershipFromStore() {
        assertFalse(Robolectric.buildActivity(AppActivity.class).setup().get().noAdOwned);
        BillingClient.letPurchasesComplete();
        AppActivity.buyItem(NO_AD, "subs");
        // A fresh activity sees the completed subscription in the store at launch.
        assertTrue(Robolectric.buildActivity(AppActivity.class).setup().get().noAdOwned);
    }
}
