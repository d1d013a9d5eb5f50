package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/**
 * Stand-in for Play services ads' {@code com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener}:
 * told the events of a custom-event banner.
 */
public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
