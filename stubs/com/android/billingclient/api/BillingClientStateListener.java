// Stand-in for Play Billing's BillingClientStateListener (an Android AAR).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
