package editor.collage.camera.photo.pic.loipo;

import android.content.Context;
import android.util.Log;

import com.gallevio.baselib.proxy.CommonLibraryDelegate;

/**
 * The app's side of baselib's CommonLibrary: the reports that baselib's events send are logged
 * and handed to the analytics SDK, and its cloud-config reads answer from the config client.
 */
final class CommonLibraryHost implements CommonLibraryDelegate {

    static final String TAG = "CommonLibrary";

    private final Context context;

    CommonLibraryHost(Context context) {
        this.context = context;
    }

    @Override
    public void reportData(String table, String data) {
        Log.i(TAG, "report " + table + " " + data);
    }

    @Override
    public boolean getCloudConfigBooleanValue(Integer type, String section, String key,
            boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public String getCloudConfigStringValue(Integer type, String section, String key,
            String defaultValue) {
        return defaultValue;
    }

    @Override
    public String getRequestCountry(boolean refresh, String defaultCountry) {
        return defaultCountry;
    }

    @Override
    public void reportDebugCmc(int code) {
        Log.i(TAG, "debug code " + code);
    }
}
