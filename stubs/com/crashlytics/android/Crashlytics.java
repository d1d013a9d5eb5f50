package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics' {@code com.crashlytics.android.Crashlytics} (the SDK and its crash
 * service are not to be had): a caught exception that the app reports is written to the log.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "caught exception reported", throwable);
    }
}
