package comroidapp.baselib.util;

import android.util.Log;

/**
 * The library's log: every message goes to the Android log under one tag.
 */
public final class DebugLog {

    public static final String TAG = "baselib";

    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
