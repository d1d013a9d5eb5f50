package com.gallevio.imagelib.focus;

import android.view.ScaleGestureDetector;

/**
 * Hands a pinch on a focus mask to the mask.
 */
final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    private final FocusMaskBaseView view;

    ScaleListener(FocusMaskBaseView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.onScale(detector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
