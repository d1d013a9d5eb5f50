package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Play services ads' {@code com.google.android.gms.ads.mediation.MediationBannerListener}:
 * told the events of a mediated banner.
 */
public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);

    void onAdClicked(MediationBannerAdapter adapter);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);
}
