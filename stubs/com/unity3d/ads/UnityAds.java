package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads' {@code com.unity3d.ads.UnityAds} (the SDK is not on this build's class
 * path), a video service that has no videos to give: no placement is ever ready, and a show is
 * answered {@link UnityAdsError#SHOW_ERROR} on the main thread.
 */
public final class UnityAds {

    public enum UnityAdsError {
        SHOW_ERROR
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener current = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.onUnityAdsError(UnityAdsError.SHOW_ERROR,
                            "Placement \"" + placementId + "\" is not ready");
                }
            }
        });
    }
}
