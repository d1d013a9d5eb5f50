package com.gallevio.baselib.utils;

import android.graphics.Bitmap;

/**
 * The memory a bitmap takes, in bytes, as a cache counts it.
 */
public final class BitmapSizer {

    private BitmapSizer() {
    }

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
