/*
 * Reacts to preview-camera events by resizing the GL view, recording camera facing in CameraState,
 * rotating the renderer and reporting preview size to ImageLibrary. It reaches the view, render
 * thread, camera manager, handler, focus runnable and capture callback only through weak
 * references, so each step checks that its target still exists. The handler and capture callback
 * are optional and stay null until their setters run.
 */
package com.gallevio.imagelib.camera;

import android.hardware.Camera;
import android.os.Handler;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.imagelib.ImageLibrary;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

final class CameraPreviewCallback implements PreviewCallback {
    private WeakReference<CameraGLView> viewRef;
    private WeakReference<CameraRenderThread> rendererRef;
    private WeakReference<CameraManager> cameraRef;
    private WeakReference<Handler> handlerRef;
    private WeakReference<Runnable> runnableRef;
    private WeakReference<CaptureCallback> captureCallbackRef;

    public CameraPreviewCallback(CameraGLView cameraGLView, CameraRenderThread cameraRenderThread, CameraManager cameraManager, Runnable runnable) {
        viewRef = new WeakReference<>(cameraGLView);
        rendererRef = new WeakReference<>(cameraRenderThread);
        cameraRef = new WeakReference<>(cameraManager);
        runnableRef = new WeakReference<>(runnable);
    }

    public final void setCaptureCallback(CaptureCallback captureCallback) {
        captureCallbackRef = new WeakReference<>(captureCallback);
    }

    public final void setHandler(Handler handler) {
        handlerRef = new WeakReference<>(handler);
    }

    @Override
    public final void onPreviewSizeChanged(int previewWidth, int previewHeight, int rotation) {
        // scaledWidth scales the screen width by the preview aspect: 1080 × 1280 / 720 = 1920. If
        // the surface height is smaller, say 1800, the view width becomes 1800 × 1280 / 1920 =
        // 1200; otherwise it equals previewWidth. The arithmetic is integer, and previewHeight
        // must be nonzero.
        int scaledWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels * previewWidth / previewHeight;
        int viewWidth = rendererRef.get() != null && rendererRef.get().getSurfaceHeight() < scaledWidth
                ? rendererRef.get().getSurfaceHeight() * previewWidth / scaledWidth : previewWidth;
        if (cameraRef.get() != null) {
            List<Camera.Size> sizes = cameraRef.get().getParameters().getSupportedVideoSizes();
            if (sizes != null) {
                boolean supported = false;
                for (int i = 0; i < sizes.size(); i++) {
                    if (previewWidth == sizes.get(i).width && previewHeight == sizes.get(i).height) {
                        supported = true;
                        break;
                    }
                }
                // Aspect ratios are compared with exact float equality: a 1280×720 preview missing
                // from a list holding 640×480 and 1920×1080 picks 1920×1080. The view width then
                // takes that width as well, replacing the fitted value above.
                if (!supported) {
                    // fall back to the widest supported video size with the same aspect ratio
                    float ratio = ((float) previewWidth) / ((float) previewHeight);
                    int findWidth = 0;
                    int findHeight = 0;
                    for (int j = 0; j < sizes.size(); j++) {
                        if (ratio == ((float) sizes.get(j).width) / ((float) sizes.get(j).height) && sizes.get(j).width > findWidth) {
                            findWidth = sizes.get(j).width;
                            findHeight = sizes.get(j).height;
                        }
                    }
                    if (findWidth > 0) {
                        previewHeight = findHeight;
                        viewWidth = findWidth;
                        previewWidth = findWidth;
                    }
                }
            }
            // The view gets the chosen video size, plus a view width paired with the same height.
            if (viewRef.get() != null) {
                viewRef.get().setVideoSize(previewWidth, previewHeight, viewWidth, previewHeight);
            }
            // The front camera reports facing 1 and the back camera facing 2 to
            // ImageLibrary.setCameraPreviewInfo.
            int rate;
            if (cameraRef.get().isFrontCamera()) {
                // CameraState stores 1 for front and 0 for back, which differs from the value
                // passed to ImageLibrary.
                CameraState.cameraFacing = CameraState.CAMERA_FRONT;
                rate = 1;
            } else {
                CameraState.cameraFacing = CameraState.CAMERA_BACK;
                rate = 2;
            }
            if (rendererRef.get() != null && cameraRef.get() != null) {
                rendererRef.get().setRotation(rotation, cameraRef.get().isFrontCamera());
            }
            if (captureCallbackRef != null && captureCallbackRef.get() != null) {
                captureCallbackRef.get().onCaptureStarted();
            }
            ImageLibrary.getInstance().setCameraPreviewInfo(previewWidth, previewHeight, rate);
        }
    }

    @Override
    public final void removeFocusCallbacks() {
        // Nothing is removed until setHandler has run.
        if (handlerRef != null && handlerRef.get() != null) {
            handlerRef.get().removeCallbacks(runnableRef.get());
        }
    }

    @Override
    public final void onCameraError() {
        // Camera errors reach the capture callback as a bare IOException; without a callback they
        // are dropped.
        if (captureCallbackRef != null && captureCallbackRef.get() != null) {
            captureCallbackRef.get().onCaptureFailed(new IOException());
        }
    }
}
