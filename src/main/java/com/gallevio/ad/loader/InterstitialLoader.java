package com.gallevio.ad.loader;

import android.content.Context;

import com.cmcm.adsdk.interstitial.InterstitialAdManager;
import com.gallevio.ad.cache.AdLoadListener;
import com.gallevio.ad.cache.InterstitialAdPool;
import com.gallevio.ad.cache.InterstitialAdWrapper;
import com.gallevio.ad.log.AdLog;
import com.gallevio.ad.manager.ReflectionUtils;
import com.gallevio.cloudlib.CloudManager;

/**
 * Interstitial ad loader of one placement: each load is a new manager in a wrapper, which goes
 * into the pool once loaded and is handed out from there.
 */
public final class InterstitialLoader implements AdLoadListener {
    private final String logTag = "PGInterstitialLoader";
    private final Context context;
    private final String placementId;
    private final InterstitialAdPool adQueue;
    private InterstitialAdWrapper loadingWrapper;

    public InterstitialLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        adQueue = new InterstitialAdPool(placementId);
        adQueue.setSingleLoad(1);
    }

    /** Starts a load unless the user pays, a load is running or the pool is full. */
    public void loadAd() {
        if (CloudManager.getInstance().isPayingUser(context) || loadingWrapper != null
                || adQueue.getWrapperCount() >= adQueue.getCapacity()) {
            return;
        }
        AdLog.logDebug(logTag, "load");
        InterstitialAdManager manager = new InterstitialAdManager(context, placementId);
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper();
        wrapper.setManager(manager);
        wrapper.setListener(this);
        manager.setInterstitialCallBack(wrapper);
        loadingWrapper = wrapper;
        manager.loadAd();
    }

    public boolean hasLoadedAd() {
        return adQueue.hasWrapper();
    }

    /** The next loaded interstitial, taken out of the pool; null when none is left. */
    public InterstitialAdWrapper getAdWrapper() {
        return adQueue.nextWrapper();
    }

    /** The ad that {@code manager} loaded, or null. */
    public static com.cmcm.a.a.INativeAd getAd(InterstitialAdManager manager) {
        return (com.cmcm.a.a.INativeAd) ReflectionUtils.getFieldValue(manager, "ad");
    }

    @Override
    public void onLoaded() {
        AdLog.logDebug(logTag, "loaded");
        InterstitialAdWrapper wrapper = loadingWrapper;
        loadingWrapper = null;
        if (wrapper != null) {
            wrapper.setLoadTime(System.currentTimeMillis());
            adQueue.addWrapper(wrapper);
        }
    }

    @Override
    public void onLoadFailed(int errorCode) {
        AdLog.logDebug(logTag, "load failed:" + errorCode);
        InterstitialAdWrapper wrapper = loadingWrapper;
        loadingWrapper = null;
        if (wrapper != null) {
            wrapper.destroy();
        }
    }
}
