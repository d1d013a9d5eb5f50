package nativesdk.ad.common.modules.activityad.preload;

public interface StProvider {
    StPreloader getPreloader();
}
