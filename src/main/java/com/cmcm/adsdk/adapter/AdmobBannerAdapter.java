/*
 * Entry point for Google Mobile Ads banners: each loadNativeAd call stores the context and builds
 * a new AdmobBannerAd, which reports back through the notify methods inherited from
 * NativeloaderAdapter. The class also supplies fixed reporting values and the Play services check
 * the ad runs before requesting.
 */
package com.cmcm.adsdk.adapter;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Map;

public class AdmobBannerAdapter extends NativeloaderAdapter {
    String TAG = "AdmobBannerAdapter";

    private AdmobBannerAd bannerAd;
    private Context mContext;

    @Override
    public void loadNativeAd(Context context, Map<String, Object> map) {
        mContext = context;
        // The previous bannerAd reference is overwritten without being unregistered here.
        bannerAd = new AdmobBannerAd(this, context, map);
        bannerAd.loadAd();
    }

    @Override
    public int getReportRes(String s) {
        return 6013;
    }

    @Override
    public String getReportPkgName(String s) {
        // "adb" maps to "com.admob.banner"; any other key, such as "x", gives
        // "com.admob.banner.x".
        return s.equals("adb") ? "com.admob.banner" : String.format("%s.%s", "com.admob.banner", s);
    }

    @Override
    public String getAdKeyType() {
        return "adb";
    }

    @Override
    public long getDefaultCacheTime() {
        return 0;
    }

    /**
     * Returns false when no context has been stored or the check throws; only SUCCESS counts as
     * available.
     */
    boolean hasGMS() {
        boolean hasGMS = false;
        if (mContext != null) {
            try {
                hasGMS = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
            } catch (Exception e) {
            }
        }
        return hasGMS;
    }
}
