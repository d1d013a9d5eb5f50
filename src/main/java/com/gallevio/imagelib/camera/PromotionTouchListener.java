/*
 * Touch handler that closes the promotion dialog on any touch event and returns true, which
 * consumes the event so the touched view does not handle it further.
 */
package com.gallevio.imagelib.camera;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时关闭提示框
   * */
final class PromotionTouchListener implements View.OnTouchListener
{
    final CameraPreivewFragment fragment;

    PromotionTouchListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.fragment.promotionDialog.dismiss();
        return true;
    }
}
