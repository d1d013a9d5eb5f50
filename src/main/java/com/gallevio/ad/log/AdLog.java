/*
 * Logging for the ad code, switched on or off by a flag read from AdConfig when the class loads.
 */
package com.gallevio.ad.log;

import android.util.Log;

import com.gallevio.ad.config.AdConfig;

public class AdLog {
    public static final boolean enabled = AdConfig.isAdLoggerEnabled();

    private static final boolean debugFlag = AdConfig.isAdLoggerEnabled();
    public static final String tag = AdLog.class.getSimpleName();

    /**
     * This field is public and mutable, so callers can turn output on or off at run time. enabled
     * and debugFlag keep the value read at load.
     */
    public static boolean loggingEnabled = debugFlag;

    public static void logInfo(String tag, String msg) {
        if (loggingEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (loggingEnabled) {
            // Writes at info level, the same as logInfo.
            Log.i(tag, msg);
        }
    }
}
