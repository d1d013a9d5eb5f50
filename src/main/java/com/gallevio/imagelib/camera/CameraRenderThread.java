package com.gallevio.imagelib.camera;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.surface.EglCore2;
import com.gallevio.baselib.surface.SurfaceOutput;
import com.gallevio.baselib.surface.VideoRecorder;
import com.gallevio.imagelib.filter.CameraFilterGroup;
import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.util.ColorAdjustParams;

import comroidapp.baselib.util.DebugLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;
import jp.co.cyberagent.android.gpuimage.gles.FullFrameRect;
import jp.co.cyberagent.android.gpuimage.gles.Texture2dProgram;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * The render thread behind a CameraGLView: a looper thread that owns the view's EGL window surface
 * and the camera's SurfaceTexture. The view's messages reach it through its RenderHandler (see
 * that class for the codes). The camera opens on this thread, so its preview frames arrive here;
 * each is turned from YUV into an RGBA texture and drawn through the filter group and the face
 * layer, as CameraGlRenderer does on the GLSurfaceView path. While the surface is there, a
 * FaceDetectionThread reads the face data kept here and feeds the face layer.
 */
final class CameraRenderThread extends Thread implements Camera.PreviewCallback {
    private static final float[] CUBE = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};

    private final CameraGLView view;
    private final Object readyLock = new Object();
    private RenderHandler renderHandler;
    private boolean ready;

    private EglCore2 eglCore;
    private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;
    private SurfaceOutput recorderOutput;
    private VideoRecorder videoRecorder;
    private FullFrameRect cameraTexRect;
    private FaceDetectionThread faceDetection;
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    private IntBuffer rgbaBuffer;
    private CameraFilterGroup filter;
    private IFilterInfo currentFilterInfo;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean previewActive;
    private boolean darkCorner;
    private int faceLiquifyMode;
    private Bundle backFilterOffsets;
    private MediaPlayer musicPlayer;

    Rotation displayRotation = Rotation.ROTATION_270;
    SurfaceTexture cameraTexture;
    FilterManager filterManager;
    Handler mainHandler;
    CameraEventListener listener;
    boolean initialized;
    boolean landmarkMode;
    boolean effectEnabled = true;
    int mode;

    /** Face data for up to 4 faces, guarded by faceShapePoints; stopped flags a new set. */
    final float[][] faceShapePoints = new float[4][150];
    final float[][] faceTransforms = new float[4][4];
    boolean stopped;
    int frameCounter;
    boolean mirrored;
    FaceLayer faceLayer;
    int frameWidth;
    int frameHeight;
    int outputWidth;
    int outputHeight;
    int textureId = OpenGlUtils.NO_TEXTURE;
    final float[] faceDegrees = new float[4];
    final Matrix previewMatrix = new Matrix();
    final float[][] eyeTransforms = new float[4][4];

    CameraRenderThread(CameraGLView view) {
        super("CameraRenderThread");
        this.view = view;
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        setRotation(270, false);
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (readyLock) {
            renderHandler = new RenderHandler(this);
            ready = true;
            readyLock.notifyAll();
        }
        Looper.loop();
    }

    /** Blocks until run() has made the handler. */
    void awaitReady() {
        synchronized (readyLock) {
            while (!ready) {
                try {
                    readyLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    RenderHandler getRenderHandler() {
        synchronized (readyLock) {
            return renderHandler;
        }
    }

    void setListener(CameraEventListener listener) {
        this.listener = listener;
    }

    /** While inactive, camera frames are not drawn; drawNow draws the last one at once. */
    void setPreviewActive(boolean active, boolean drawNow) {
        previewActive = active;
        if (active && drawNow) {
            renderHandler.postTimestamp(System.nanoTime());
        }
    }

    /** Stops the camera preview from this thread; a later surface change starts it again. */
    void sendPauseMessage() {
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                previewActive = false;
                CameraManager.getInstance().stopPreview();
            }
        });
    }

    int getSurfaceWidth() {
        return surfaceWidth;
    }

    int getSurfaceHeight() {
        return surfaceHeight;
    }

    /** The rotation that turns camera frames upright; the front camera's frames are mirrored too. */
    void setRotation(int rotation, boolean frontFacing) {
        displayRotation = Rotation.fromInt(rotation);
        mirrored = frontFacing;
        textureBuffer.clear();
        textureBuffer.put(TextureRotationUtil.getRotation(displayRotation, false, frontFacing)).position(0);
    }

    MediaPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /** The face detector turns the dark corner on while it sees faces and off when it sees none. */
    void setDarkCornerEnabled(final boolean enabled, boolean force) {
        if (enabled == darkCorner && !force) {
            return;
        }
        darkCorner = enabled;
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.setDarkCorner(enabled && filterManager != null && filterManager.isDarkCorner());
                }
            }
        });
    }

    // 1: the view is gone: stop detecting, close the camera and let GL and the looper go.
    void release() {
        if (faceDetection != null) {
            faceDetection.stopDetection();
            faceDetection = null;
        }
        CameraManager.getInstance().release();
        onDrawFrame();
        if (filter != null) {
            filter.destroy();
            filter = null;
        }
        if (cameraTexRect != null) {
            cameraTexRect.release(true);
            cameraTexRect = null;
        }
        if (cameraTexture != null) {
            cameraTexture.release();
            cameraTexture = null;
        }
        if (faceLayer != null) {
            faceLayer.surfaceDestroyed();
            faceLayer = null;
        }
        if (recorderOutput != null) {
            recorderOutput.release();
            recorderOutput = null;
        }
        if (eglCore != null) {
            eglCore.makeNothingCurrent();
            eglCore.release();
            eglCore = null;
        }
        Looper.myLooper().quit();
    }

    // 2: a window surface on the view, the camera's texture and the GL objects drawn with.
    void onSurfaceCreated(SurfaceHolder holder) {
        if (eglCore == null) {
            eglCore = new EglCore2(null, EglCore2.FLAG_RECORDABLE);
        }
        windowSurface = eglCore.createWindowSurface(holder.getSurface());
        eglCore.makeCurrent(windowSurface);
        if (cameraTexRect == null) {
            cameraTexRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            cameraTexture = new SurfaceTexture(cameraTexRect.createTextureObject());
            filter = new CameraFilterGroup(new ArrayList<GPUImageFilter>(Collections.singletonList(new GPUImageFilter())));
            filter.init();
            faceLayer = new FaceLayer();
        }
    }

    // 3: sizes, then the camera previews into the texture and faces are looked for.
    void onSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        filter.onOutputSizeChanged(width, height);
        faceLayer.surfaceChanged(width, height, width, height);
        previewActive = true;
        startCamera();
        if (faceDetection == null) {
            faceDetection = new FaceDetectionThread(this);
            faceDetection.startDetection(false);
        }
    }

    private void startCamera() {
        CameraManager cameraManager = CameraManager.getInstance();
        cameraManager.setFrontFacing(CameraState.cameraFacing == CameraState.CAMERA_FRONT);
        cameraManager.startPreview(cameraTexture, cameraManager.getTargetWidth(), cameraManager.getTargetHeight(), this);
    }

    // 4: the view's surface is gone; nothing is drawn until the next one.
    void onDrawFrame() {
        previewActive = false;
        if (eglCore != null && windowSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.makeNothingCurrent();
            eglCore.releaseSurface(windowSurface);
            windowSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    // 5: draws the frame last converted.
    void requestScreenshot() {
        if (!previewActive || windowSurface == EGL14.EGL_NO_SURFACE || textureId == OpenGlUtils.NO_TEXTURE) {
            return;
        }
        eglCore.makeCurrent(windowSurface);
        draw();
        eglCore.swapBuffers(windowSurface);
        if (videoRecorder != null) {
            if (recorderOutput == null) {
                recorderOutput = new SurfaceOutput(eglCore, videoRecorder.getInputSurface(), false);
            }
            recorderOutput.makeCurrent();
            draw();
            recorderOutput.swapBuffers();
            videoRecorder.notifyFrameAvailable();
            eglCore.makeCurrent(windowSurface);
        }
    }

    private void draw() {
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
        if (effectEnabled && faceLayer != null) {
            faceLayer.onDraw(0);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (rgbaBuffer == null || frameWidth != size.width || frameHeight != size.height) {
            rgbaBuffer = IntBuffer.allocate(size.width * size.height);
            frameWidth = size.width;
            frameHeight = size.height;
            previewMatrix.reset();
            previewMatrix.postScale((float) outputHeight / frameWidth, (float) outputWidth / frameHeight);
        }
        if (!previewActive || windowSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        eglCore.makeCurrent(windowSurface);
        GPUImageNativeLibrary.YUVtoRBGA(data, size.width, size.height, rgbaBuffer.array());
        textureId = OpenGlUtils.loadTexture(rgbaBuffer, size, textureId);
        requestScreenshot();
    }

    // 6: the filter group for this filter, built as CameraGlRenderer.applyFilter builds it.
    void setFilter(IFilterInfo info, int filterId, boolean groupMode) {
        if (info == null || (currentFilterInfo != null && info.getCode() == currentFilterInfo.getCode())) {
            return;
        }
        currentFilterInfo = info;
        if (filterManager == null) {
            filterManager = new FilterManager(AppContext.getContext());
            filterManager.setCameraMode(true);
            filterManager.setAutoAdjust(false);
            filterManager.setFaceDetection(true);
            filterManager.setRealtime(true);
            filterManager.setColorAdjustParams(new ColorAdjustParams());
        }
        filterManager.setCategory(info.getCategory());
        filterManager.setFilterInfo(info);
        filterManager.setRotation(displayRotation.asInt(), false, mirrored);
        filterManager.setCaptureMode(false);
        rebuildFilter();
    }

    private void rebuildFilter() {
        if (filter != null) {
            filter.destroy();
        }
        IFilterInfo info = filterManager.getFilterInfo();
        filter = info instanceof CloudFilterInfo
                ? filterManager.createCloudFilter((CloudFilterInfo) info, frameWidth, frameHeight, filterManager.isExtended(), false)
                : filterManager.createFilter(filterManager.getFilterSource(), frameWidth, frameHeight, filterManager.isExtended(), false);
        filter.setDarkCorner(darkCorner && filterManager.isDarkCorner());
        filter.init();
        filter.onOutputSizeChanged(outputWidth, outputHeight);
    }

    // 7
    void setVideoRecorder(VideoRecorder recorder) {
        videoRecorder = recorder;
        if (recorder == null && recorderOutput != null) {
            recorderOutput.release();
            recorderOutput = null;
        }
    }

    // 8: a focus at a point of the view.
    void computeFocusPoint(int x, int y) {
        view.focusAt(x, y);
    }

    // 9: how much of the filter shows over the plain frame, 0..100.
    void setFaceIndex(Integer mix) {
        if (filterManager != null) {
            filterManager.setMix(mix);
            rebuildFilter();
        }
    }

    // 10
    void setFaceLayerVisible(Boolean darkCorner) {
        if (filterManager != null) {
            filterManager.setDarkCorner(darkCorner);
            rebuildFilter();
        }
    }

    // 11: the camera starts previewing again after restartPreview stopped it.
    void prepareToPause() {
        previewActive = windowSurface != EGL14.EGL_NO_SURFACE;
        startCamera();
    }

    // 12
    void setFaceLiquifyMode(Integer mode) {
        faceLiquifyMode = mode;
    }

    // 15
    void setFaceFeatureScale(Integer faceShapeMode) {
        if (filterManager != null && filterManager.getFaceShapeMode() != faceShapeMode) {
            filterManager.setFaceShapeMode(faceShapeMode);
            rebuildFilter();
        }
    }

    // 16
    void setBigEyeScale(float scale) {
        if (filterManager != null) {
            filterManager.setBigEyeScale(scale);
            rebuildFilter();
        }
    }

    // 17
    void setThinFaceScale(float scale) {
        if (filterManager != null) {
            filterManager.setThinFaceScale(scale);
            rebuildFilter();
        }
    }

    // 18
    void setBackFilterOffsets(Bundle offsets) {
        backFilterOffsets = offsets;
    }

    // 19
    void setFaceLiquifyList2(List<FaceLiquify> list) {
        if (filterManager != null) {
            filterManager.setFaceLiquifyList(list);
            rebuildFilter();
        }
    }
}
