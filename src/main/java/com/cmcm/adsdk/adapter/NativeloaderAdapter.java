package com.cmcm.adsdk.adapter;

import android.content.Context;

import com.cmcm.adsdk.base.CMBaseNativeAd;

import java.util.Map;

/**
 * An ad network plug-in: loads one native ad for the unit id under "placementid" and tells its
 * result listener (set by the ad manager that created it) whether it loaded.
 */
public abstract class NativeloaderAdapter {

    /** Told the result of one load. */
    public interface NativeAdapterResultListener {
        void onNativeAdLoaded(CMBaseNativeAd ad);

        void onNativeAdFailed(String errorInfo);
    }

    private NativeAdapterResultListener resultListener;

    public void setAdapterResultListener(NativeAdapterResultListener listener) {
        resultListener = listener;
    }

    public abstract void loadNativeAd(Context context, Map<String, Object> extras);

    public abstract int getReportRes(String adKeyType);

    public abstract String getReportPkgName(String adKeyType);

    public abstract String getAdKeyType();

    /** How long a loaded ad may stay cached, in milliseconds; 0 keeps it until used. */
    public abstract long getDefaultCacheTime();

    public void notifyNativeAdLoaded(CMBaseNativeAd ad) {
        ad.onLoaded(getDefaultCacheTime());
        if (resultListener != null) {
            resultListener.onNativeAdLoaded(ad);
        }
    }

    public void notifyNativeAdFailed(String errorInfo) {
        if (resultListener != null) {
            resultListener.onNativeAdFailed(errorInfo);
        }
    }
}
