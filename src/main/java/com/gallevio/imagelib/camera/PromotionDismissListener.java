/*
 * Runs when the promotion dialog closes: it marks the promotion as no longer showing, brings back
 * the face hint unless that hint is disabled, and cancels the pending auto-dismiss task so it
 * cannot run afterwards.
 */
package com.gallevio.imagelib.camera;

import android.view.View;
import android.content.DialogInterface;

/**
   * 提示框关闭回调函数
   * */
final class PromotionDismissListener implements DialogInterface.OnDismissListener
{
    final CameraPreivewFragment fragment;

    PromotionDismissListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.fragment.setPromotionShowing(false);
        if (!this.fragment.faceHintDisabled) {
            this.fragment.faceHintView.setVisibility(View.VISIBLE);
        }
        this.fragment.handler.removeCallbacks(this.fragment.dismissPromotionRunnable);
    }
}
