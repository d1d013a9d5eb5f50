package nativesdk.ad.common.modules.activityad.preload;

public interface NativeProvider {
    NativePreloader getPreloader();

    AdLoadListener getAdListener();
}
