package nativesdk.ad.common.download;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.AdNetworkClient;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult.ConfigSettings;
import nativesdk.ad.common.utils.AppConfig;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * Fetches the app's config and, when it is valid, keeps it in {@code files/app.config} (where
 * {@link AppConfig} reads it), with the time of the success, the SDK version it was fetched for,
 * and the app's source ids that it names.
 */
public final class InitTask extends AsyncTask2<Void, Void, Boolean> {
    private final Context context;

    public InitTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        FetchAppConfigResult result = AdNetworkClient.fetchAppConfig(context,
                SdkPreferences.getMarketSourceId(context));
        if (result == null || !AppConfig.isValidConfig(result.data)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "app.config"))) {
            out.write(new Gson().toJson(result.data).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            AdLog.logError(e);
            return false;
        }
        context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).edit()
                .putLong("last_get_app_config_task_success_time", System.currentTimeMillis())
                .putLong("cur_sdk_version", 228010514L).apply();
        ConfigSettings settings = result.data.settings;
        String core = null;
        if (!TextUtils.isEmpty(settings.smartSources)) {
            SdkPreferences.setSmartSourceId(context, settings.smartSources);
            core = settings.smartSources;
        }
        if (!TextUtils.isEmpty(settings.rewardSources)) {
            SdkPreferences.setRewardSourceId(context, settings.rewardSources);
            core = settings.rewardSources;
        }
        if (!TextUtils.isEmpty(settings.nativeSources)) {
            SdkPreferences.setNativeSourceId(context, settings.nativeSources);
            core = settings.nativeSources;
        }
        if (!TextUtils.isEmpty(settings.appwallSources)) {
            SdkPreferences.setMarketSourceId(context, settings.appwallSources);
            core = settings.appwallSources;
        }
        // The core source id is the app wall's when there is one.
        if (core != null) {
            SdkPreferences.setCoreSourceId(context, core);
        }
        return true;
    }
}
