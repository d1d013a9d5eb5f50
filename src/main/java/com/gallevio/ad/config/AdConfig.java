/*
 * Reads ad switches, limits, orders and a position id from cloud config sections. Every getter
 * goes through getIntConfig or getStringConfig. Those ask getConfigInfo for the section entry
 * holding the key, parse that entry's text as JSON and read the key. Any exception along the way,
 * such as a missing section or unparsable text, yields the getter's default.
 */
package com.gallevio.ad.config;

import android.text.TextUtils;

import com.ijinshan.cloudconfig.deepcloudconfig.ConfigInfo;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class AdConfig {
    private static final String AD_CONTROL = "ad_control";
    private static final String AD_LOGGER = "ad_logger_section";
    private static final String AD_STICKER = "ad_sticker";
    private static final String AD_POSTER = "ad_poster";
    private static final String AD_BACKGROUND = "ad_background";
    private static final String PRERESULTPAGE_AD = "preresultpage_ad";
    private static final String PRERESULTPAGE_NUMBER = "preresultpage_number";

    /**
     * Only the value 1 enables this. Any other number, such as 2, disables it.
     */
    public static boolean isContentUrlEnabled() {
        int enabled = getIntConfig(AD_CONTROL, "content_url", 1);
        return enabled == 1;
    }

    public static boolean isAdLoggerEnabled() {
        int enabled = getIntConfig(AD_LOGGER, "ad_logger_enable", 0);
        return enabled == 1;
    }

    public static String getStickerVideoOrder() {
        String order = getStringConfig(AD_STICKER, "video_order", "uni,mv");
        return order;
    }

    public static String getPosterVideoOrder() {
        String order = getStringConfig(AD_POSTER, "video_order", "uni,mv");
        return order;
    }

    public static String getBackgroundVideoOrder() {
        String order = getStringConfig(AD_BACKGROUND, "video_order", "uni,mv");
        return order;
    }

    /**
     * Unlike the checks above, any non-zero value enables this, for example -1.
     */
    public static boolean isPreResultIAdEnabled() {
        int enabled = getIntConfig(PRERESULTPAGE_AD, "i_switch", 0);
        return enabled != 0;
    }

    public static boolean isPreResultFnEnabled() {
        int enabled = getIntConfig(PRERESULTPAGE_AD, "fn_switch", 0);
        return enabled != 0;
    }

    public static int getSavedLimit() {
        int limit = getIntConfig(PRERESULTPAGE_AD, "saved_limit", 0);
        return limit;
    }

    /**
     * A negative value falls back to 5, while 0 is returned as is.
     */
    public static int getIAdLimit() {
        int limit = getIntConfig(PRERESULTPAGE_AD, "i_limit", 5);
        return limit < 0 ? 5 : limit;
    }

    public static int getFnAdLimit() {
        int limit = getIntConfig(PRERESULTPAGE_AD, "fn_limit", 20);
        return limit < 0 ? 20 : limit;
    }

    /**
     * The config value is in minutes. The default 60 gives 60 × 60 × 1000 = 3,600,000 ms, and a
     * negative value is reset to 60 first.
     */
    public static long getAdIntervalMillis() {
        long interval = (long) getIntConfig(PRERESULTPAGE_AD, "ad_interval", 60);
        if (interval < 0) {
            interval = 60;
        }
        return interval * 60 * 1000;
    }

    public static String[] getAdOrder() {
        String order = getStringConfig(PRERESULTPAGE_AD, "ad_order", "i,fn");
        // Splits on bare commas without trimming. The default gives {"i", "fn"}, but "i, fn" would
        // give " fn".
        return order.split(",");
    }

    public static String getFnPosId() {
        String posId = getStringConfig(PRERESULTPAGE_NUMBER, "ad_posid_fn", "0");
        // optString returns an empty string when the key is present but empty, so this maps that
        // case back to "0".
        return TextUtils.isEmpty(posId) ? "0" : posId;
    }

    private static int getIntConfig(String section, String key, int defaultValue) {
        int data = defaultValue;
        try {
            ConfigInfo info = getConfigInfo(section, key);
            JSONObject root = new JSONObject(info.a());
            data = root.optInt(key, defaultValue);
        } catch (Exception ignored) {
        }
        return data;
    }

    private static String getStringConfig(String section, String key, String defaultValue) {
        String data = defaultValue;
        try {
            ConfigInfo info = getConfigInfo(section, key);
            JSONObject root = new JSONObject(info.a());
            data = root.optString(key, defaultValue);
        } catch (Exception ignored) {
        }
        return data;
    }

    // Picks the config entry of the section that contains the key, or the first entry otherwise.
    private static ConfigInfo getConfigInfo(String section, String key) throws Exception {
        // A null or empty list throws, and the caller turns that into its default.
        List<ConfigInfo> list = com.ijinshan.cloudconfig.deepcloudconfig.a_2.a().a(3, section);
        if (list == null) {
            throw new Exception("No config");
        } else if (list.size() <= 0) {
            throw new Exception("No config");
        } else if (list.size() > 1) {
            // With several entries, the first whose JSON has the key wins. If none has it, the
            // first entry is used. An entry that is not valid JSON throws and ends the whole
            // lookup, so the caller falls back to its default.
            Iterator<ConfigInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ConfigInfo info = iterator.next();
                JSONObject root = new JSONObject(info.a());
                if (root.has(key)) {
                    return info;
                }
            }
            return list.get(0);
        } else {
            return list.get(0);
        }
    }

}
