package com.gallevio.baselib.common;

import android.os.SystemClock;

/**
 * Notes the clicks that the app's views take: when the latest one came.
 */
public final class ClickHelper {

    private static long lastClickTime;

    private ClickHelper() {
    }

    public static void onClick() {
        lastClickTime = SystemClock.uptimeMillis();
    }
}
