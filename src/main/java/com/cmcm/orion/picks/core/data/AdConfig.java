package com.cmcm.orion.picks.core.data;

import android.text.TextUtils;

/**
 * The SDK's settings: its servers and its time limits. The hosts stand as the SDK names them;
 * the server setting (ServerSetting, applied where requests open) may point them elsewhere.
 */
public final class AdConfig {
    private static final String PICKS_URL = "https://ad.picks.example/b/";
    private static final String REPORT_URL = "https://report.picks.example/rp/";

    private AdConfig() {
    }

    /** The ad server, asked for a placement's ads. */
    public static String getPicksUrl() {
        return PICKS_URL;
    }

    /** The report server, sent events and tracking reports. */
    public static String getReportUrl() {
        return REPORT_URL;
    }

    /** How long after a click an install of the ad's package is reported: one day. */
    public static long getInstallReportWindow() {
        return 24L * 60 * 60 * 1000;
    }

    /** The least time between two fetches of a placement whose cache ran empty: one minute. */
    public static long getLoadInterval(String posId) {
        return 60 * 1000L;
    }

    /** Events are reported for a named placement. */
    public static boolean shouldReport(String posId) {
        return !TextUtils.isEmpty(posId);
    }
}
