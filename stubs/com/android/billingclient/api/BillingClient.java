// Stand-in for Play Billing's BillingClient (an Android AAR): an in-process store, unpaid by default.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.*;

/**
 * Keeps purchases per product type in a static map shared by every client, so they outlive any one
 * client; startConnection and launchBillingFlow call back before returning, unlike Play Billing,
 * which reports both later.
 */
public class BillingClient {
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    private static boolean purchasesComplete;
    private PurchasesUpdatedListener listener;

    // Tests only: from now on purchase flows complete.
    public static void letPurchasesComplete() {
        purchasesComplete = true;
    }

    // Tests only: empties the store; purchase flows end cancelled again.
    public static void resetStore() {
        owned.clear();
        purchasesComplete = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned.getOrDefault(skuType, List.of())));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = null;
        if (purchasesComplete) {
            bought = List.of(new Purchase(params.sku));
            owned.computeIfAbsent(params.type, t -> new ArrayList<>()).addAll(bought);
        }
        listener.onPurchasesUpdated(new BillingResult(
                bought != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED), bought);
        return new BillingResult(BillingResponseCode.OK);
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public static class Builder {
        private final BillingClient client = new BillingClient();

        public Builder setListener(PurchasesUpdatedListener listener) {
            client.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return client;
        }
    }
}
