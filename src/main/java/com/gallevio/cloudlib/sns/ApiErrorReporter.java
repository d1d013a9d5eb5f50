package com.gallevio.cloudlib.sns;

import android.util.Log;

/**
 * Logs the errors of the SNS API calls under the call's name.
 */
public final class ApiErrorReporter {

    private static final ApiErrorReporter INSTANCE = new ApiErrorReporter();

    private ApiErrorReporter() {
    }

    public static ApiErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(Throwable error, String api) {
        Log.w("SNS", "API \"" + api + "\" failed", error);
    }
}
