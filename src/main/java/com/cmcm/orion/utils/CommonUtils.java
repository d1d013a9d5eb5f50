package com.cmcm.orion.utils;

import android.os.Build;

/** Small checks shared by the SDK. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** True for an http or https url. */
    public static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * True where a toast window may be shown without the overlay permission (API 19 to 24);
     * elsewhere a dialog of the SDK uses a system alert window.
     */
    public static boolean useToastWindow() {
        return Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 25;
    }
}
