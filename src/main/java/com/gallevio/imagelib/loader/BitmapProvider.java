package com.gallevio.imagelib.loader;

import android.graphics.Bitmap;

import java.io.FileInputStream;

/**
 * Gives a bitmap loader its pictures: the one a request names, or a stream to decode one from.
 */
public interface BitmapProvider {

    Bitmap loadBitmap(BitmapRequest request);

    FileInputStream openStream();
}
