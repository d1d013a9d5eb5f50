package nativesdk.ad.common.modules.activityad.preload;

public interface StPreloader extends Preloader {
}
