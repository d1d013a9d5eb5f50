/*
 * Delayed task that plays the out animation on the filter name label and sets the label to GONE if
 * it is shown. It does nothing once the fragment is no longer added.
 */
package com.gallevio.imagelib.camera;

import android.view.View;

/**
 * 滤镜名称隐藏逻辑
  * */
final class HideFilterNameRunnable implements Runnable
{
    final CameraPreivewFragment fragment;

    HideFilterNameRunnable(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.filterNameText.clearAnimation();
            this.fragment.filterNameText.startAnimation(this.fragment.filterNameOutAnimation);
            if (this.fragment.filterNameText.isShown()) {
                this.fragment.filterNameText.setVisibility(View.GONE);
            }
        }
    }
}
