package nativesdk.ad.common.modules.activityad.preload;

import nativesdk.ad.common.facebook.AdInfo;

public interface NativePreloader extends Preloader {
    void preloadNativeAd(AdInfo adInfo, boolean showDisplayLog, String adWay, boolean isHoliday, int adCount);
}
