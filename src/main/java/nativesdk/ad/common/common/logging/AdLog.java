/*
 * Gates error output on MarketConfig.logEnabled and answers two debug switches by checking for
 * marker files in the external storage root. A positive answer is cached in a static flag, while a
 * negative one is checked again on every call. Creating a file later can still turn a switch on,
 * but deleting it never turns the switch off.
 */
package nativesdk.ad.common.common.logging;

import android.os.Environment;
import android.util.Log;

import java.io.File;

import nativesdk.ad.common.market.MarketConfig;

/**
 * Utility wrapper for Android Logging APIs
 *
 */
public final class AdLog {
    static boolean testDebugCached = false;
    static boolean logDebugCached = false;

    public static void logVerbose(String tag, Object message) {
        if (!MarketConfig.logEnabled) {
            return;
        }

        // verbose messages are formatted but not printed
        String.valueOf(message);
    }

    public static void logVerbose(Object message) {
        logVerbose("aNative", message);
    }

    /**
     * Prints with Log.e only when logging was enabled when MarketConfig loaded; the one-argument
     * forms use the tag aNative.
     */
    public static void logError(String tag, Object message) {
        if (!MarketConfig.logEnabled) {
            return;
        }

        Log.e(tag, String.valueOf(message));
    }

    public static void logError(Object message) {
        logError("aNative", message);
    }

    public static boolean isTestDebugEnabled() {
        if (!testDebugCached) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                                .getPath() + File.separator + "test.debug");
                if (file.exists()) {
                    testDebugCached = true;
                    return true;
                }
            } catch (Throwable e) {
                // Any failure is logged and treated as false, leaving the flag uncached.
                AdLog.logError(e);
            }
            return false;
        }
        return true;
    }

    public static boolean isLogDebugEnabled() {
        if (!logDebugCached) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                                .getPath() + File.separator + "log.debug");
                if (file.exists()) {
                    logDebugCached = true;
                    return true;
                }
            } catch (Throwable e) {
                AdLog.logError(e);
            }
            return false;
        }
        return true;
    }
}
