package com.cmcm.adsdk.adapter;

import android.content.Context;

import com.gallevio.ad.log.AdLog;

import java.util.Map;

/**
 * Adapter for Orion brand screen-card ads; each load is delegated to a new OrionBrandFeedAd that
 * reports back through this adapter.
 */
public class OrionBrandScreenCardAdapter extends CustomVideoAdapter {
    String TAG = "OrionBrandScreenCardAdapter";

    /**
     * Does nothing, so no setup happens before loadNativeAd.
     */
    @Override
    public void initVideoSDK(Context ctx, Map<String, Object> localExtras) {
    }

    @Override
    public void loadNativeAd(Context context, Map<String, Object> paras) {
        // A new feed ad is created per call, so separate loads never share state.
        Object orionAd = new OrionBrandScreenCardAdapter$OrionBrandFeedAd(this, context, paras);
        ((OrionBrandScreenCardAdapter$OrionBrandFeedAd) orionAd).loadAd();
    }

    @Override
    public int getReportRes(String adKeyType) {
        return 50013;
    }

    @Override
    public String getReportPkgName(String placementId) {
        return "com.cmcm.ad.cmbf";
    }

    @Override
    public String getAdKeyType() {
        return "obl";
    }

    @Override
    public long getDefaultCacheTime() {
        // 1 × 60 × 60 × 1000 = 3,600,000 ms, so cached ads last one hour by default.
        return 1 * 60 * 60 * 1000;
    }

    @Override
    public void onPause() {
        AdLog.logInfo(TAG, "onPause");
    }

    @Override
    public void onResume() {
        AdLog.logInfo(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        AdLog.logInfo(TAG, "onDestroy");
    }
}
