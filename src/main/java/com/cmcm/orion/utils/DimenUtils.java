package com.cmcm.orion.utils;

import android.content.Context;

/** Sizes on the screen. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
