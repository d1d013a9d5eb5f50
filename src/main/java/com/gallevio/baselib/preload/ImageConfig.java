/*
 * Static, mutable image settings; getLabel returns an empty string instead of null when setLabel
 * was given null.
 */
package com.gallevio.baselib.preload;

import android.graphics.Bitmap;

public final class ImageConfig {
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public static boolean flag = false;
    public static String sourceLabel;

    private static String label = "";

    public static void setLabel(String s) {
        label = s;
    }

    public static String getLabel() {
        return label != null ? label : "";
    }
}
