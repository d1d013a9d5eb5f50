package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.InterstitialAd} (Play services ads are not
 * on this build's class path), a full-screen ad of a service that has no ads to give: each load is
 * answered {@link AdRequest#ERROR_CODE_NO_FILL} on the main thread, unless a test has handed the
 * stand-in an ad for the next load ({@link #fillNextLoad}). A loaded ad shows once: the listener
 * hears it open, and a tap on it ({@link #clickShownAd}) leaves the application.
 */
public class InterstitialAd {

    private static boolean fillNext;
    private static InterstitialAd shown;

    private AdListener adListener;
    private boolean loaded;

    /** Test hook: the next load (of any instance) is filled, or, with false, answered no fill. */
    public static void fillNextLoad(boolean fill) {
        fillNext = fill;
        shown = null;
    }

    /** Test hook: the user taps the ad that is on screen; false when none is. */
    public static boolean clickShownAd() {
        if (shown == null || shown.adListener == null) {
            return false;
        }
        shown.adListener.onAdLeftApplication();
        return true;
    }

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = fillNext;
        fillNext = false;
        post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad; without one nothing happens. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shown = this;
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
