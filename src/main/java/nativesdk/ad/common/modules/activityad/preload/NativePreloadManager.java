package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.facebook.AdInfo;

public final class NativePreloadManager implements NativePreloader {
    private static NativePreloader instance;

    public static NativePreloader createPreloader(Context context, int adCount, boolean allowRepeat) {
        NativeProvider nativeProvider = SdkInterfaceLoader.getInstance(context).getNativeProvider();
        return nativeProvider != null ? nativeProvider.getPreloader() : null;
    }

    public static synchronized NativePreloader getInstance(Context context, int adCount, boolean allowRepeat) {
        NativePreloader nativePreloader;
        synchronized (NativePreloadManager.class) {
            if (instance == null) {
                instance = createPreloader(context, 1, false);
            }
            nativePreloader = instance;
        }
        return nativePreloader;
    }

    @Override
    public final void preload() {
        if (instance != null) {
            instance.preload();
        } else {
            AdLog.logError("No native preloader");
        }
    }

    @Override
    public final void preloadTimed(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, long duration, int adCount) {
        if (instance != null) {
            instance.preloadTimed(callback, showDisplayLog, isHoliday, duration, adCount);
        } else {
            AdLog.logError("No native preloader");
        }
    }

    @Override
    public final void preloadAd(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, String adWay, int adCount) {
        if (instance != null) {
            instance.preloadAd(callback, showDisplayLog, isHoliday, adWay, adCount);
        } else {
            AdLog.logError("No native preloader");
        }
    }

    @Override
    public final void preloadNativeAd(AdInfo adInfo, boolean showDisplayLog, String adWay, boolean isHoliday, int adCount) {
        if (instance != null) {
            instance.preloadNativeAd(adInfo, showDisplayLog, adWay, isHoliday, adCount);
        } else {
            AdLog.logError("No native preloader");
        }
    }
}
