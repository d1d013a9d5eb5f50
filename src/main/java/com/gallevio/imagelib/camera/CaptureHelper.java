package com.gallevio.imagelib.camera;

import android.graphics.Bitmap;

/**
 * The camera screen's side of the preview and its pictures. The renderer calls it on its own
 * thread: when the preview starts, when it fails, and with the picture read from the frame after
 * a shot; each is handed to the screen on its main handler. Capturing lasts from the shot until
 * the picture (or a failure) is in, or from a recording's start to its end.
 */
final class CaptureHelper implements CaptureCallback {

    private final CameraPreivewFragment fragment;
    private volatile boolean capturing;

    CaptureHelper(CameraPreivewFragment fragment) {
        this.fragment = fragment;
    }

    void start() {
        capturing = true;
    }

    /** A recording's end. */
    void finish() {
        capturing = false;
    }

    boolean isCapturing() {
        return capturing;
    }

    @Override
    public void onCaptureStarted() {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.onPreviewStarted();
            }
        });
    }

    @Override
    public void onBitmapCaptured(final Bitmap bitmap) {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                capturing = false;
                if (fragment.cameraListener != null) {
                    fragment.cameraListener.onPictureTaken(bitmap);
                }
            }
        });
    }

    @Override
    public void onCaptureFailed(Throwable th) {
        capturing = false;
        fragment.handler.post(new CameraErrorRunnable(fragment, th, "camera failed"));
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.showCameraError();
            }
        });
    }

    /** Called once a shot's frame has been read: the picture or failure was handed on already. */
    @Override
    public void onCaptureFinished() {
    }
}
