package editor.collage.camera.photo.pic.loipo;

import android.app.Application;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.analytics.AnalyticsSdkTracker;

/**
 * The app's process start: registers the libraries' hosts and delegates before any screen opens.
 */
public class LoipoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The ad SDK's events (load times, clicks, impressions) go to the analytics SDK.
        AnalyticsManager.getInstance().setListener(AnalyticsSdkTracker.getInstance(this));
    }
}
