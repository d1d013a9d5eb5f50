package com.gallevio.imagelib.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.gallevio.baselib.common.AppContext;

import comroidapp.baselib.util.DebugLog;

import java.util.Collections;
import java.util.List;

/**
 * The app's one camera, over android.hardware.Camera. The GL thread opens it and starts its
 * preview once a surface is ready, the UI thread focuses and zooms it, and the renderer closes it
 * on a background thread, so every member that touches the camera holds this object's lock.
 * Parameter getters answer from the open camera, and as "not supported" while it is closed.
 */
public final class CameraManager {
    /** The preview size asked for, landscape as cameras report their sizes. */
    private static final int TARGET_WIDTH = 1280;
    private static final int TARGET_HEIGHT = 720;

    private static CameraManager instance;

    private Camera camera;
    /** -1 until a camera is chosen, and when the device has none. */
    private int cameraId = -1;
    private boolean enabled;
    private PreviewCallback listener;
    private boolean focusLocked;
    private boolean smoothZoom;
    private int zoomTarget;
    private String rendererName;
    /** Looks of the screen that shows the preview; 2 is its dark variant. Set by that screen. */
    int previewMode;
    int themeType;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /** The camera is opened only while enabled. */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void setListener(PreviewCallback listener) {
        this.listener = listener;
    }

    /**
     * Chooses the first camera facing that way, or camera 0 when none does. A camera open under
     * another id is closed, so the next preview opens the new one.
     */
    public synchronized void setFrontFacing(boolean front) {
        int id = findCamera(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        if (id != cameraId) {
            closeCamera();
            cameraId = id;
        }
    }

    private static int findCamera(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    public synchronized int getCameraId() {
        return cameraId;
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public synchronized boolean isFrontCamera() {
        if (cameraId < 0) {
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getTargetWidth() {
        return TARGET_WIDTH;
    }

    public int getTargetHeight() {
        return TARGET_HEIGHT;
    }

    /**
     * The supported preview size nearest the given one: the closest aspect ratio first, then the
     * closest width. Null while the camera is closed.
     */
    public synchronized Camera.Size findPreviewSize(int width, int height) {
        Camera.Parameters parameters = getParameters();
        List<Camera.Size> sizes = parameters != null ? parameters.getSupportedPreviewSizes() : null;
        if (sizes == null) {
            return null;
        }
        float ratio = (float) width / height;
        Camera.Size best = null;
        float bestRatioDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratioDiff = Math.abs((float) size.width / size.height - ratio);
            if (best == null || ratioDiff < bestRatioDiff - 0.01f
                    || (ratioDiff < bestRatioDiff + 0.01f && Math.abs(size.width - width) < Math.abs(best.width - width))) {
                best = size;
                bestRatioDiff = ratioDiff;
            }
        }
        return best;
    }

    /**
     * Opens the camera if needed and previews into the texture at the supported size nearest
     * width x height, with continuous focus where the camera has it; frames go to the callback.
     * The listener then gets that size and the rotation that turns the frames upright, or
     * onCameraError when the camera can't be opened or started.
     */
    public synchronized void startPreview(SurfaceTexture texture, int width, int height, Camera.PreviewCallback callback) {
        try {
            open();
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = findPreviewSize(width, height);
            parameters.setPreviewSize(size.width, size.height);
            if (supports(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            int rotation = getFrameRotation();
            camera.setDisplayOrientation(rotation);
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback(callback);
            camera.startPreview();
            if (listener != null) {
                listener.onPreviewSizeChanged(size.width, size.height, rotation);
            }
        } catch (Exception e) {
            DebugLog.error("camera preview failed", e);
            closeCamera();
            if (listener != null) {
                listener.onCameraError();
            }
        }
    }

    private void open() {
        if (camera != null) {
            return;
        }
        if (!enabled) {
            throw new IllegalStateException("camera not enabled");
        }
        if (cameraId < 0) {
            cameraId = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        if (cameraId < 0) {
            throw new IllegalStateException("no camera");
        }
        camera = Camera.open(cameraId);
    }

    /**
     * The camera's mounting angle against the screen's rotation (the front camera's frames are
     * mirrored by the renderer, so both turn the same way round).
     */
    private int getFrameRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            focusLocked = false;
        }
    }

    /** Stops and closes the camera, and drops a pending focus reset. */
    public synchronized void release() {
        stopPreview();
        closeCamera();
        if (listener != null) {
            listener.removeFocusCallbacks();
        }
    }

    public synchronized Camera.Parameters getParameters() {
        return camera != null ? camera.getParameters() : null;
    }

    public synchronized boolean isZoomSupported() {
        Camera.Parameters parameters = getParameters();
        return parameters != null && parameters.isZoomSupported();
    }

    public synchronized int getMaxZoom() {
        return isZoomSupported() ? getParameters().getMaxZoom() : 0;
    }

    public int getMinZoom() {
        return 0;
    }

    public synchronized int getZoom() {
        Camera.Parameters parameters = getParameters();
        return parameters != null ? parameters.getZoom() : 0;
    }

    /** Held to the camera's range: below it gives the minimum, above it the maximum. */
    public synchronized void setZoom(int zoom) {
        if (!isZoomSupported()) {
            return;
        }
        zoomTarget = Math.max(getMinZoom(), Math.min(zoom, getMaxZoom()));
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(zoomTarget);
        camera.setParameters(parameters);
    }

    public synchronized boolean isSmoothZoomSupported() {
        Camera.Parameters parameters = getParameters();
        return parameters != null && parameters.isSmoothZoomSupported();
    }

    public synchronized void setSmoothZoom(boolean smoothZoom) {
        this.smoothZoom = smoothZoom;
    }

    /** With smooth zoom on, moves the camera gradually to the zoom last set. */
    public synchronized void startSmoothZoom() {
        if (smoothZoom && isSmoothZoomSupported()) {
            camera.startSmoothZoom(zoomTarget);
        }
    }

    /**
     * Focuses and meters on the areas (in the camera's -1000..1000 space, weight 1000) where the
     * camera supports areas: onFocusStart at once, onFocusEnd when the camera has focused, which
     * leaves the focus locked there until resetFocus or cancelAutoFocus.
     */
    public synchronized void requestFocus(Rect focus, Rect metering, final FocusCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(focus, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(metering, 1000)));
            }
            if (supports(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            callback.onFocusStart();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focused) {
                    synchronized (CameraManager.this) {
                        focusLocked = true;
                    }
                    callback.onFocusEnd();
                }
            });
        } catch (RuntimeException e) {
            DebugLog.error("camera focus failed", e);
        }
    }

    /** Back to continuous focus over the whole frame. */
    public synchronized void resetFocus() {
        if (camera == null) {
            return;
        }
        try {
            cancelAutoFocus();
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(null);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(null);
            }
            if (supports(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            DebugLog.error("camera focus reset failed", e);
        }
    }

    public synchronized boolean isFocusLocked() {
        return focusLocked;
    }

    public synchronized void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
        focusLocked = false;
    }

    public synchronized boolean isFaceDetecting() {
        Camera.Parameters parameters = getParameters();
        return parameters != null && parameters.getMaxNumDetectedFaces() > 0;
    }

    public synchronized boolean isSceneModeSupported() {
        Camera.Parameters parameters = getParameters();
        return parameters != null && parameters.getSupportedSceneModes() != null
                && !parameters.getSupportedSceneModes().isEmpty();
    }

    /** The camera API has no timer of its own; the app's self-timer counts down itself. */
    public boolean isTimerSupported() {
        return false;
    }

    /** No optional camera feature is known to this manager. */
    public boolean isFeatureSupported(int feature) {
        return false;
    }

    /** Devices whose camera needs a pause before its preview starts again. */
    public boolean needsDelay() {
        return SpecialDevices.isSpecialDevice();
    }

    public synchronized void setRendererName(String rendererName) {
        this.rendererName = rendererName;
    }

    public int getPreviewMode() {
        return previewMode;
    }

    public int getThemeType() {
        return themeType;
    }

    private static boolean supports(List<String> modes, String mode) {
        return modes != null && modes.contains(mode);
    }
}
