package nativesdk.ad.common.modules.activityad.preload;

public interface Preloader {
    void preload();

    void preloadTimed(PreloadCallback preloadCallback, boolean showDisplayLog, boolean isHoliday, long duration, int adCount);

    void preloadAd(PreloadCallback preloadCallback, boolean showDisplayLog, boolean isHoliday, String adWay, int adCount);
}
