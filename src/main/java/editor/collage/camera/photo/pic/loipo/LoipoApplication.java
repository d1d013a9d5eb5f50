package editor.collage.camera.photo.pic.loipo;

import android.app.Application;

import com.cmcm.orion.adsdk.AdReporter;

/**
 * The app's process start: registers the libraries' hosts and delegates before any screen opens.
 */
public class LoipoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The Orion ad SDK's context and the app's media id there (a placeholder, as for the
        // other ad SDKs).
        AdReporter.init(this, "YOUR_ORION_MID");
    }
}
