package com.google.android.gms.ads;

/** Stand-in for AdMob's {@code com.google.android.gms.ads.AdListener}: the events of one ad. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
