package com.gallevio.cloudlib.common;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes in pixels.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static int dpToPx(Resources res, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
    }
}
