package com.gallevio.cloudlib.sns;

import android.util.Log;

/**
 * The SNS client's log: each line is tagged with its module and filed under its category.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String module, String category, String message) {
        Log.i(module, category + ": " + message);
    }

    public static void debug(String module, String category, String message) {
        Log.d(module, category + ": " + message);
    }
}
