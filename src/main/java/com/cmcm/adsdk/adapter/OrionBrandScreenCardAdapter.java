/*
 * Adapts a brand screen card ad from the orion picks API to the SDK's native ad flow. loadNativeAd
 * builds a fresh OrionBrandFeedAd for each call. That object fails at once unless wifi is
 * connected; otherwise it starts a NativeAd2 load with itself as listener and forwards success or
 * error to the adapter's notify methods. The card view is built lazily in getAdObject and then
 * sends its view events back to the same object, which reports the impression and the click at
 * most once each. unregisterView releases the view.
 */
package com.cmcm.adsdk.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.cmcm.orion.picks.api.BrandScreenCardView;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.api.NativeAdLoadListener;
import com.cmcm.orion.picks.api.ScreenCardViewListener;
import com.gallevio.ad.log.AdLog;

import java.util.Map;

public class OrionBrandScreenCardAdapter extends CustomVideoAdapter {
    String TAG = "OrionBrandScreenCardAdapter";

    @Override
    public void initVideoSDK(Context ctx, Map<String, Object> localExtras) {
    }

    @Override
    public void loadNativeAd(Context context, Map<String, Object> paras) {
        // The result reaches the adapter only through notifyNativeAdLoaded or
        // notifyNativeAdFailed, called from the new object's load path.
        new OrionBrandFeedAd(this, context, paras).loadAd();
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
        // Cache time in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000, which is one hour.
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

    public static class OrionBrandFeedAd extends CMBaseNativeAd implements NativeAdLoadListener, ScreenCardViewListener {
        NativeAd2 mBrandScreenAd;
        BrandScreenCardView mBrandScreenAdView;
        final OrionBrandScreenCardAdapter adapter;
        Context mContext;
        String mPlacementId;
        /**
         * Set on the first onViewShow so that repeated show events log only one impression.
         */
        boolean impresstioned = false;
        /**
         * Shared by onViewClick and onLearnMoreClick, so only the first click of either kind is
         * reported.
         */
        boolean clicked = false;

        public OrionBrandFeedAd(OrionBrandScreenCardAdapter adapter, Context ctx, Map<String, Object> localExtras) {
            this.adapter = adapter;
            mContext = ctx;
            // A missing "placementid" key gives null; a value that is not a String throws
            // ClassCastException here.
            mPlacementId = (String) localExtras.get("placementid");
        }

        public void loadAd() {
            AdLog.logInfo(adapter.TAG, "loadAd posid:" + mPlacementId);

            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only a connected wifi network lets the request go on; mobile data or a null wifi
            // NetworkInfo ends it with a "no wifi" failure, and no NativeAd2 is created.
            if (wifiNetworkInfo == null || !wifiNetworkInfo.isConnected()) { // not wifi, stop request orion brand screen ad
                AdLog.logDebug(adapter.TAG, "not wifi, stop request orion brand screen card ad");
                adapter.notifyNativeAdFailed("no wifi");
                return;
            }

            mBrandScreenAd = new NativeAd2(mContext, mPlacementId);
            // The listener is set before load() so that onLoadSuccess and onLoadError reach this
            // object.
            mBrandScreenAd.setLoadListener(this);
            mBrandScreenAd.load();
        }

        @Override
        public String getAdTypeName() {
            return "obl";
        }

        @Override
        public boolean registerViewForInteraction(View view) {
            AdLog.logInfo(adapter.TAG, "registerViewForInteraction");
            // Binds nothing to the given view and reports success; impressions and clicks come
            // from the card view's own listener callbacks instead.
            return true;
        }

        @Override
        public void unregisterView() {
            AdLog.logInfo(adapter.TAG, "unregisterView");
            if (mBrandScreenAdView != null) {
                mBrandScreenAdView.release();
                // Clearing the field lets a later getAdObject build a new card view if the ad is
                // still ready.
                mBrandScreenAdView = null;
            }
        }

        @Override
        public Object getAdObject() {
            // Returns the cached view if there is one. Otherwise it builds a view only when the ad
            // is ready and the view can show; a view that cannot show is dropped so the next call
            // tries again. In every other case it returns null.
            BrandScreenCardView orionBrandScreenCardView = null;
            if (mBrandScreenAdView != null) {
                orionBrandScreenCardView = mBrandScreenAdView;
            } else {
                if (mBrandScreenAd.isReady()) {
                    mBrandScreenAdView = mBrandScreenAd.getBrandScreenCardView();
                    if (mBrandScreenAdView != null && mBrandScreenAdView.canShowAd()) {
                        // The view's show and click events are routed to this object, which holds
                        // the impression and click flags.
                        mBrandScreenAdView.setScreenCardViewListener(this);
                        orionBrandScreenCardView = mBrandScreenAdView;
                    } else {
                        mBrandScreenAdView = null;
                    }
                }
            }

            return orionBrandScreenCardView;
        }

        @Override
        public void onLoadSuccess() {// request callback
            AdLog.logInfo(adapter.TAG, "onLoadSuccess");
            // Hands this object to the adapter as the loaded native ad.
            adapter.notifyNativeAdLoaded(this);
        }

        @Override
        public void onLoadError(int resultCode) {// request callback
            AdLog.logInfo(adapter.TAG, "onLoadError: " + resultCode);
            adapter.notifyNativeAdFailed("onLoadError:" + resultCode);
        }

        @Override
        public void onViewShow(long showTime) {// BrandScreenCardView impression
            AdLog.logInfo(adapter.TAG, "onViewShow");
            if (!impresstioned) {
                impresstioned = true;
                AdLog.logDebug(adapter.TAG, "cmbsc impressioned.");
                if (mImpressionListener != null) {
                    // The impression listener is optional; without one, the first show only sets
                    // the flag.
                    mImpressionListener.onLoggingImpression();
                }
            }
        }

        @Override
        public void onViewShowFail(int errorCode) {// BrandScreenCardView exposure failed
            // A failed show is only logged; the impression flag stays unset, so a later onViewShow
            // can still report.
            AdLog.logInfo(adapter.TAG, "onViewShowFail: " + errorCode);

        }

        @Override
        public void onViewClick() {// BrandScreenCardView is clicked
            AdLog.logInfo(adapter.TAG, "onViewClick");
            if (!clicked) {
                notifyNativeAdClick(this);
                clicked = true;
            }
        }

        @Override
        public void onSkipClick() {// BrandScreenCardView Skip button is clicked
            AdLog.logInfo(adapter.TAG, "onSkipClick");
        }

        @Override
        public void onLearnMoreClick() {// BrandScreenCardView View details button is clicked
            AdLog.logInfo(adapter.TAG, "onLearnMoreClick");
            if (!clicked) {
                notifyNativeAdClick(this);
                clicked = true;
            }
        }

        @Override
        public void onVideoComplete() {// BrandScreenCardView video playback complete
            AdLog.logInfo(adapter.TAG, "onVideoComplete");
        }
    }
}
