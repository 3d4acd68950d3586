/*
 * Connects to Google Play Billing through one shared client, with this object as both its
 * connection listener and its purchase listener. init builds the client with pending purchases
 * enabled and starts connecting, and a successful setup hands over to the activity's initAdState.
 * isItemOwned scans the cached purchases of one product type, and buyItem starts the purchase flow
 * on the UI thread. onPurchasesUpdated calls the activity's no-ad callback for each completed
 * no-ad subscription. billingClient is null until init, so init must come first.
 */
package com.game.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.game.blockslidergame.AppActivity;

import java.util.List;

/** Google Play Billing: store connection, ownership queries and purchases. */
public class BillingSDK implements BillingClientStateListener, PurchasesUpdatedListener {

    private static final String TAG = "===BillingSDK";
    private static final String NO_AD = "subs_noad_one_month";

    private static BillingSDK instance;
    private BillingClient billingClient;

    public static synchronized BillingSDK getInstance() {
        if (instance == null) {
            instance = new BillingSDK();
        }
        return instance;
    }

    public void init(Activity activity) {
        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d(TAG, "onBillingSetupFinished: " + result.getResponseCode());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // On any other response code nothing happens and no new connection is tried.
            AppActivity.getinstance().initAdState();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected: ");
    }

    /**
     * branch is the product type, such as "inapp" or "subs"; an item bought under one type is not
     * found under the other.
     */
    public boolean isItemOwned(String product, String branch) {
        for (Purchase purchase : billingClient.queryPurchases(branch).getPurchasesList()) {
            if (purchase.getSku().equals(product)) {
                return true;
            }
        }
        return false;
    }

    public void buyItem(String product, String branch) {
        AppActivity activity = AppActivity.getinstance();
        // The purchase flow is started on the UI thread; the game calls from its own thread.
        activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSku(product).setType(branch).build()));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + result.getResponseCode());
        // A failed or cancelled flow grants nothing.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (NO_AD.equals(purchase.getSku())) {
                AppActivity.getinstance().noAdBuySuccessCallFunc();
            }
        }
    }
}
