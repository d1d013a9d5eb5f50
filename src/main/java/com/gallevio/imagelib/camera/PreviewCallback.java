package com.gallevio.imagelib.camera;

/**
 * What CameraManager tells the preview front about the camera: the size it previews at, with the
 * rotation that turns its frames upright; that the focus reset is to be dropped (on release); and
 * that the camera could not be started.
 */
public interface PreviewCallback {
    void onPreviewSizeChanged(int width, int height, int displayRotation);

    void removeFocusCallbacks();

    void onCameraError();
}
