package com.cmcm.adsdk.interstitial;

/** Told what became of an interstitial ad: its load, display, click and dismissal. */
public interface InterstitialAdCallBack {
    void onAdLoadFailed(int errorCode);

    void onAdLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdDismissed();
}
