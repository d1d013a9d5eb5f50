package nativesdk.ad.common.modules.activityad.preload;

public interface RewardProvider {
    RewardPreloader getPreloader();
}
