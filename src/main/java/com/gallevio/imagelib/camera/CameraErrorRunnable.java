/*
 * Holds an error and message given at construction and, when run, passes them to the fragment's
 * camera listener through onError. The listener is read at run time, not at construction, so
 * whatever listener is set when it runs is the one called.
 */
package com.gallevio.imagelib.camera;

/**
 * 把错误信息交给相机回调
 * */
final class CameraErrorRunnable implements Runnable
{
    final CameraPreivewFragment fragment;
    final Throwable error;
    final String message;

    CameraErrorRunnable(final CameraPreivewFragment cameraPreivewFragment, final Throwable error, final String message) {
        this.fragment = cameraPreivewFragment;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        if (fragment.cameraListener != null) {
            fragment.cameraListener.onError(this.error, this.message);
        }
    }
}
