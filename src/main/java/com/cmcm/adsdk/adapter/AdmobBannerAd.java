/*
 * Wraps one Google Mobile Ads medium-rectangle banner so the adapter can treat it as a native ad.
 * loadAd reads the placement id from the request map, asks the adapter whether Play services is
 * present, replaces any earlier AdView and starts an asynchronous request. AdmobBannerLister
 * receives the load result and reports it to the adapter. registerViewForInteraction fires the
 * impression callback, and inside ScreenSaverActivity it installs a listener that reports a click
 * and tears the banner down when another activity starts. unregisterView destroys the AdView on
 * the main thread and clears that listener.
 */
package com.cmcm.adsdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gallevio.ad.config.AdConfig;
import com.gallevio.ad.log.AdLog;
import com.gallevio.baselib.common.ScreenSaverActivity;

import java.util.Map;

class AdmobBannerAd extends CMBaseNativeAd {

    /**
     * Receives load and failure notices and supplies the log tag and the Play services check; the
     * listener classes reach it through this field too.
     */
    final AdmobBannerAdapter adapter;
    /**
     * Null before the first successful setup and again after unregisterView runs.
     */
    AdView mAdmobAdView;
    /**
     * Read by ScreenSaverContentListener to replay an open event as a click.
     */
    AdmobBannerLister mListener;
    private Context mContext;
    private Map<String, Object> mMap;

    public AdmobBannerAd(AdmobBannerAdapter adapter, Context context, Map map) {
        this.adapter = adapter;
        mContext = context;
        mMap = map;
    }

    public void loadAd() {
        AdLog.logInfo(adapter.TAG, "AdmobBannerAd loadAd, " + this);
        String placeId = (String) mMap.get("placementid");
        // A missing or empty placementid fails the load at once, and no AdView is created.
        if (TextUtils.isEmpty(placeId)) {
            adapter.notifyNativeAdFailed("admob id is null");
        } else {
            // hasGMS checks the adapter's own context, which loadNativeAd sets before building
            // this object; without it the check returns false.
            if (!adapter.hasGMS()) {
                adapter.notifyNativeAdFailed("admob fail: no gms");
            } else {
                // Detaching the listener before destroying the old view keeps its late callbacks
                // from reporting a second result for this ad.
                if (mAdmobAdView != null) {
                    mAdmobAdView.setAdListener(null);
                    mAdmobAdView.destroy();
                    this.mAdmobAdView = null;
                }

                // Any Throwable from building the view or starting the request becomes a failure
                // notice instead of propagating to the caller.
                try {
                    this.mListener = new AdmobBannerLister(this);
                    this.mAdmobAdView = new AdView(mContext);
                    this.mAdmobAdView.setAdUnitId(placeId);
                    this.mAdmobAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    this.mAdmobAdView.setAdListener(this.mListener);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The content URL is attached only when the shared ad config enables it.
                    if (AdConfig.isContentUrlEnabled()) {
                        AdLog.logInfo(adapter.TAG, "enableAdmobContentUrl at admob banner");
                        builder.setContentUrl("http://cdn.example/static/res/86/6f/content.txt");
                    }

                    // Returns at once; success or failure arrives later through mListener.
                    mAdmobAdView.loadAd(builder.build());
                } catch (Throwable e) {
                    AdLog.logInfo(adapter.TAG, "get exception at load admob banner " + e.toString());
                    adapter.notifyNativeAdFailed(e.toString());
                }
            }
        }
    }

    @Override
    public String getAdTypeName() {
        return "adb";
    }


    @Override
    public boolean registerViewForInteraction(View view) {
        AdLog.logInfo(adapter.TAG, "registerViewForInteraction, " + this);
        // The impression is counted when a view is registered, not when the banner renders; the
        // base-class listener may be unset.
        if (null != this.mImpressionListener) {
            this.mImpressionListener.onLoggingImpression();
        }
        // The activity keeps one static started-listener, so a later registration replaces an
        // earlier one.
        if (mContext instanceof ScreenSaverActivity) {
            ScreenSaverActivity.setActivityStartedListener(new ScreenSaverContentListener(this));
        }

        return true;
    }

    @Override
    public void unregisterView() {
        AdLog.logDebug(adapter.TAG, "admob banner unregisterView, " + this);
        // AdView teardown is posted to the main looper, so it runs after this method returns; the
        // null check inside covers a view that was already destroyed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdmobAdView != null) {
                    mAdmobAdView.setAdListener(null);
                    mAdmobAdView.pause();
                    mAdmobAdView.destroy();
                    mAdmobAdView = null;
                    Log.i(adapter.TAG, " admob banner unregisterView");
                }
            }
        });

        // Unlike the view teardown, the static listener is cleared right away, on the calling
        // thread.
        if (mContext instanceof ScreenSaverActivity) {
            ScreenSaverActivity.setActivityStartedListener(null);
        }
    }

    @Override
    public Object getAdObject() {
        // May be null before a load or after unregisterView.
        return mAdmobAdView;
    }
}
