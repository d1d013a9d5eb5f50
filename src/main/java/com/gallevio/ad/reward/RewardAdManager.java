package com.gallevio.ad.reward;

import android.app.Activity;

import com.gallevio.ad.loader.UnityAdsManager;
import com.gallevio.ad.video.RewardVideoManager;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.RewardVideoListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows a scene's reward video from the first of its networks that has one ready (see
 * RewardVideoManager) and tells the listener of it by the id of the unit that plays it.
 */
public final class RewardAdManager {
    /** The reward of the app's Mobvista units. */
    private static final String MOBVISTA_REWARD_ID = "1";

    private static RewardAdManager instance;

    private RewardAdManager() {
    }

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public boolean canShowAd(String scene, MVRewardVideoHandler handler) {
        return RewardVideoManager.getInstance().isVideoReady(scene, handler);
    }

    /** Plays the scene's ready video; with none ready the listener hears at once that it closed. */
    public void showAd(Activity activity, MVRewardVideoHandler handler, String scene,
                       RewardAdListener listener) {
        String source = RewardVideoManager.getInstance().getReadySource(scene, handler);
        String unitId = RewardVideoManager.getUnitId(source, scene);
        if (RewardVideoManager.UNITY.equals(source)) {
            UnityAdsManager.setListener(new UnityListener(unitId, listener));
            UnityAdsManager.show(activity, unitId);
        } else if (RewardVideoManager.MOBVISTA.equals(source)) {
            handler.setRewardVideoListener(new MobvistaListener(unitId, listener));
            handler.show(MOBVISTA_REWARD_ID);
        } else {
            listener.onAdClosed("");
        }
    }

    /** The network ("uni", "mv") whose unit for the scene is {@code unitId}; "" when none. */
    public String getAdSourceName(String unitId, String scene) {
        for (String source : new String[] {RewardVideoManager.UNITY, RewardVideoManager.MOBVISTA}) {
            String unit = RewardVideoManager.getUnitId(source, scene);
            if (!unit.isEmpty() && unit.equals(unitId)) {
                return source;
            }
        }
        return "";
    }

    /** Unity's events of the placement being shown. */
    private static final class UnityListener implements IUnityAdsListener {
        private final String placementId;
        private final RewardAdListener listener;

        UnityListener(String placementId, RewardAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            if (this.placementId.equals(placementId)) {
                listener.onAdLoaded(placementId);
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            if (this.placementId.equals(placementId)) {
                listener.onAdClosed(placementId);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            listener.onAdClosed(placementId);
        }
    }

    /** Mobvista's events of the unit being shown. */
    private static final class MobvistaListener implements RewardVideoListener {
        private final String unitId;
        private final RewardAdListener listener;

        MobvistaListener(String unitId, RewardAdListener listener) {
            this.unitId = unitId;
            this.listener = listener;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
        }

        @Override
        public void onAdShow() {
            listener.onAdLoaded(unitId);
        }

        @Override
        public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
            listener.onAdClosed(unitId);
        }

        @Override
        public void onShowFail(String errorMsg) {
            listener.onAdClosed(unitId);
        }

        @Override
        public void onVideoAdClicked(String clickedUnitId) {
            listener.onAdClicked(unitId);
        }
    }
}
