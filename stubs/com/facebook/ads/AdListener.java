package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.AdListener}: load results and
 * events of one ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
