/*
 * Wraps one interstitial ad manager and acts as its callback. Load success and failure are
 * forwarded to the AdLoadListener. A click reports success and a dismissal reports failure to the
 * AdDisplayCallback, while display events are ignored. The wrapper counts as expired once the
 * fixed lifetime has passed since the load time the caller sets.
 */
package com.gallevio.ad.cache;

import com.cmcm.adsdk.interstitial.InterstitialAdCallBack;
import com.cmcm.adsdk.interstitial.InterstitialAdManager;
import com.gallevio.ad.manager.AdDisplayCallback;

public final class InterstitialAdWrapper implements InterstitialAdCallBack {
    private InterstitialAdManager manager;
    // 59 minutes
    private static long expiryMillis = 3540000L;
    private long loadTime;
    private AdDisplayCallback callback;
    private AdLoadListener listener;

    public final void setManager(InterstitialAdManager m) {
        manager = m;
    }

    public final void setLoadTime(long tm) {
        loadTime = tm;
    }

    public final void setCallback(AdDisplayCallback callback) {
        this.callback = callback;
    }

    public final boolean isExpired() {
        // A missing manager always counts as expired. If setLoadTime never ran, loadTime is 0 and
        // the wrapper is expired at once. With loadTime t, it expires at t + 3,540,000 ms.
        return manager == null ? true : System.currentTimeMillis() - loadTime >= expiryMillis;
    }

    public final void destroy() {
        if (manager != null) {
            manager.destroy();
        }
    }

    public final void showAd() {
        if (manager != null) {
            manager.showAd();
        }
    }

    @Override
    public final void onAdLoadFailed(int i) {
        if (listener != null) {
            listener.onLoadFailed(i);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public final void onAdDisplayed() {

    }

    @Override
    public final void onAdClicked() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (callback != null) {
            callback.onFail();
        }
    }

    public final void setListener(AdLoadListener l) {
        listener = l;
    }

    public final InterstitialAdManager getManager() {
        return manager;
    }
}
