package comroidapp.baselib.util;

import com.crashlytics.android.Crashlytics;

/**
 * Hands caught exceptions on to the crash reporter.
 */
public final class CrashlyticsUtils {

    private CrashlyticsUtils() {
    }

    public static void logException(Throwable throwable) {
        DebugLog.error("logException", throwable);
        Crashlytics.logException(throwable);
    }
}
