package editor.collage.camera.photo.pic.loipo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.gallevio.baselib.common.AppSession;
import com.gallevio.cloudlib.CloudConfig;
import com.gallevio.cloudlib.CloudService;
import com.gallevio.photogrid.iab.IabUtils;
import com.gallevio.photogrid.iab.ProductInfo;
import com.gallevio.photogrid.iab.ProductStore;
import com.gallevio.photogrid.iab.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.stat.analytics.AnalyticsSdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app's side of cloudlib's CloudManager: the screens it opens, the files it reads, the
 * purchase state (billing answers unpaid) and the events it reports, which are logged and handed
 * to the analytics SDK.
 */
final class CloudServiceHost implements CloudService {

    static final String TAG = "CloudService";

    private final Context context;

    CloudServiceHost(Context context) {
        this.context = context;
    }

    @Override
    public void loadConfig(Context context) {
        // The cloud config client loads the config; the host keeps none of its own.
        Log.i(TAG, "loadConfig");
    }

    /**
     * 4354 (offline) tells the user; 4352 (a load starting while the cache is small) and 4353 are
     * logged.
     */
    @Override
    public void handleException(Context context, int errorType, String errorMsg) {
        Log.i(TAG, "exception " + errorType + " " + errorMsg);
        if (errorType == 4354) {
            Toast.makeText(context, com.gallevio.baselib.R.string.base_no_network_connection_toast,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    @Override
    public Class<?> getPrivacyPolicyClass() {
        return PrivacyPolicyActivity.class;
    }

    @Override
    public Class<?> getEULAClass() {
        return EulaActivity.class;
    }

    /** The cloud pages are listed on the launcher. */
    @Override
    public Class<?> getCloudListActivityClass() {
        return HomeActivity.class;
    }

    @Override
    public void sendGA2(Context context, String fileName) {
        report("GA2", fileName, null, null, null);
    }

    @Override
    public void sendGA4(Context context, String entryPoint) {
        report("GA4", entryPoint, null, null, null);
    }

    @Override
    public void sendEventSocial(Context context, String category, String action, String label,
            Long value, Map<Integer, String> dimensionsMap) {
        report(category, action, label, value, dimensionsMap);
    }

    @Override
    public void sendEventSocialActive(Context context, String trackingId, String clientId) {
        report("SocialActive", trackingId, clientId, null, null);
    }

    @Override
    public void sendEventSocialMonitorTwentieth(Context context, String category, String action,
            String label, Long value, Map<Integer, String> dimensionsMap) {
        report(category, action, label, value, dimensionsMap);
    }

    @Override
    public void sendEventSocialMonitorFiftieth(Context context, String category, String action,
            String label, Long value, Map<Integer, String> dimensionsMap) {
        report(category, action, label, value, dimensionsMap);
    }

    /** The named one of getCloudConfigs, or null. */
    @Override
    public CloudConfig getConfigFrom(String key) {
        for (CloudConfig config : getCloudConfigs()) {
            if (config.name.equals(key)) {
                return config;
            }
        }
        return null;
    }

    /** The app adds no cloud modules. */
    @Override
    public ArrayList<CloudConfig> getCloudConfigs() {
        return new ArrayList<>();
    }

    /** A screen restored from saved state is taken to be in a process started anew. */
    @Override
    public boolean isNewProcess(Bundle savedInstance) {
        return savedInstance != null;
    }

    @Override
    public String getSavePath(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "PhotoCollage").getAbsolutePath();
    }

    /** A built-in template's info file: assets/templates/&lt;ver&gt;/info. */
    @Override
    public InputStream getNativeTemplateInfo(Context context, int ver) throws IOException {
        return context.getAssets().open("templates/" + ver + "/info");
    }

    /** A file of a built-in template: assets/templates/&lt;ver&gt;/&lt;filePath&gt;. */
    @Override
    public InputStream getNativeTemplateFile(Context context, String filePath, int ver)
            throws IOException {
        return context.getAssets().open("templates/" + ver + "/" + filePath);
    }

    /** Filters are drawn with OpenGL ES 2. */
    @Override
    public boolean isSupportFilter() {
        return AppSession.isGlEnabled();
    }

    /** The app's premium check: billing answers unpaid. */
    @Override
    public boolean isPayingUser(Context context) {
        return IabUtils.isPremiumUser();
    }

    /** The app registers for no pushes. */
    @Override
    public boolean isPushOn(Context context) {
        return false;
    }

    @Override
    public boolean isGooglePlayServiceAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void reportGridCardsAds(String placementId, int show, int click) {
        report("GridCardsAds", placementId, String.valueOf(show), (long) click, null);
    }

    /** The camera app takes the picture. */
    @Override
    public Intent createCameraIntent(Context context, String portrait, String action, int mode,
            boolean fromSticker) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** No twinkle clips are blended here. */
    @Override
    public String[] getTwinkleBlendingResult() {
        return new String[0];
    }

    @Override
    public void reportInfocDebugTable(int param1, int param2, int param3, String param4, int param5) {
        report("InfocDebug", String.valueOf(param1), param2 + "/" + param3 + "/" + param5,
                null, null);
        Log.i(TAG, "infoc debug " + param4);
    }

    /** The UI process is the one named after the package. */
    @Override
    public boolean isUIProcess() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }

    @Override
    public void upgradeWowClip() {
        Log.i(TAG, "upgradeWowClip");
    }

    /** Billing answers unpaid and sells nothing here: the user is told so. */
    @Override
    public void showPremiumDialog(FragmentManager mgr, String from) {
        Log.i(TAG, "premium dialog from " + from);
        Toast.makeText(context, R.string.premium_unavailable, Toast.LENGTH_SHORT).show();
    }

    /** The billing stand-in's store: it holds no products. */
    @Override
    public ProductStore querySkuDetailSync(Activity activity, List<String> inAppProductStr,
            List<String> subProductStr) {
        return new ProductStore(Collections.<ProductInfo>emptyList(), Collections.<Purchase>emptyList());
    }

    private void report(String category, String action, String label, Long value,
            Map<Integer, String> dimensions) {
        Log.i(TAG, "event " + category + " " + action + " " + label + " " + value);
        AnalyticsSdk.getInstance(context).sendEvent(category, action, label,
                value != null ? String.valueOf(value) : null,
                dimensions != null ? dimensions.toString() : null);
    }
}
