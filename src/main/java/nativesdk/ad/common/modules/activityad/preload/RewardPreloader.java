package nativesdk.ad.common.modules.activityad.preload;

public interface RewardPreloader extends Preloader {
}
