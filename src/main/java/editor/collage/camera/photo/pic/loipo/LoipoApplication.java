package editor.collage.camera.photo.pic.loipo;

import android.app.Application;

/**
 * The app's process start: registers the libraries' hosts and delegates before any screen opens.
 */
public class LoipoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
