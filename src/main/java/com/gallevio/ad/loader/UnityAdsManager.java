/*
 * Thin wrapper over the UnityAds static API. init registers this object as the SDK listener. The
 * static methods pass listener changes, show requests and readiness checks for a placement id
 * straight to UnityAds.
 */
package com.gallevio.ad.loader;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsManager implements IUnityAdsListener {
    private final String unityGameId = "YOUR_UNITY_GAME_ID";

    /** Starts Unity Ads for the app's game on {@code activity}, with this as its listener. */
    public void init(Activity activity) {
        UnityAds.initialize(activity, unityGameId, this);
    }

    /**
     * All four callbacks are empty, so events delivered to this object have no effect.
     */
    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }

    @Override
    public final void onUnityAdsFinish(String s1, UnityAds.FinishState state) {
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.setListener(listener);
    }

    public static void show(Activity activity, String s1) {
        UnityAds.show(activity, s1);
    }

    public static boolean isReady(String adid) {
        return UnityAds.isReady(adid);
    }
}
