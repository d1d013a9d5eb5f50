package com.gallevio.cloudlib.common;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
