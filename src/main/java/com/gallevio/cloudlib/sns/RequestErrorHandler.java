package com.gallevio.cloudlib.sns;

import android.util.Log;

/**
 * Where every failed SNS request ends up on the main thread, after its callback heard it.
 */
public final class RequestErrorHandler {

    private static final RequestErrorHandler INSTANCE = new RequestErrorHandler();

    private RequestErrorHandler() {
    }

    public static RequestErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(int code, Exception e) {
        Log.w("SNS", "request failed: " + code, e);
    }
}
