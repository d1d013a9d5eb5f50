package com.cmcm.utils;

import android.util.Log;

/** The ad SDK's log. */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(LogTags.TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(LogTags.TAG, msg);
    }
}
