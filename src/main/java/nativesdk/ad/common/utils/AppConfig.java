/*
 * Loads SDK settings from the app.config JSON file in the app's files directory. The file is
 * parsed with Gson into a ConfigPayload, checked by isValidConfig and copied into flat fields
 * served by getters; an unreadable, unparsable or invalid file falls back to applyDefaults. The
 * static forceReload flag links these steps: it starts true, turns false only after a valid load,
 * and applyDefaults sets it true again. getInstance therefore builds a new instance on every call
 * until a valid file is read, then keeps returning that one. A valid load also writes the config
 * version and the tab-filter key into the "sdk_preference" preferences.
 */
package nativesdk.ad.common.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult.ConfigPayload;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult.ConfigSettings;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult.DKConfig;

public final class AppConfig {
    private static AppConfig instance;
    /**
     * It starts true so the first call loads the file, and it stays true while defaults are in use
     * so each call tries the file again.
     */
    private static boolean forceReload = true;

    /**
     * This field, configSettings and appConfigVersion stay null whenever the defaults are in use.
     */
    private ConfigPayload configPayload;
    private Context context;
    private ConfigSettings configSettings;
    private String appConfigVersion;
    private int loadCountLimit;
    private long minIntervalMs;
    private boolean alarmEnabled;
    private boolean fetchEnabled;
    private boolean wifiPreloadEnabled;
    private boolean mobilePreloadEnabled;
    private long wifiPreloadIntervalMs;
    private long mobilePreloadIntervalMs;
    private boolean noticeReportEnabled;
    private boolean gpReportEnabled;
    private int gpMaxCount;
    private int noticeMaxCount;
    private long noticeMaxAgeMs;
    private long gpMaxAgeMs;
    private long alarmRepeatMs;
    private int maxRetryCount;
    private long timeoutMs;
    private boolean appwallEnabled;
    private boolean nativeEnabled;
    private boolean rewardEnabled;
    private boolean smartEnabled;
    private long clickTimeoutMs;
    private long impressionTimeoutMs;
    private long loadTimeoutMs;
    private long mediaTimeoutMs;
    private long errorTimeoutMs;
    private long statTimeoutMs;
    private boolean tabFilterEnabled;
    private long tabFilterDelayMs;
    private int cacheLimit;
    private String appwallTag;
    private String nativeTag;
    private String rewardTag;
    private String smartTag;
    private int configTimeoutMs;
    private String tabFilterKey;
    private List<DKConfig> dkConfigs;

    /**
     * Synchronized so concurrent callers cannot build two instances at once. Each rebuild rereads
     * and reparses the file and rewrites the preferences.
     */
    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null || forceReload) {
            instance = new AppConfig(context.getApplicationContext());
        }

        return instance;
    }

    private AppConfig(final Context context) {
        this.context = context;

        String data = FileUtils2.readFileToString(context.getApplicationContext().getFilesDir() + "/app.config");
        // Only a null read is handled here; content that is present but unusable is caught by the
        // parse or the validation below.
        if (data == null) {
            AdLog.logError("App config file is null, use default config");
            applyDefaults();
            return;
        }

        ConfigPayload configPayload;

        try {
            // Malformed JSON throws and is caught. Empty input parses to null and well-formed JSON
            // lacking fields leaves them null; both are then rejected by isValidConfig.
            configPayload = new Gson().fromJson(data, ConfigPayload.class);
        } catch (Throwable e) {
            e.printStackTrace();
            applyDefaults();
            return;
        }

        if (!isValidConfig(configPayload)) {
            applyDefaults();
            return;
        }

        // Cleared only after validation passes, so from now on getInstance returns this instance.
        forceReload = false;

        this.appConfigVersion = configPayload.version;
        // apply() writes in the background, so the value may not be on disk yet when the
        // constructor returns.
        this.context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).edit().putString("app_config_version", this.appConfigVersion).apply();
        this.configPayload = configPayload;
        this.configSettings = this.configPayload.settings;
        // Values are copied as they are. isValidConfig has already rejected non-positive counts
        // and intervals and negative timeouts, but booleans, tags, cacheLimit and configTimeoutMs
        // go through unchecked.
        this.loadCountLimit = this.configPayload.config.values.loadCountLimit;
        this.minIntervalMs = this.configPayload.config.values.minIntervalMs;
        this.alarmRepeatMs = this.configPayload.config.values.alarmRepeatMs;
        this.alarmEnabled = this.configPayload.config.values.alarmEnabled;
        this.fetchEnabled = this.configPayload.config.values.fetchEnabled;
        this.wifiPreloadEnabled = this.configPayload.config.values.wifiPreloadEnabled;
        this.wifiPreloadIntervalMs = this.configPayload.config.values.wifiPreloadIntervalMs;
        this.mobilePreloadEnabled = this.configPayload.config.values.mobilePreloadEnabled;
        this.mobilePreloadIntervalMs = this.configPayload.config.values.mobilePreloadIntervalMs;
        this.noticeReportEnabled = this.configPayload.config.values.noticeReportEnabled;
        this.gpReportEnabled = this.configPayload.config.values.gpReportEnabled;
        this.noticeMaxCount = this.configPayload.config.values.noticeMaxCount;
        this.gpMaxCount = this.configPayload.config.values.gpMaxCount;
        this.noticeMaxAgeMs = this.configPayload.config.values.noticeMaxAgeMs;
        this.gpMaxAgeMs = this.configPayload.config.values.gpMaxAgeMs;
        this.maxRetryCount = this.configPayload.config.values.maxRetryCount;
        this.timeoutMs = this.configPayload.config.values.timeoutMs;
        this.appwallEnabled = this.configPayload.config.values.appwallEnabled;
        this.nativeEnabled = this.configPayload.config.values.nativeEnabled;
        this.rewardEnabled = this.configPayload.config.values.rewardEnabled;
        this.smartEnabled = this.configPayload.config.values.smartEnabled;
        this.clickTimeoutMs = this.configPayload.config.values.clickTimeoutMs;
        this.impressionTimeoutMs = this.configPayload.config.values.impressionTimeoutMs;
        this.errorTimeoutMs = this.configPayload.config.values.errorTimeoutMs;
        this.statTimeoutMs = this.configPayload.config.values.statTimeoutMs;
        this.loadTimeoutMs = this.configPayload.config.values.loadTimeoutMs;
        this.mediaTimeoutMs = this.configPayload.config.values.mediaTimeoutMs;
        this.tabFilterEnabled = this.configPayload.config.values.tabFilterEnabled;
        this.tabFilterDelayMs = this.configPayload.config.values.tabFilterDelayMs;
        this.cacheLimit = this.configPayload.config.values.cacheLimit;
        this.appwallTag = this.configPayload.config.values.appwallTag;
        this.nativeTag = this.configPayload.config.values.nativeTag;
        this.rewardTag = this.configPayload.config.values.rewardTag;
        this.smartTag = this.configPayload.config.values.smartTag;
        this.configTimeoutMs = this.configPayload.config.values.configTimeoutMs;
        this.tabFilterKey = this.configPayload.config.values.tabFilterKey;
        // tabFilterKey cannot be null here because validation requires it; the defaults path never
        // writes this preference.
        this.context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).edit().putString("tabfilter", this.tabFilterKey).apply();

        // A missing list becomes an empty one, and applyDefaults does the same, so getDkConfigs
        // never returns null.
        if (this.configPayload.config.values.dkConfigs != null) {
            this.dkConfigs = this.configPayload.config.values.dkConfigs;
        } else {
            this.dkConfigs = new ArrayList<>();
        }
    }

    /**
     * Rejects the payload if any required object or the tab-filter key or version is null, if any
     * value is out of range, or if all four source lists are missing. loadCountLimit,
     * minIntervalMs, alarmRepeatMs, both preload intervals, both max ages, maxRetryCount and
     * timeoutMs must be positive. The two max counts, the six event timeouts and tabFilterDelayMs
     * only need to be non-negative. For example, noticeMaxCount 0 passes and gpMaxAgeMs 0 fails;
     * appwallSources alone satisfies the source check.
     */
    public static boolean isValidConfig(ConfigPayload configPayload) {
        if (configPayload == null ||
                configPayload.config == null ||
                configPayload.config.values == null ||
                configPayload.config.values.tabFilterKey == null ||
                configPayload.config.values.loadCountLimit <= 0 ||
                configPayload.config.values.minIntervalMs <= 0 ||
                configPayload.config.values.alarmRepeatMs <= 0 ||
                configPayload.config.values.wifiPreloadIntervalMs <= 0 ||
                configPayload.config.values.mobilePreloadIntervalMs <= 0 ||
                configPayload.config.values.noticeMaxCount < 0 ||
                configPayload.config.values.gpMaxCount < 0 ||
                configPayload.config.values.gpMaxAgeMs <= 0 ||
                configPayload.config.values.noticeMaxAgeMs <= 0 ||
                configPayload.config.values.maxRetryCount <= 0 ||
                configPayload.config.values.timeoutMs <= 0 ||
                configPayload.config.values.clickTimeoutMs < 0 ||
                configPayload.config.values.impressionTimeoutMs < 0 ||
                configPayload.config.values.errorTimeoutMs < 0 ||
                configPayload.config.values.statTimeoutMs < 0 ||
                configPayload.config.values.loadTimeoutMs < 0 ||
                configPayload.config.values.mediaTimeoutMs < 0 ||
                configPayload.config.values.tabFilterDelayMs < 0 ||
                configPayload.settings == null ||
                (configPayload.settings.appwallSources == null &&
                        configPayload.settings.nativeSources == null &&
                        configPayload.settings.rewardSources == null &&
                        configPayload.settings.smartSources == null) ||
                configPayload.version == null) {
            AdLog.logError("Invalid app config");
            return false;
        }

        AdLog.logVerbose("Valid app config");
        return true;
    }

    /**
     * Fills every field the file would set except the payload, settings and version, which stay
     * null. Times are in milliseconds: minIntervalMs 1800000 is 30 minutes, alarmRepeatMs 10800000
     * is 3 hours, the mobile interval 43200000 is 12 hours, and both max ages of 86400000 are 24
     * hours.
     */
    private void applyDefaults() {
        this.dkConfigs = new ArrayList<>();

        this.loadCountLimit = 30;
        this.minIntervalMs = 1800000;
        this.alarmRepeatMs = 10800000;
        this.alarmEnabled = true;
        this.fetchEnabled = true;

        this.wifiPreloadEnabled = true;
        // Assigned after alarmRepeatMs so it takes that value, which makes the Wi-Fi preload gap
        // equal to one alarm period.
        this.wifiPreloadIntervalMs = this.alarmRepeatMs;
        // Mobile preload is off by default, so AdPreloadWrapper then preloads only on Wi-Fi.
        this.mobilePreloadEnabled = false;
        this.mobilePreloadIntervalMs = 43200000;

        this.noticeReportEnabled = true;
        this.gpReportEnabled = true;

        this.noticeMaxCount = 3;
        this.gpMaxCount = 3;
        this.noticeMaxAgeMs = 86400000;
        this.gpMaxAgeMs = 86400000;

        this.maxRetryCount = 20;
        this.timeoutMs = 30000;
        this.appwallEnabled = true;
        this.nativeEnabled = true;
        this.rewardEnabled = true;
        this.smartEnabled = false;
        this.clickTimeoutMs = 1000;
        this.impressionTimeoutMs = 1000;
        this.errorTimeoutMs = 1000;
        this.statTimeoutMs = 1000;
        this.loadTimeoutMs = 1000;
        this.mediaTimeoutMs = 1000;
        this.tabFilterEnabled = true;
        this.tabFilterDelayMs = 10000;
        // Zero is the default here; a loaded file may set any value because cacheLimit is not
        // validated.
        this.cacheLimit = 0;
        this.tabFilterKey = "tabfilter";
        this.appwallTag = "";
        this.nativeTag = "";
        this.rewardTag = "";
        this.smartTag = "";
        this.configTimeoutMs = 10000;

        // Keeps the next getInstance call rebuilding the instance, so a file that becomes valid
        // later is picked up.
        forceReload = true;
    }

    /**
     * Null when the defaults are in use.
     */
    public ConfigPayload getConfigPayload() {
        return this.configPayload;
    }

    /**
     * Never null: it is an empty list when the file had none or when the defaults apply.
     */
    public List<DKConfig> getDkConfigs() {
        return dkConfigs;
    }

    public int getLoadCountLimit() {
        return this.loadCountLimit;
    }

    public long getMinIntervalMs() {
        return this.minIntervalMs;
    }

    public boolean isAlarmEnabled() {
        return this.alarmEnabled;
    }

    public boolean isFetchEnabled() {
        return this.fetchEnabled;
    }

    public boolean isWifiPreloadEnabled() {
        return wifiPreloadEnabled;
    }

    public boolean isMobilePreloadEnabled() {
        return mobilePreloadEnabled;
    }

    public long getWifiPreloadIntervalMs() {
        return wifiPreloadIntervalMs;
    }

    public long getMobilePreloadIntervalMs() {
        return mobilePreloadIntervalMs;
    }

    public boolean isNoticeReportEnabled() {
        return noticeReportEnabled;
    }

    public boolean isGpReportEnabled() {
        return gpReportEnabled;
    }

    public int getGpMaxCount() {
        return gpMaxCount;
    }

    public int getNoticeMaxCount() {
        return noticeMaxCount;
    }

    public long getNoticeMaxAgeMs() {
        return noticeMaxAgeMs;
    }

    public long getGpMaxAgeMs() {
        return gpMaxAgeMs;
    }

    public long getAlarmRepeatMs() {
        return alarmRepeatMs;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isAppwallEnabled() {
        return appwallEnabled;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public boolean isSmartEnabled() {
        return smartEnabled;
    }

    public long getClickTimeoutMs() {
        return clickTimeoutMs;
    }

    public long getImpressionTimeoutMs() {
        return impressionTimeoutMs;
    }

    public long getLoadTimeoutMs() {
        return loadTimeoutMs;
    }

    public long getMediaTimeoutMs() {
        return mediaTimeoutMs;
    }

    public long getErrorTimeoutMs() {
        return errorTimeoutMs;
    }

    public long getStatTimeoutMs() {
        return statTimeoutMs;
    }

    public boolean isTabFilterEnabled() {
        return tabFilterEnabled;
    }

    public long getTabFilterDelayMs() {
        return tabFilterDelayMs;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public String getAppwallTag() {
        return this.appwallTag;
    }

    public String getNativeTag() {
        return this.nativeTag;
    }

    public String getRewardTag() {
        return this.rewardTag;
    }

    public String getSmartTag() {
        return this.smartTag;
    }

    /**
     * An int, unlike the other timeouts, which are long; like cacheLimit it is copied without
     * validation.
     */
    public int getConfigTimeoutMs() {
        return this.configTimeoutMs;
    }

}
