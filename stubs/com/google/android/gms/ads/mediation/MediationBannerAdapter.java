package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Play services ads' {@code com.google.android.gms.ads.mediation.MediationBannerAdapter}:
 * an adapter that loads banners from another network for AdMob mediation.
 */
public interface MediationBannerAdapter {
}
