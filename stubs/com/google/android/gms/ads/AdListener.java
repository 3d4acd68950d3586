// Stand-in for Google Mobile Ads' ad listener: the events the app handles.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
