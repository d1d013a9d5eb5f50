package com.cmcm.adsdk.interstitial;

import android.content.Context;

import com.cmcm.a.a.a_2;

/**
 * Loads and shows one interstitial ad of a placement. No interstitial network adapter is in the
 * tree yet, so a load ends in onAdLoadFailed and there is nothing to show.
 */
public class InterstitialAdManager {
    /** No network gave an interstitial ad. */
    public static final int ERROR_NO_FILL = 10002;

    private final Context context;
    private final String placementId;
    private InterstitialAdCallBack callBack;
    // The loaded ad; InterstitialLoader.getAd reads it by this name.
    private a_2 ad;

    public InterstitialAdManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setInterstitialCallBack(InterstitialAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        if (callBack != null) {
            callBack.onAdLoadFailed(ERROR_NO_FILL);
        }
    }

    public void showAd() {
    }

    public void destroy() {
        ad = null;
        callBack = null;
    }

    /** The network key of the loaded ad; "" before a load. */
    public String getCacheAdType() {
        return ad == null ? "" : ad.getAdTypeName();
    }
}
