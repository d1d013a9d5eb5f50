package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

import nativesdk.ad.common.common.logging.AdLog;

public final class RewardPreloadManager implements RewardPreloader {
    private static RewardPreloader instance = null;

    public static synchronized RewardPreloader getInstance(Context context, String adWay) {
        RewardPreloader rewardPreloader;
        synchronized (RewardPreloadManager.class) {
            if (instance == null) {
                RewardProvider rewardProvider = SdkInterfaceLoader.getInstance(context).getRewardProvider();
                instance = rewardProvider != null ? rewardProvider.getPreloader() : null;
            }
            rewardPreloader = instance;
        }
        return rewardPreloader;
    }

    @Override
    public final void preload() {
        if (instance != null) {
            instance.preload();
        } else {
            AdLog.logError("No reward preloader");
        }
    }

    @Override
    public final void preloadTimed(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, long duration, int adCount) {
        if (instance != null) {
            instance.preloadTimed(callback, showDisplayLog, isHoliday, duration, adCount);
        } else {
            AdLog.logError("No reward preloader");
        }
    }

    @Override
    public final void preloadAd(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, String adWay, int adCount) {
        if (instance != null) {
            instance.preloadAd(callback, showDisplayLog, isHoliday, adWay, adCount);
        } else {
            AdLog.logError("No reward preloader");
        }
    }
}
