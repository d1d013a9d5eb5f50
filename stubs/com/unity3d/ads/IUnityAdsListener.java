package com.unity3d.ads;

/** Stand-in for Unity Ads' {@code com.unity3d.ads.IUnityAdsListener}: told the events of the placements. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
