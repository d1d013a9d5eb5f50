/*
 * Delayed task that closes the promotion dialog, but only while the fragment is still added and
 * the dialog exists and is showing, so a late run after detach does nothing.
 */
package com.gallevio.imagelib.camera;

/**
 * 提示框隐藏逻辑
   * */
final class DismissPromotionRunnable implements Runnable
{
    final CameraPreivewFragment fragment;

    DismissPromotionRunnable(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded() && this.fragment.promotionDialog != null && this.fragment.promotionDialog.isShowing()) {
            this.fragment.promotionDialog.dismiss();
        }
    }
}
