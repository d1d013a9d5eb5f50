/*
 * Lifecycle callbacks for a capture; the preview callback reports start and failure through them.
 */
package com.gallevio.imagelib.camera;

import android.graphics.Bitmap;

public interface CaptureCallback {
    void onBitmapCaptured(Bitmap bitmap);

    void onCaptureFailed(Throwable th);

    void onCaptureFinished();

    void onCaptureStarted();
}
