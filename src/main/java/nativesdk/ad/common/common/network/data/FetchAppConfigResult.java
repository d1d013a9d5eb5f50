package nativesdk.ad.common.common.network.data;

import java.util.List;

/**
 * The config server's answer, as Gson reads it once decrypted. {@code data} is what the SDK keeps
 * in {@code files/app.config} and {@code AppConfig} reads back.
 */
public final class FetchAppConfigResult {
    public ConfigPayload data;

    public static final class ConfigPayload {
        public String version;
        public ConfigSettings settings;
        public Config config;
    }

    /** The source ids of the app for each ad kind. */
    public static final class ConfigSettings {
        public String appwallSources;
        public String nativeSources;
        public String rewardSources;
        public String smartSources;
    }

    public static final class Config {
        public Values values;
    }

    public static final class Values {
        public int loadCountLimit;
        public int noticeMaxCount;
        public int gpMaxCount;
        public int maxRetryCount;
        public int cacheLimit;
        public int configTimeoutMs;
        public long minIntervalMs;
        public long alarmRepeatMs;
        public long wifiPreloadIntervalMs;
        public long mobilePreloadIntervalMs;
        public long noticeMaxAgeMs;
        public long gpMaxAgeMs;
        public long timeoutMs;
        public long clickTimeoutMs;
        public long impressionTimeoutMs;
        public long errorTimeoutMs;
        public long statTimeoutMs;
        public long loadTimeoutMs;
        public long mediaTimeoutMs;
        public long tabFilterDelayMs;
        public boolean alarmEnabled;
        public boolean fetchEnabled;
        public boolean wifiPreloadEnabled;
        public boolean mobilePreloadEnabled;
        public boolean noticeReportEnabled;
        public boolean gpReportEnabled;
        public boolean appwallEnabled;
        public boolean nativeEnabled;
        public boolean rewardEnabled;
        public boolean smartEnabled;
        public boolean tabFilterEnabled;
        public String appwallTag;
        public String nativeTag;
        public String rewardTag;
        public String smartTag;
        public String tabFilterKey;
        public List<DKConfig> dkConfigs;
    }

    /** A header native ad source: lower priority values are tried first. */
    public static final class DKConfig {
        public int priority;
        public String source;
        public String id;
        public long cacheTime;
    }
}
