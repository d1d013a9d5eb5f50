/*
 * Dialog button handler that, on any button, ends the camera flow by calling the fragment's
 * listener with onFinish(false); the button index is ignored and nothing happens without a
 * listener.
 */
package com.gallevio.imagelib.camera;

import android.content.DialogInterface;

/**
 * 点击后通知相机回调
 * */
final class CameraErrorClickListener implements DialogInterface.OnClickListener
{
    final CameraPreivewFragment fragment;

    CameraErrorClickListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.fragment.cameraListener != null) {
            this.fragment.cameraListener.onFinish(false);
        }
    }
}
