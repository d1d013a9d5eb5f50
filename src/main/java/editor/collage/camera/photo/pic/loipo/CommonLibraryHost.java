package editor.collage.camera.photo.pic.loipo;

import android.content.Context;
import android.util.Log;

import com.gallevio.baselib.proxy.CommonLibraryDelegate;
import com.gallevio.cloudlib.sns.api.request.CountryDetector;
import com.ijinshan.cloudconfig.deepcloudconfig.ConfigInfo;
import com.ijinshan.cloudconfig.deepcloudconfig.a_2;
import com.stat.analytics.AnalyticsSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The app's side of baselib's CommonLibrary: the reports that baselib's events send are logged
 * and handed to the analytics SDK, and its cloud-config reads are answered by the config client.
 */
final class CommonLibraryHost implements CommonLibraryDelegate {

    static final String TAG = "CommonLibrary";

    // Reports go to the analytics SDK under this category, the report's table as the action.
    private static final String CATEGORY = "gridlite";

    // The config function the app's own sections are filed under (the one AdConfig reads), for
    // reads that name none.
    private static final int APP_FUNCTION = 3;

    private final Context context;

    CommonLibraryHost(Context context) {
        this.context = context;
    }

    @Override
    public void reportData(String table, String data) {
        Log.i(TAG, "report " + table + " " + data);
        AnalyticsSdk.getInstance(context).sendEvent(CATEGORY, table, null, null, data);
    }

    @Override
    public boolean getCloudConfigBooleanValue(Integer type, String section, String key,
            boolean defaultValue) {
        String value = readConfig(type, section, key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    @Override
    public String getCloudConfigStringValue(Integer type, String section, String key,
            String defaultValue) {
        String value = readConfig(type, section, key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String getRequestCountry(boolean refresh, String defaultCountry) {
        return CountryDetector.getCountryCode(refresh, defaultCountry);
    }

    @Override
    public void reportDebugCmc(int code) {
        Log.i(TAG, "debug code " + code);
    }

    /**
     * The key's value in the first entry of the section whose JSON holds it; null when none does.
     */
    private static String readConfig(Integer type, String section, String key) {
        List<ConfigInfo> entries = a_2.a().a(type != null ? type : APP_FUNCTION, section);
        if (entries == null) {
            return null;
        }
        for (ConfigInfo entry : entries) {
            try {
                JSONObject json = new JSONObject(entry.a());
                if (json.has(key)) {
                    return json.getString(key);
                }
            } catch (JSONException ignored) {
                // A malformed entry answers nothing; the next one is read.
            }
        }
        return null;
    }
}
