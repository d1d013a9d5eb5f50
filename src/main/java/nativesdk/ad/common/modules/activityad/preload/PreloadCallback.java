package nativesdk.ad.common.modules.activityad.preload;

public interface PreloadCallback {
    void onLoaded();

    void onDisplayed();

    void onFailed();
}
