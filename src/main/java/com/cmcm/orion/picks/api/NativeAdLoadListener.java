package com.cmcm.orion.picks.api;

/** Hears how a NativeAd2 load ended. */
public interface NativeAdLoadListener {
    void onLoadSuccess();

    /** The load failed: a PicksCache code (115 offline, 149 too soon, ...) or an AdError code. */
    void onLoadError(int errorCode);
}
