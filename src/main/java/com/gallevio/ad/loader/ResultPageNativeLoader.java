/*
 * Native ads for the result page, video included, are fetched through an ad SDK manager and
 * buffered in an AdPool. load starts a request for non-paying users when the pool allows it.
 * adLoaded moves every ad the manager holds into the pool, and getAd does the same before
 * returning the pool's next ad. isAdReady lets AdDisplayController check the pool before it picks
 * a native ad. Each listener hears at most one load result, because both success and failure clear
 * it.
 */
package com.gallevio.ad.loader;

import android.content.Context;

import com.cmcm.adsdk.CMRequestParams;
import com.cmcm.adsdk.nativead.NativeAdManager;
import com.gallevio.ad.cache.AdPool;
import com.gallevio.ad.log.AdLog;
import com.gallevio.cloudlib.CloudManager;

public final class ResultPageNativeLoader extends BaseAdLoader implements com.cmcm.a.a.NativeAdListener {
    private String logTag = "PGResultPageNativeLoader";

    private AdPool adQueue;
    private NativeAdManager nativeAdManager;

    public ResultPageNativeLoader(Context context, String placementID) {
        super(context, placementID);
        adQueue = new AdPool(placementID);
        adQueue.setSingleLoad(1);
        if (nativeAdManager == null) {
            // The manager is set up once, here. Video ads are enabled, this object is registered
            // as the listener so SDK results reach adLoaded and adFailedToLoad, and the request
            // params get a picks load number of 3.
            nativeAdManager = new NativeAdManager(this.context, this.placementId);
            nativeAdManager.enableVideoAd();
            nativeAdManager.setNativeAdListener(this);
            CMRequestParams cmRequestParams = new CMRequestParams();
            cmRequestParams.setPicksLoadNum(3);
            nativeAdManager.setRequestParams(cmRequestParams);
        }
    }

    public final boolean isAdReady() {
        // Only the pool is checked. Ads the manager holds but has not yet handed over are not
        // counted.
        return adQueue.hasAd();
    }

    @Override
    public final void load() {
        if (CloudManager.getInstance().isPayingUser(context)) {
            // Paying users get no ads
            adFailedToLoad(-100);
            return;
        }
        if (adQueue.canLoad()) {
            AdLog.logDebug(logTag, "load");
            nativeAdManager.loadAd();
        }
    }

    @Override
    public final com.cmcm.a.a.INativeAd getAd() {
        if (!CloudManager.getInstance().isPayingUser(context)) {
            // Move every ad the manager holds into the pool, then take the next one from it
            while (true) {
                com.cmcm.a.a.INativeAd cmAdNative = nativeAdManager.getAd();
                if (cmAdNative == null) {
                    return adQueue.nextAd();
                }
                adQueue.addAd(cmAdNative);
            }
        }
        return null;
    }

    @Override
    public final void adClicked(com.cmcm.a.a.INativeAd ad) {
    }

    @Override
    public final void adLoaded() {
        AdLog.logDebug(logTag, "adLoaded");
        com.cmcm.a.a.INativeAd cmAdNative = nativeAdManager.getAd();
        while (cmAdNative != null) {
            adQueue.addAd(cmAdNative);
            cmAdNative = nativeAdManager.getAd();
        }
        // The listener is cleared after success, so a second adLoaded does not notify the same
        // caller twice. If the pool is still empty after draining, the load is reported as failure
        // -101.
        if (adQueue.hasAd()) {
            if (listener != null) {
                listener.onAdLoaded();
                listener = null;
                return;
            }
            return;
        }
        adFailedToLoad(-101);
    }

    @Override
    public final void adFailedToLoad(int errorCode) {
        // errorCode is not used here; the log shows the manager's own request error info instead.
        AdLog.logDebug(logTag, "adFailedToLoad:" + nativeAdManager.getRequestErrorInfo());
        if (listener != null) {
            listener.onAdFailed();
            listener = null;
        }
    }
}
