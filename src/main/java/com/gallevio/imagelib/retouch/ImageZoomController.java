package com.gallevio.imagelib.retouch;

import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Zooms an image view through its image matrix.
 */
final class ImageZoomController {

    static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    final WeakReference<ImageView> imageViewRef;
    final Matrix scaleMatrix = new Matrix();
    private final float[] values = new float[9];

    ImageZoomController(ImageView imageView) {
        this.imageViewRef = new WeakReference<ImageView>(imageView);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * The matrix's scale, whatever its rotation.
     */
    float getScale() {
        scaleMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    void applyMatrix() {
        ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            imageView.setImageMatrix(scaleMatrix);
        }
    }
}
