/*
 * Delayed task that makes the tip view INVISIBLE, so it keeps its layout space, and does nothing
 * when the view is missing or not shown.
 */
package com.gallevio.imagelib.camera;

import android.view.View;

/**
  * 提示信息隐藏逻辑
  * */
final class HideTipRunnable implements Runnable
{
    final CameraPreivewFragment fragment;

    HideTipRunnable(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.tipView != null && this.fragment.tipView.isShown()) {
            this.fragment.tipView.setVisibility(View.INVISIBLE);
        }
    }
}
