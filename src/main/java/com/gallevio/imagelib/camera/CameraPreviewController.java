/*
 * Drives the camera preview through one of two view types. attachView chooses the backend. A
 * CameraGLView handles filtering, focus and sizing itself. A CameraGLSurfaceView instead gets a
 * CameraGlRenderer built here, the CameraManager singleton, and a CameraCallbackProxy that reports
 * preview sizes back through updateSizes. Most setters forward to whichever backend exists and do
 * nothing when neither was attached. Call attachView first, then setHandler and setReadyListener,
 * because touch focus on the renderer path posts to the handler stored by setHandler.
 */
package com.gallevio.imagelib.camera;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallevio.baselib.surface.VideoRecorder;
import com.gallevio.imagelib.filter.CameraFilterGroup;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;
import jp.co.cyberagent.android.gpuimage.gles.encoder2.TextureMovieEncoder;

public final class CameraPreviewController {
    /**
     * Created only on the CameraGLSurfaceView path, together with cameraListener, so a non-null
     * renderer also means cameraListener is set.
     */
    CameraGlRenderer renderer;
    CameraManager cameraManager;
    private CameraCallbackProxy cameraListener;
    private final Context appContext;
    private CameraGLView cameraGLView;
    private GLSurfaceView glSurfaceView;
    private boolean stopRequested = false;
    boolean enabled = false;
    private boolean recording = false;
    private CameraStateListener interactionCallback = null;
    /**
     * These four sizes are written by updateSizes from the proxy's preview-size callback and stay
     * 0 until that first callback.
     */
    int previewWidth;
    int previewHeight;
    int videoWidth;
    int videoHeight;
    /**
     * Assigned only on the renderer path; onFocusTouch uses it without a null check.
     */
    Handler handler;

    // Stores the sizes as given when the renderer is at 0 or 180 degrees, otherwise swaps width and height.
    static void updateSizes(CameraPreviewController controller, int previewWidth, int previewHeight, int videoWidth, int videoHeight) {
        // A null renderer also takes the swapping branch. For example, 1920x1080 with the renderer
        // at ROTATION_90 stores a preview of 1080x1920.
        if (controller.renderer != null
                && (controller.renderer.rotation == Rotation.NORMAL || controller.renderer.rotation == Rotation.ROTATION_180)) {
            controller.previewWidth = previewWidth;
            controller.previewHeight = previewHeight;
            controller.videoWidth = videoWidth;
            controller.videoHeight = videoHeight;
        } else {
            controller.previewWidth = previewHeight;
            controller.previewHeight = previewWidth;
            controller.videoWidth = videoHeight;
            controller.videoHeight = videoWidth;
        }
    }

    /**
     * Returns the left or top edge of a 100-wide area centred on the value. Where that area would
     * pass ±1000, the result is pinned to 900 or -950. For example, 300 gives 250, 0 gives -50 and
     * -980 gives -950.
     */
    private static int clampFocus(int value, int areaSize) {
        if (Math.abs(value) + 50 > 1000)
            if (value > 0)
                value = 900;
            else
                value = -950;
        else
            value -= 50;
        return value;
    }

    /**
     * Posted 5000 ms after a touch focus ends and removed when a new one starts; the proxy also
     * gets it so removeFocusCallbacks can cancel it.
     */
    Runnable focusResetTask = new Runnable() {
        @Override
        public final void run() {
            if (cameraManager != null)
                cameraManager.resetFocus();
        }
    };

    public CameraPreviewController(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // check support opengles 2.0
        boolean isSupported = activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means 2.0;
        // anything lower makes construction throw.
        if (!isSupported) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Any other SurfaceView subclass leaves both backends null, which turns later forwarding calls
     * into no-ops.
     */
    public final void attachView(SurfaceView surfaceView) {
        if (surfaceView instanceof CameraGLView) {
            cameraGLView = (CameraGLView) surfaceView;
            cameraManager = CameraManager.getInstance();
        } else if (surfaceView instanceof CameraGLSurfaceView) {
            // The filter group starts with a single plain GPUImageFilter.
            renderer = new CameraGlRenderer(new CameraFilterGroup(new ArrayList<GPUImageFilter>(Collections.singletonList(new GPUImageFilter()))), this);
            glSurfaceView = (CameraGLSurfaceView) surfaceView;
            // GLSurfaceView needs the client version and config chooser set before setRenderer,
            // and the render mode after it. With RENDERMODE_WHEN_DIRTY, frames are drawn only when
            // requestRender is called.
            glSurfaceView.setEGLContextClientVersion(2);
            // This asks for 8-bit RGBA with a 16-bit depth buffer and no stencil buffer.
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            glSurfaceView.setRenderer(renderer);
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            cameraManager = CameraManager.getInstance();
            this.cameraManager.setEnabled(true);
            cameraListener = new CameraCallbackProxy(this, renderer, cameraManager, focusResetTask);
            this.cameraManager.setListener(cameraListener);

        }
    }

    public final void requestRender() {
        if (glSurfaceView != null)
            glSurfaceView.requestRender();
    }

    /**
     * On the renderer path, the GLSurfaceView's own onResume must be called, and the renderer is
     * asked to reset after its earlier release.
     */
    public final void resume() {
        if ((glSurfaceView != null) && (renderer != null)) {
            glSurfaceView.onResume();
            renderer.requestReset();
        } else if (cameraGLView != null)
            cameraGLView.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors resume: the renderer path pauses the GL thread and releases the renderer, while the
     * other path releases the CameraGLView.
     */
    public final void pause() {
        if ((glSurfaceView != null) && (renderer != null)) {
            glSurfaceView.onPause();
            renderer.release();
        } else if (cameraGLView != null)
            cameraGLView.release();
    }

    /**
     * Sizes the surface view to the preview scaled by the smaller of two ratios. For example, a
     * 1080x1920 surface and a 1280x720 preview give ratios 720/1080 and 1280/1920, both 0.667, so
     * the view becomes 1280 wide and 720 high. Returns false when nothing changed or no view is
     * attached.
     */
    public final boolean setPreviewSize(int surfaceWidth, int surfaceHeight, boolean preserveAspectRatio, int previewWidth, int previewHeight) {
        boolean resized = true;
        if (glSurfaceView != null) {
            CameraGLSurfaceView surfaceView = (CameraGLSurfaceView) glSurfaceView;
            float widthRatio = surfaceWidth;
            float heightRatio = surfaceHeight;
            float yRatio = previewHeight / widthRatio;
            float xRatio = previewWidth / heightRatio;
            if (yRatio < xRatio)
                xRatio = yRatio;
            // Assumes the view's parent is a RelativeLayout; any other parent makes this cast
            // throw.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            int i = (int) (surfaceWidth * xRatio);
            int j = (int) (xRatio * surfaceHeight);
            // Setting the layout is skipped when the view already has the computed size, so the
            // result reports whether a relayout was requested.
            if ((j == surfaceView.getWidth()) && (i == surfaceView.getHeight()))
                resized = false;
            else {
                layoutParams.height = i;
                layoutParams.width = j;
                surfaceView.setLayoutParams(layoutParams);
            }
        } else if (cameraGLView != null)
            resized = cameraGLView.fitToAspect(surfaceWidth, surfaceHeight, true, previewWidth, previewHeight);
        else
            resized = false;
        return resized;
    }

    public final void setEnabled(boolean enabled) {
        if (cameraGLView != null)
            cameraGLView.skipNextSurfaceChange = enabled;
        this.enabled = enabled;
    }

    public final void setReadyListener(CaptureCallback captureCallback) {
        // A single renderer check also guards cameraListener, because attachView creates both
        // together.
        if (renderer != null) {
            renderer.setCaptureListener(captureCallback);
            cameraListener.setReadyCallback(captureCallback);
        }

        if (cameraGLView != null)
            cameraGLView.setReadyCallback(captureCallback);
    }

    public final void setHandler(Handler handler) {
        if (renderer != null) {
            // The handler is stored only on the renderer path, which is the only path where
            // onFocusTouch posts to it.
            this.handler = handler;
            cameraListener.setHandler(handler);
            renderer.setHandler(handler);
        }
        if (cameraGLView != null)
            cameraGLView.setCameraPreviewHandler(handler);
    }

    public final void setFilter(IFilterInfo filterInfo, int value) {
        if (renderer != null)
            renderer.setFilter(filterInfo, value);
        if (cameraGLView != null)
            cameraGLView.setFilter(filterInfo, value);
    }

    public final void setAlpha(int progress) {
        if (renderer != null)
            renderer.setBlendMix(progress);
        if (cameraGLView != null)
            cameraGLView.setAlphaProgress(progress);
    }

    public final void setLevel(int level) {
        if (renderer != null)
            CameraGlRenderer.noOp();
        if (cameraGLView != null)
            cameraGLView.setFilterStrength(level);
    }

    public final void setBeauty(boolean enabled, int level) {
        if (renderer != null)
            renderer.queueCameraSettings(enabled, level);
        if (cameraGLView != null)
            cameraGLView.setEffectState(enabled, level);
    }

    public final void setStickerVisible(boolean visible) {
        if (renderer != null)
            renderer.queueFaceEnabled(visible);
        if (cameraGLView != null)
            cameraGLView.setDraw2dSticker(visible);
    }

    public final void setDarkCornerEnabled(boolean darkCorner) {
        if (renderer != null)
            renderer.queueFilterMode(darkCorner);
        if (cameraGLView != null)
            cameraGLView.setDarkCorner(darkCorner);
    }

    public final void setFaceShapingLevel(int level) {
        if (renderer != null)
            renderer.setFilterParam(level);
        if (cameraGLView != null)
            cameraGLView.setFaceShaping(level);
    }

    public final void setBigEyeScale(float scale) {
        if (renderer != null)
            this.renderer.queueBigEyeScale(scale);
        if (cameraGLView != null)
            this.cameraGLView.setBigEyeScale(scale);
    }

    public final void setThinFaceScale(float scale) {
        if (renderer != null)
            renderer.queueThinFaceScale(scale);
        if (cameraGLView != null)
            this.cameraGLView.setThinFaceScale(scale);
    }

    public final void setFaceLiquifyEffect(List<FaceLiquify> effects) {
        if (renderer != null)
            renderer.queueFaceLiquify(effects);
        if (cameraGLView != null)
            this.cameraGLView.setFaceLiquifyEffect(effects);
    }

    /**
     * On the renderer path, the camera is released before the renderer is asked to stop.
     */
    public final void release() {
        if (renderer != null) {
            if (cameraManager != null) {
                this.cameraManager.release();
            }
            renderer.requestStop();
        }

        if (cameraGLView != null) {
            cameraGLView.release();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void setVideoEncoder(VideoRecorder videoRecorder) {
        if (renderer != null)
            renderer.setWaterMark(videoRecorder);
        if (cameraGLView != null)
            cameraGLView.setVideoEncoder(videoRecorder);
    }

    /**
     * Recording through a TextureMovieEncoder exists only on the renderer path.
     */
    public final void setEncoder(TextureMovieEncoder mVideoEncoder, File file) {
        if (renderer != null) {
            renderer.startRecording(mVideoEncoder, file);
        }
    }

    /**
     * CameraGLView's saved sizes take precedence; otherwise the values come from updateSizes.
     */
    public final int getVideoWidth() {
        if (cameraGLView != null)
            return this.cameraGLView.getVideoSaveWidth();
        return this.videoWidth;
    }

    public final int getVideoHeight() {
        if (cameraGLView != null)
            return this.cameraGLView.getVideoSavedHeight();
        return this.videoHeight;
    }

    public final int getPreviewWidth() {
        return this.previewWidth;
    }

    public final int getPreviewHeight() {
        return this.previewHeight;
    }

    /**
     * Face info from the renderer wins, then the CameraManager; the default is false.
     */
    public final boolean isFrontFacing() {
        if (renderer != null && renderer.getFaceInfo() != null)
            return renderer.getFaceInfo().isFrontFacing();
        if (cameraManager != null)
            return cameraManager.isFrontCamera();
        return false;
    }

    public final IFilterInfo getCurrentFilterInfo() {
        if (renderer != null)
            return renderer.getFilterInfo();
        if (cameraGLView != null)
            return cameraGLView.getCurrentFilterInfo();
        return null;
    }

    public final void stop() {
        if (cameraGLView != null)
            cameraGLView.surfaceChanging = true;
        this.stopRequested = true;
    }

    public final void setStickerId(int stickerId) {
        if (cameraGLView != null)
            cameraGLView.setStickerId(stickerId);
    }

    public final void restart() {
        pause();
        resume();
    }

    public final boolean isZoomSupported() {
        return (cameraManager != null) && (cameraManager.isZoomSupported());
    }

    public final boolean isSmoothZoomSupported() {
        return (cameraManager != null) && (cameraManager.isSmoothZoomSupported());
    }

    public final boolean isFaceDetecting() {
        return (cameraManager != null) && (cameraManager.isFaceDetecting());
    }

    public final boolean isSceneModeSupported() {
        return (cameraManager != null) && (cameraManager.isSceneModeSupported());
    }

    public final boolean isTimerSupported() {
        return (cameraManager != null) && (cameraManager.isTimerSupported());
    }

    public final void setZoom(int zoomIndex) {
        if (cameraManager != null) {
           cameraManager.setZoom(zoomIndex);
        }
    }

    /**
     * With no CameraManager, the zoom getters report 1.
     */
    public final int getZoom() {
        if (cameraManager != null)
            return cameraManager.getZoom();
        return 1;
    }

    public final boolean isFocusLocked() {
        return (cameraManager != null) && (cameraManager.isFocusLocked());
    }

    public final void cancelAutoFocus() {
        if (cameraManager != null)
            cameraManager.cancelAutoFocus();
    }

    public final int getMaxZoom() {
        if (cameraManager != null)
            return cameraManager.getMaxZoom();
        return 1;
    }

    public final int getMinZoom() {
        if (cameraManager != null)
            return cameraManager.getMinZoom();
        return 1;
    }

    public final void setSmoothZoom(boolean smoothZoom) {
        if (cameraManager != null)
            cameraManager.setSmoothZoom(smoothZoom);
    }

    public final void startSmoothZoom() {
        if (cameraManager != null)
            cameraManager.startSmoothZoom();
    }

    public final void setRecording(boolean recording) {
        this.recording = recording;
    }

    public final boolean isRecording() {
        return this.recording;
    }

    public final void setInteractionCallbackClear(
            CameraStateListener listener) {
        if (cameraGLView != null)
            cameraGLView.setInteractionCallback(null);
        this.interactionCallback = null;
    }

    /**
     * A CameraGLView's own callback takes precedence over the stored field.
     */
    public final CameraStateListener getInteractionCallback() {
        if (this.cameraGLView != null)
            return this.cameraGLView.getInteractionCallback();
        return this.interactionCallback;
    }

    /**
     * Without a CameraGLView, this needs a CameraGLSurfaceView, a CameraManager and a handler from
     * setHandler; any of them missing throws.
     */
    public final void onFocusTouch(float x, float y) {
        if (this.cameraGLView != null)
            this.cameraGLView.focusAt(x, y);
        else {
        	Rect focus = computeFocusRect(x, y);
        	// The metering area is computed exactly like the focus area.
        	Rect meter = computeFocusRect(x, y);
        	cameraManager.requestFocus(focus, meter, new FocusCallback() {
				
				@Override
				public void onFocusStart() {
					// Starting a new focus cancels any pending reset, so only the most recent
					// focus is reset.
					handler.removeCallbacks(focusResetTask);
				}
				
				@Override
				public void onFocusEnd() {
					// Continuous focus is restored 5 seconds after the last focus finishes.
					handler.postDelayed(focusResetTask, 5000L);
				}
			});
        }
    }
    
	// Maps a touch point to a 100x100 area in the camera's -1000..1000 coordinate space.
	private Rect computeFocusRect(float x, float y) {
		// Screen y becomes the rect's left edge, and negated screen x its top edge. For example,
		// in a 1080x1920 view a touch at (270, 480) gives -500 for both axes before negation, so j
		// = -550, k = 450 and the rect is (-550, 450, -450, 550).
		int j = clampFocus(Float.valueOf(y / this.glSurfaceView.getHeight() * 2000.0F - 1000.0F).intValue(), 100);
		int k = clampFocus(Float.valueOf(0.0F - (x / this.glSurfaceView.getWidth() * 2000.0F - 1000.0F)).intValue(), 100);
		// On the front camera, whose preview is shown mirrored, the vertical coordinate is mirrored
		// as well.
		if (isFrontFacing()) {
			// With the same touch on the front camera, y maps to 500, giving j = 450.
			j = clampFocus(Float.valueOf(0.0F - (y / this.glSurfaceView.getHeight() * 2000.0F - 1000.0F)).intValue(), 100);
		}
		// For touches inside the view, clampFocus keeps each edge within -1000..1000.
		return new Rect(j, k, j + 100, k + 100);
	}
}
