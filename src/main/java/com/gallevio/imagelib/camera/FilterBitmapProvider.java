/*
 * Supplies filter preview bitmaps by asking the request's filter info to build one with the
 * fragment's context; any exception is printed and yields null instead of propagating. openStream
 * always returns null, so no stream-based loading is offered.
 */
package com.gallevio.imagelib.camera;

import android.graphics.Bitmap;

import com.gallevio.imagelib.loader.BitmapProvider;
import com.gallevio.imagelib.loader.BitmapRequest;

import java.io.FileInputStream;

/**
 * 滤镜图片加载回调
 * */
final class FilterBitmapProvider implements BitmapProvider
{
    final CameraPreivewFragment fragment;

    FilterBitmapProvider(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final Bitmap loadBitmap(final BitmapRequest request) {
        Bitmap bitmap = null;
        try {
            bitmap = request.filterInfo.getBitmap(fragment.getContext());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public final FileInputStream openStream() {
        return null;
    }
}
