/*
 * Native ads for one placement are fetched through an ad SDK manager and buffered in an AdPool.
 * load and preloadAd start a request only for non-paying users and only when the pool allows it.
 * The manager then calls adLoaded or adFailedToLoad on this object, which it registers as its
 * listener. adLoaded moves every ad the manager holds into the pool. getAd does the same before
 * handing out the pool's next ad, so callers only ever get ads through the pool.
 */
package com.gallevio.ad.loader;

import android.content.Context;

import com.cmcm.adsdk.nativead.NativeAdManager;
import com.gallevio.ad.cache.AdPool;
import com.gallevio.ad.log.AdLog;
import com.gallevio.cloudlib.CloudManager;

public final class PreloadNativeLoader extends BaseAdLoader implements com.cmcm.a.a.NativeAdListener {
    private String logTag;

    private AdPool adQueue;
    private NativeAdManager nativeAdManager;

    /**
     * The pool and the manager are both keyed by placementId. Registering this object as the
     * listener is what routes SDK results into adLoaded and adFailedToLoad.
     */
    protected PreloadNativeLoader(Context context, String placementId) {
        super(context, placementId);
        adQueue = new AdPool(placementId);
        nativeAdManager = new NativeAdManager(context, placementId);
        nativeAdManager.setNativeAdListener(this);
    }

    @Override
    public final void load() {
        // Paying users are refused with code -100 and no request is made. That call notifies the
        // listener and then clears it.
        if (CloudManager.getInstance().isPayingUser(context)) {
            adFailedToLoad(-100);
            return;
        }
        if (adQueue.canLoad()) {
            AdLog.logDebug(logTag, "load");
            nativeAdManager.loadAd();
        }
    }

    public final void preloadAd() {
        if (CloudManager.getInstance().isPayingUser(context)) {
            adFailedToLoad(-100);
            return;
        }
        if (adQueue.canLoad()) {
            AdLog.logDebug(logTag, "preload");
            nativeAdManager.preloadAd();
        }
    }

    @Override
    public final com.cmcm.a.a.INativeAd getAd() {
        if (!CloudManager.getInstance().isPayingUser(context)) {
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
            cmAdNative = this.nativeAdManager.getAd();
        }
        // After draining, the listener is told of success only if the pool ended up non-empty. The
        // listener is not cleared here, so a later load can notify it again.
        if (adQueue.hasAd()) {
            if (listener != null) {
                listener.onAdLoaded();
                return;
            }
            return;
        }
        // Code -101 means the load reported success but no ad reached the pool.
        adFailedToLoad(-101);
    }

    @Override
    public final void adFailedToLoad(int errorCode) {
        // errorCode is not used here; the log shows the manager's own request error info instead.
        // The listener is notified once and then dropped.
        AdLog.logDebug(logTag, "adFailedToLoad:" + nativeAdManager.getRequestErrorInfo());
        if (listener != null) {
            listener.onAdFailed();
            listener = null;
        }
    }
}
