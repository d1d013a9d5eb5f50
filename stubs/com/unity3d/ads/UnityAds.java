package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads' {@code com.unity3d.ads.UnityAds} (the SDK is not on this build's class
 * path), a video service that has no videos to give: no placement is ever ready, and a show is
 * answered {@link UnityAdsError#SHOW_ERROR} on the main thread; unless a test has handed a
 * placement a video ({@link #fillPlacement}), which is ready once the SDK is initialised and plays
 * through at the next show of that placement.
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
    private static boolean initialized;
    private static final Set<String> filledPlacements = new HashSet<>();

    private UnityAds() {
    }

    /** Test hook: {@code placementId} has a video to show too (null: none has). */
    public static void fillPlacement(String placementId) {
        if (placementId == null) {
            filledPlacements.clear();
        } else {
            filledPlacements.add(placementId);
        }
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        initialized = true;
        listener = adsListener;
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placementId) {
        return initialized && filledPlacements.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener current = listener;
        final boolean ready = isReady(placementId);
        if (ready) {
            filledPlacements.remove(placementId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current == null) {
                    return;
                }
                if (ready) {
                    current.onUnityAdsStart(placementId);
                    current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    current.onUnityAdsError(UnityAdsError.SHOW_ERROR,
                            "Placement \"" + placementId + "\" is not ready");
                }
            }
        });
    }
}
