/*
 * Renders a camera preview through a GPUImage filter group and a face-effect layer on a
 * GLSurfaceView, and can also feed the result to a video encoder and a watermark surface. Frames
 * come in two ways: onPreviewFrame uploads the camera's YUV bytes as an RGBA texture through a
 * queued task, and onFrameAvailable only counts frames. onSurfaceChanged must run before drawing,
 * because it works out the output size, starts the preview and builds the seven-slot framebuffer
 * ring, the EGL helpers and the face layer that onDrawFrame uses. onDrawFrame waits for at least
 * two counted frames, runs the queued tasks, then draws either straight to the screen or into a
 * ring slot that it copies to the screen and hands to the encoder or overlay. Other threads change
 * renderer state only by enqueuing Runnables, which the GL thread runs before drawing
 * (pendingTasks) or after drawing (afterDrawTasks).
 */
package com.gallevio.imagelib.camera;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.ThreadPools;
import com.gallevio.baselib.surface.EglCore2;
import com.gallevio.baselib.surface.SurfaceOutput;
import com.gallevio.baselib.surface.VideoRecorder;
import com.gallevio.baselib.watermark.WatermarkRegistry;
import com.gallevio.imagelib.ImageLibrary;
import com.gallevio.imagelib.filter.CameraFilterGroup;
import com.gallevio.imagelib.filter.FilterManager;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.util.ColorAdjustParams;

import comroidapp.baselib.util.DebugLog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBigEyeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEffectFaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFacePointsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFaceRectFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.GPUImageThinFaceFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;
import jp.co.cyberagent.android.gpuimage.gles.FullFrameRect;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Texture2dProgram;
import jp.co.cyberagent.android.gpuimage.gles.encoder2.TextureMovieEncoder;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;
import jp.co.cyberagent.android.gpuimage.util.VideoToFrames;

/**
 * Acts as the camera's preview-byte callback, as the SurfaceTexture frame listener and as the
 * GLSurfaceView renderer, so three threads' callbacks meet in this one object and share its
 * fields.
 */
public final class CameraGlRenderer implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback, GLSurfaceView.Renderer {
    /**
     * onSurfaceChanged calls notifyAll on this lock once the surface-sized objects are rebuilt.
     */
    private final Object surfaceLock = new Object();
    Handler handler;
    /**
     * A value of -1 means no RGBA preview texture exists; the preview task passes the current id
     * to OpenGlUtils.loadTexture and keeps the id it returns, and release deletes it and restores
     * -1.
     */
    int cameraTexture = -1;
    private SurfaceTexture surfaceTexture = null;
    /**
     * Starts at 270 degrees; for 90 and 270 the preview task swaps the output width and height
     * when fitting the preview, and setRotation replaces it.
     */
    Rotation rotation = Rotation.ROTATION_270;
    boolean flipX;
    boolean flipY;
    boolean frontFacing;
    /**
     * CENTER_INSIDE by default, so the preview task shrinks the quad rather than cropping texture
     * coordinates unless this is set to CENTER_CROP.
     */
    GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_INSIDE;
    /**
     * Holds the eight floats of the drawn quad; the preview task rewrites it whenever the preview
     * width changes.
     */
    final FloatBuffer vertexBuffer;
    /**
     * Holds the matching texture coordinates; it stays empty until the first preview task fills
     * it.
     */
    final FloatBuffer textureBuffer;
    private FaceInfoHolder faceInfo;
    private FullFrameRect cameraTexRect;
    /**
     * Array.newInstance with dimensions {4, 150} builds the same shape as new float[4][150]; the
     * three arrays below follow the same pattern with 4x4 and 4x1.
     */
    float[][] faceLandmarks = (float[][]) Array.newInstance(Float.TYPE, new int[]{4, 150});
    float[][] projectionMatrix = (float[][]) Array.newInstance(Float.TYPE, new int[]{4, 4});
    float[][] viewMatrix = (float[][]) Array.newInstance(Float.TYPE, new int[]{4, 4});
    float[][] faceScalars = (float[][]) Array.newInstance(Float.TYPE, new int[]{4, 1});
    boolean texturePending = true;
    private byte[] previewData;
    private int activeTextureId;
    /**
     * Draw tasks queued from other threads and run at the start of onDrawFrame; the queue object
     * is also the lock guarding it.
     */
    private final Queue<Runnable> pendingTasks;
    /**
     * Tasks run at the end of onDrawFrame, after the frame is drawn, so the recorder and watermark
     * state changes between frames.
     */
    private final Queue<Runnable> afterDrawTasks;
    private int frameIndex = 0;
    private int cameraTextureId = -1;
    int previewWidth;
    int previewHeight;
    private int[] previewSize = new int[]{0, 0};
    /**
     * Points at the very same array object as previewSize, so a write through either name is seen
     * through the other.
     */
    private int[] previewSizeAlias = this.previewSize;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean settingsSet = false;
    private boolean mirrorFlag = false;

    private boolean faceEnabled = true;
    private boolean paused = false;

    /**
     * Counts camera frames from both callbacks, up to 10; onDrawFrame will not draw until it
     * reaches 2, and onSurfaceChanged and release reset it.
     */
    int initFrames = 0;
    final Object frameLock = new Object();
    /**
     * Sized width * height ints from the first preview frame that has a size; the preview task
     * writes the converted RGBA pixels into its backing array.
     */
    IntBuffer previewBuffer;
    /**
     * True at construction; when set, onDrawFrame rebuilds the SurfaceTexture before drawing, and
     * recreateSurfaceTexture clears it.
     */
    boolean needSwitchTexture = true;
    /**
     * Set by requestReset and cleared by the next onFrameAvailable.
     */
    boolean resetPending;
    /**
     * Output size chosen by configureFrameAspect; the ring textures, viewport and filter output
     * size all use it instead of the surface size.
     */
    int outputWidth;
    int outputHeight;
    int cameraOrientation = 0;
    /**
     * Maps preview-pixel coordinates to output-pixel coordinates; rebuilt by the preview task
     * whenever the preview width changes.
     */
    Matrix previewMatrix = new Matrix();

    /**
     * Keyed by ring texture id, it holds the SurfaceTexture timestamp of the frame last drawn into
     * that texture, so the encoder can look up when a delayed frame was captured.
     */
    private Map<Integer, Long> timestampMap = new HashMap();
    /**
     * Counts offscreen frames; its value modulo 7 picks the ring slot, and release uses it as a
     * frame count for the offscreen fps report.
     */
    private int ringCounter;

    private int fpsCounterA;
    private int fpsCounterB;

    private FullFrameRect drawRect;
    private boolean filterFlag;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    SurfaceOutput overlayRenderer;
    VideoRecorder overlaySource;
    private EGL10 egl;
    private EGLDisplay eglDisplay;
    private boolean filterLocked;
    private String glRenderer;
    private boolean recording;
    private boolean released;
    private boolean started;
    private boolean captured;
    private boolean switching;
    private boolean configured;
    private EglCore2 eglCore;
    /**
     * Last mode passed to applyFilter: 1 turns dark corners on, 0 keeps the filter manager's
     * setting, any other value turns them off.
     */
    private int filterMode;
    private IFilterInfo currentFilterInfo;
    private int filterId;
    FaceLayer faceLayer;
    FilterManager filterManager;
    CameraFilterGroup filter;
    /**
     * A value of -1 means no face shape mode is waiting; setFilterParam stores one here when no
     * filter manager exists yet, and applyFilter applies it when it creates one.
     */
    int pendingFilterParam = -1;
    /**
     * -1 (or null for the list below) means nothing is waiting; the setters store a value here
     * when the current filter is not a GPUImageFilterGroup, and applyFilter replays it after
     * building a new filter.
     */
    private float pendingBigEyeScale = -1.0F;
    private float pendingThinFaceScale = -1.0F;
    private List<FaceLiquify> pendingFaceLiquify = null;
    /**
     * Clear colour set in onSurfaceCreated; clearFrame later overrides it with white on each
     * frame.
     */
    private float clearRed = 0.0F;
    private float clearGreen = 0.0F;
    private float clearBlue = 0.0F;

    private boolean filterDirtyFlag;
    /**
     * Divides nanosecond totals into milliseconds; 1000 * timeScale / (nanoseconds per frame)
     * gives frames per second, so 33,333,333 ns per frame gives 1e9 / 3.33e7 = 30.
     */
    static float timeScale = 1.0E6F;
    /**
     * Full-screen quad in normalized device coordinates, in triangle-strip order: bottom-left,
     * bottom-right, top-left, top-right.
     */
    static final float[] CUBE = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    private int lastFilterIndex = -1;
    /**
     * Set to true by the first offscreen frame and never set back to false in this class, so once
     * the ring path has run, every later frame takes it.
     */
    private boolean offscreenPending = false;
    private int lastTextureSlot = -1;
    private int prevTextureSlot = -1;

    /**
     * Texture and framebuffer ids of the ring, paired by index; -1 marks a slot that has no GL
     * object.
     */
    private int[] textureIds;
    private int[] framebufferIds;
    private boolean hasDrawn;
    /**
     * Source of render requests, preview and video sizes, recording state and the one-shot enabled
     * flag that onSurfaceChanged consumes.
     */
    private CameraPreviewController settings;
    /**
     * Set in the static block; true on API 17 and later, where EGL14 is available.
     */
    private static final boolean SUPPORTS_EGL14;
    /**
     * Set to identity in onSurfaceCreated and passed to each drawFrame and to the encoder; the
     * SurfaceTexture transform is read into a local array, not into this one.
     */
    private final float[] texMatrix = new float[16];
    private boolean hasInitialized;
    boolean filterDirty = false;
    /**
     * The last filter-change task queued by setFilter, kept so a later call can take it out of the
     * queue if it has not run yet.
     */
    private Runnable pendingFilterTask = null;
    /**
     * Set by requestStop; after that onPreviewFrame stops requesting renders.
     */
    private boolean stopping = false;

    /**
     * Set by the task that requestStop queues; onDrawFrame then reads back the drawn frame, clears
     * it and tells the listener.
     */
    boolean captureRequested = false;
    private CaptureCallback captureListener;

    File outputFile;
    TextureMovieEncoder movieEncoder;
    private VideoToFrames frameDecoder = null;

    private boolean profiling = false;
    private int frameCounter = 0;
    private float fpsStartTime = 0.0F;
    private float fpsFrameCount = 0.0F;

    private long lastLogTime = 0L;
    private long apiCostSum = 0L;
    private long filterCostSum = 0L;
    private long stickerCostSum = 0L;
    private long faceCostSum = 0L;
    private long recordCostSum = 0L;
    private long totalCostSum = 0L;

    private IntBuffer readBuffer = null;
    private ReferenceQueue refQueue = new ReferenceQueue();

    /**
     * The filter given here is drawn until the first applyFilter replaces it; GL work stays in
     * onSurfaceCreated, so construction can happen off the GL thread.
     */
    public CameraGlRenderer(CameraFilterGroup filter, CameraPreviewController settings) {
        this.filter = filter;
        this.settings = settings;
        this.pendingTasks = new LinkedList();
        this.afterDrawTasks = new LinkedList();
        // Eight floats at four bytes each gives a 32-byte direct buffer in native byte order, the
        // layout GL reads vertex data from.
        this.vertexBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(CUBE).position(0);
        // Sized from TEXTURE_NO_ROTATION but left unfilled; the preview task fills it before the
        // first draw that uses it.
        this.textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureIds = new int[7];
        this.framebufferIds = new int[7];

        // Marking every slot -1 lets releaseFrameBuffers, which deletes only positive ids, run
        // safely before any slot exists.
        for (int i = 0; i < 7; ++i) {
            this.textureIds[i] = -1;
            this.framebufferIds[i] = -1;
        }

    }

    /**
     * Runs on the camera's callback thread: it stores the frame, counts it for onDrawFrame's
     * startup wait and queues one GL task that converts and uploads it. A frame whose preview size
     * cannot be read is dropped entirely, without a render request.
     */
    @Override
    public final void onPreviewFrame(final byte[] data, Camera camera) {
        Camera.Size size = null;

        try {
            // getParameters can throw while the camera is closing; size then stays null and
            // everything below is skipped.
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            DebugLog.log("[onPreviewFrame] Failed to get preview size");
        }

        if (size != null) {
            // Allocated once from the first size seen and not resized later.
            if (this.previewBuffer == null) {
                this.previewBuffer = IntBuffer.allocate(size.width * size.height);
            }

            this.previewData = data;
            // Only the first ten frames are counted; notify wakes onDrawFrame if it is blocked
            // waiting for the count to reach 2.
            if (this.initFrames < 10) {
                synchronized (this.frameLock) {
                    ++this.initFrames;
                    this.frameLock.notify();
                }
            }

            // A new conversion task is queued only when no task is waiting, so frames that arrive
            // before the GL thread drains the queue are not uploaded; the data captured below is
            // the frame this task converts.
            if (this.pendingTasks.isEmpty()) {
                final Camera.Size frameSize = size;
                this.enqueueDrawTask(new Runnable() {
                    public final void run() {
                        // Converts the NV-style camera bytes to RGBA in previewBuffer's backing
                        // array, then uploads them into cameraTexture, reusing the existing id
                        // when there is one.
                        GPUImageNativeLibrary.YUVtoRBGA(data, frameSize.width, frameSize.height, previewBuffer.array());
                        cameraTexture = OpenGlUtils.loadTexture(previewBuffer, frameSize, cameraTexture);
                        // Geometry is recomputed only when the frame width changes; setRotation
                        // sets previewWidth to 0 so the next frame forces a recompute.
                        if (previewWidth != frameSize.width) {
                            float oW = outputWidth;
                            float oH = outputHeight;
                            previewWidth = frameSize.width;
                            previewHeight = frameSize.height;
                            // At 90 or 270 degrees the preview lies sideways relative to the
                            // output, so the output sides are swapped before they are compared
                            // with the preview sides.
                            if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
                                oW = outputHeight;
                                oH = outputWidth;
                            }

                            // Scales the preview to cover the output. Example: output 1080x1920 at
                            // 270 degrees gives oW=1920, oH=1080; a 640x480 preview gives scale
                            // max(3, 2.25)=3, out size 1920x1440, ratioWidth 1 and ratioHeight
                            // 1440/1080=1.333.
                            float scale = Math.max(oW / previewWidth, oH / previewHeight);
                            int outWidth = Math.round(previewWidth * scale);
                            int outHeight = Math.round(previewHeight * scale);
                            float ratioWidth = outWidth / oW;
                            float ratioHeight = outHeight / oH;
                            float[] cube = CUBE;
                            float[] tcBuffer = TextureRotationUtil.getRotation(rotation, flipX, flipY);
                            // CENTER_CROP keeps the full quad and trims texture coordinates: with
                            // ratioHeight 1.333, distVertical = (1 - 0.75) / 2 = 0.125, so each
                            // vertical coordinate moves to 0.125 or 0.875, cutting 12.5% from each
                            // edge.
                            if (scaleType == GPUImage.ScaleType.CENTER_CROP) {
                                float distHorizontal = (1.0F - 1.0F / ratioWidth) / 2.0F;
                                float distVertical = (1.0F - 1.0F / ratioHeight) / 2.0F;
                                tcBuffer = new float[]{CameraGlRenderer.flipCoord(tcBuffer[0], distHorizontal), CameraGlRenderer.flipCoord(tcBuffer[1], distVertical), CameraGlRenderer.flipCoord(tcBuffer[2], distHorizontal), CameraGlRenderer.flipCoord(tcBuffer[3], distVertical), CameraGlRenderer.flipCoord(tcBuffer[4], distHorizontal), CameraGlRenderer.flipCoord(tcBuffer[5], distVertical), CameraGlRenderer.flipCoord(tcBuffer[6], distHorizontal), CameraGlRenderer.flipCoord(tcBuffer[7], distVertical)};
                            } else {
                                // Any other scale type keeps the full texture and shrinks the
                                // quad: x is divided by ratioHeight and y by ratioWidth, so with
                                // the example ratios x spans ±0.75 and y stays ±1.
                                cube = new float[]{CUBE[0] / ratioHeight, CUBE[1] / ratioWidth, CUBE[2] / ratioHeight, CUBE[3] / ratioWidth, CUBE[4] / ratioHeight, CUBE[5] / ratioWidth, CUBE[6] / ratioHeight, CUBE[7] / ratioWidth};
                            }

                            // Each buffer is cleared, refilled and rewound to position 0 so the
                            // next draw reads from the start.
                            vertexBuffer.clear();
                            vertexBuffer.put(cube).position(0);
                            textureBuffer.clear();
                            textureBuffer.put(tcBuffer).position(0);
                            // Centres the preview on the origin, rotates it, mirrors x for the
                            // front camera, flips y, scales to the output and moves it to the
                            // output centre. Example: preview 1280x720 at 270 degrees with output
                            // 1080x1920 scales by 1920/1280 and 1080/720 (both 1.5), and the
                            // preview centre (640, 360) lands on (540, 960).
                            previewMatrix.reset();
                            // Integer division halves the sizes before the float translate, so an
                            // odd width loses half a pixel.
                            previewMatrix.postTranslate(-previewWidth / 2, -previewHeight / 2);
                            previewMatrix.postRotate(rotation.asInt());
                            previewMatrix.postScale(frontFacing ? -1.0F : 1.0F, -1.0F);
                            if (rotation != Rotation.ROTATION_270 && rotation != Rotation.ROTATION_90) {
                                previewMatrix.postScale((float) outputWidth / (float) previewWidth, (float) outputHeight / (float) previewHeight);
                            } else {
                                previewMatrix.postScale((float) outputHeight / (float) previewWidth, (float) outputWidth / (float) previewHeight);
                            }

                            previewMatrix.postTranslate(outputWidth / 2, outputHeight / 2);
                        }

                    }
                });
            }

            // Asks for a draw for every frame that had a size, until requestStop sets stopping.
            if (this.settings != null && !this.stopping) {
                this.settings.requestRender();
            }
        }

    }

    /**
     * Creates the GL objects that do not depend on the surface size: the external-texture program
     * and texture that the SurfaceTexture is built on, an identity texture matrix, the clear
     * colour and the filter's own GL state. Setting firstFrame makes onDrawFrame poll rather than
     * block until camera frames arrive.
     */
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        CameraManager.getInstance().setRendererName(gl.glGetString(GL10.GL_RENDERER));
        this.cameraTexRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        this.cameraTextureId = this.cameraTexRect.createTextureObject();
        android.opengl.Matrix.setIdentityM(this.texMatrix, 0);
        this.recreateSurfaceTexture();
        GLES20.glClearColor(this.clearRed, this.clearGreen, this.clearBlue, 1.0F);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        this.filter.init();
        this.firstFrame = true;
    }

    /**
     * Needs cameraTextureId from onSurfaceCreated; the old SurfaceTexture is released first, so
     * anything still holding it stops getting frames.
     */
    private void recreateSurfaceTexture() {
        this.needSwitchTexture = false;
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }

        this.surfaceTexture = new SurfaceTexture(this.cameraTextureId);
    }

    /**
     * Rebuilds everything tied to the surface size. When settings.enabled is true the flag is
     * consumed and this call does nothing else, so only the next surface change runs the setup
     * below.
     */
    @Override
    @TargetApi(17)
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        if (this.settings.enabled) {
            this.settings.enabled = false;
        } else {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            GLES20.glClearColor(0.153F, 0.153F, 0.153F, 1.0F);
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            this.previewData = null;
            // With a sticker selected the count starts at 2, so onDrawFrame's wait loop passes at
            // once; otherwise it waits for two fresh camera frames.
            if (CameraState.selectedSticker != null) {
                this.initFrames = 2;
            } else {
                this.initFrames = 0;
            }

            CameraManager cameraMgr = CameraManager.getInstance();
            if (cameraMgr != null) {
                // cameraFacing 1 is treated as the front camera.
                cameraMgr.setFrontFacing(CameraState.cameraFacing == 1);
                // The output size must be known before the preview starts, because the rest of
                // this method sizes the ring, viewport and face layer from it.
                this.configureFrameAspect(CameraManager.getInstance(), width, height);
                cameraMgr.startPreview(this.surfaceTexture, cameraMgr.getTargetWidth(), cameraMgr.getTargetHeight(), this);
                // Requires the SurfaceTexture made in onSurfaceCreated; the listener feeds
                // onFrameAvailable, which counts frames for the startup wait.
                this.surfaceTexture.setOnFrameAvailableListener(this);
            }

            // From here width and height mean the output size, so the ring textures match what the
            // filter renders rather than the screen.
            width = this.outputWidth;
            height = this.outputHeight;
            // Freeing the old ring first keeps repeated surface changes from piling up textures
            // and framebuffers.
            this.releaseFrameBuffers();

            // ring of offscreen framebuffers used while recording or streaming
            for (int i = 0; i < 7; ++i) {
                // Each slot gets an RGBA texture of the output size with no initial data, nearest
                // minifying, linear magnifying and edge clamping, attached as colour attachment 0
                // of a new framebuffer; an incomplete framebuffer is reported and throws, and the
                // default framebuffer is bound again after each slot.
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                GlUtil.checkGlError("glGenTextures");
                this.textureIds[i] = ids[0];
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[i]);
                GlUtil.checkGlError("glBindTexture " + this.textureIds[i]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (Buffer) null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_NEAREST);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GlUtil.checkGlError("glTexParameter");
                GLES20.glGenFramebuffers(1, ids, 0);
                GlUtil.checkGlError("glGenFramebuffers");
                this.framebufferIds[i] = ids[0];
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferIds[i]);
                GlUtil.checkGlError("glBindFramebuffer " + this.framebufferIds[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureIds[i], 0);
                GlUtil.checkGlError("glFramebufferTexture2D");
                int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
                if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    ImageLibrary.getInstance().reportFramebufferError(width, height, status);
                    throw new RuntimeException("Framebuffer not complete, status=" + status + ", width = " + width + ", height = " + height);
                }

                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GlUtil.checkGlError("prepareFramebuffer done");
            }

            // The TEXTURE_2D program draws ordinary 2D textures, which is what the ring slots are,
            // unlike the external program used for the SurfaceTexture.
            if (this.drawRect != null) {
                this.drawRect.release(true);
            }

            this.drawRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            // On API 17 and later the current EGL display, context and draw surface are saved so
            // that onDrawFrame can switch back to the view after drawing into the overlay surface.
            if (SUPPORTS_EGL14) {
                this.egl = (EGL10) EGLContext.getEGL();
                this.eglDisplay = this.egl.eglGetCurrentDisplay();
                this.eglContext = this.egl.eglGetCurrentContext();
                this.eglSurface = this.egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
                if (this.overlayRenderer != null) {
                    this.overlayRenderer.release();
                    this.overlayRenderer = null;
                }

                // Releasing the old EglCore2 may change what is current on this thread, so the
                // saved view context and surface are made current again before a new core is built
                // on the current context.
                if (this.eglCore != null) {
                    this.eglCore.release();
                    this.eglCore = null;
                    this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
                }

                this.eglCore = new EglCore2(EGL14.eglGetCurrentContext(), 1);
            }

            // The filter is bound and told the output size here because, until applyFilter builds
            // another filter, this is the one onDrawFrame draws.
            GLES20.glUseProgram(this.filter.getProgram());
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            this.filter.onOutputSizeChanged(this.outputWidth, this.outputHeight);
            // The face layer is rebuilt for each surface change and gets both the output size it
            // draws at and the real surface size.
            if (this.faceLayer != null) {
                this.faceLayer.surfaceDestroyed();
            }

            this.faceLayer = new FaceLayer();
            this.faceLayer.surfaceChanged(this.outputWidth, this.outputHeight, this.surfaceWidth, this.surfaceHeight);
            synchronized (this.surfaceLock) {
                this.surfaceLock.notifyAll();
            }

            // Kept for the fps reports sent from onDrawFrame and release.
            this.glRenderer = gl.glGetString(GL10.GL_RENDERER);
        }
    }

    /**
     * Runs on the GL thread for each render request. After the startup wait it runs queued tasks,
     * latches the newest SurfaceTexture image, then draws. With no encoder, no watermark source
     * and no earlier offscreen frame, it draws the filter and face layer to the screen. Otherwise
     * it draws into the next ring slot, copies that slot to the screen, starts or feeds the
     * encoder and renders to the watermark surface. It ends by running after-draw tasks and doing
     * any requested capture.
     */
    @Override
    @TargetApi(17)
    public final void onDrawFrame(GL10 gl) {
        // Rebuilding here, before any drawing, keeps the SurfaceTexture on the GL thread that owns
        // its texture.
        if (this.needSwitchTexture) {
            DebugLog.log("isNeedSwitchCameraSurfaceTexture " + this.needSwitchTexture);
            this.recreateSurfaceTexture();
        }

        // While firstFrame is true each call only requests another render and returns, polling
        // until two frames are counted. Once a frame has been drawn, a later drop below 2 (after
        // release or onSurfaceChanged) blocks this thread on frameLock until a camera callback
        // raises the count; an interrupt is printed and the loop checks again.
        while (this.initFrames < 2) {
            DebugLog.log("isFirstCameraOnDrawFrame " + this.firstFrame);
            if (!this.firstFrame) {
                synchronized (this.frameLock) {
                    try {
                        this.frameLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.settings.requestRender();
                return;
            }
        }

        this.firstFrame = false;
        ++this.fpsFrameCount;
        // The fps timer starts at the first frame that gets past the wait loop.
        if (this.fpsStartTime == 0.0F) {
            this.fpsStartTime = System.nanoTime();
        }

        // Every 100 frames while profiling, the sums are turned into averages: (now - lastLogTime)
        // / 100 is nanoseconds per frame, and each sum / 100 / timeScale is milliseconds per
        // frame.
        if (this.profiling && ++this.frameCounter == 100) {
            this.frameCounter = 0;
            long now = System.nanoTime();
            Log.w("CameraGlRenderer", "[doFrame] FPS: " + 1000.0F * timeScale / ((float) (now - this.lastLogTime) / 100.0F));
            this.lastLogTime = now;
            Log.w("CameraGlRenderer", "fU API cost time avg : " + (float) this.apiCostSum / 100.0F / timeScale);
            this.apiCostSum = 0L;
            Log.w("CameraGlRenderer", "filter onDraw cost time avg : " + (float) this.filterCostSum / 100.0F / timeScale);
            this.filterCostSum = 0L;
            Log.w("CameraGlRenderer", "update face info cost time avg : " + (float) this.faceCostSum / 100.0F / timeScale);
            this.faceCostSum = 0L;
            Log.w("CameraGlRenderer", "sticker onDraw cost time avg : " + (float) this.stickerCostSum / 100.0F / timeScale);
            this.stickerCostSum = 0L;
            Log.w("CameraGlRenderer", "sticker record video cost time avg : " + (float) this.recordCostSum / 100.0F / timeScale);
            this.recordCostSum = 0L;
            Log.w("CameraGlRenderer", "sticker onDrawFrame total cost time avg : " + (float) this.totalCostSum / 100.0F / timeScale);
            this.totalCostSum = 0L;
        }

        long frameStart;
        long stepStart;
        // Both timers stay 0 when profiling is off, so the cost sums below are only updated under
        // profiling.
        frameStart = stepStart = 0L;
        if (this.profiling) {
            frameStart = System.nanoTime();
        }

        // Queued work, including the preview upload and filter changes, must run before drawing so
        // this frame uses it.
        this.drainTasks(this.pendingTasks);
        float[] transform = new float[16];
        // updateTexImage latches the newest camera image into the external texture; its transform
        // goes into a local array and is not passed on.
        if (this.surfaceTexture != null) {
            this.surfaceTexture.updateTexImage();
            this.surfaceTexture.getTransformMatrix(transform);
        }
        // Direct path: nothing needs the frame except the screen, so the filter renders straight
        // to the default framebuffer.
        if (this.overlaySource == null && this.movieEncoder == null && !this.offscreenPending) {
            clearFrame();
            // Face shaping runs before the filter draw so the shaping filters use this frame's
            // face points.
            this.applyFaceShaping();
            GLES20.glUseProgram(this.filter.getProgram());
            if (this.profiling) {
                stepStart = System.nanoTime();
            }

            // Draws the RGBA texture uploaded by the preview task, not the SurfaceTexture's
            // external texture.
            this.filter.onDraw(this.cameraTexture, this.vertexBuffer, this.textureBuffer);
            if (this.profiling) {
                this.filterCostSum = System.nanoTime() - stepStart + this.filterCostSum;
            }

            // GL_NONE is 0, which tells the face layer to draw into the default framebuffer.
            if (this.faceLayer != null && this.faceEnabled) {
                if (this.profiling) {
                    stepStart = System.nanoTime();
                }

                this.faceLayer.onDraw(android.opengl.GLES20.GL_NONE);
                if (this.profiling) {
                    this.stickerCostSum = System.nanoTime() - stepStart + this.stickerCostSum;
                }
            }
        } else {
            // This holds only on the first offscreen frame, since offscreenPending becomes true
            // just below; it reports the direct-path fps once and restarts the timer. Example: 300
            // frames over 10 s is 3.33e7 ns per frame, which reports 30.
            if (this.fpsStartTime > 0.0F && !this.offscreenPending) {
                float fps = 1000.0F * timeScale / ((System.nanoTime() - this.fpsStartTime) / this.fpsFrameCount);
                ImageLibrary.getInstance().reportFps((int) fps, this.glRenderer, 0);
                this.fpsStartTime = System.nanoTime();
            }

            // The counter rises before the slot is chosen, so the first offscreen frame uses slot
            // 1 and counter 7 maps to slot 0.
            ++this.ringCounter;
            int ringIndex = this.ringCounter % 7;

            // topIndex holds the slot's texture id and middleIndex the matching framebuffer id.
            int topIndex = textureIds[ringIndex];
            int middleIndex = framebufferIds[ringIndex];
            // Recorded by texture id so that when the encoder later takes this slot it gets the
            // capture time of the frame drawn into it.
            this.timestampMap.put(topIndex, surfaceTexture.getTimestamp());
            this.offscreenPending = true;

            // Filter and face layer render into the slot's framebuffer; the filter is also told
            // this target so its own passes end there.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, middleIndex);
            GlUtil.checkGlError("glBindFramebuffer");
            clearFrame();
            this.applyFaceShaping();
            GLES20.glUseProgram(this.filter.getProgram());
            if (this.profiling) {
                stepStart = System.nanoTime();
            }

            this.filter.setTargetFrameBuffer(middleIndex);
            this.filter.onDraw(this.cameraTexture, this.vertexBuffer, this.textureBuffer);
            if (this.profiling) {
                this.filterCostSum = System.nanoTime() - stepStart + this.filterCostSum;
            }

            if (this.faceLayer != null && this.faceEnabled) {
                if (this.profiling) {
                    stepStart = System.nanoTime();
                }

                this.faceLayer.onDraw(middleIndex);
                if (this.profiling) {
                    this.stickerCostSum = System.nanoTime() - stepStart + this.stickerCostSum;
                }
            }

            // Binding framebuffer 0 before the copy makes the slot's finished image what the view
            // shows for this frame.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            clearFrame();
            this.drawRect.drawFrame(topIndex, this.texMatrix);

            // When the encoder reports status 2, recording is started with the output file,
            // preview and video sizes, the current EGL context, the current frame's timestamp and
            // the face layer; the listener only forwards codec results and configure failures to
            // ImageLibrary.
            if (movieEncoder != null && movieEncoder.checkRecordingStatus(2)) {

                this.movieEncoder.startRecording(new TextureMovieEncoder.EncoderConfig(this.outputFile, this.settings.getPreviewWidth(), this.settings.getPreviewHeight(), this.settings.getVideoWidth(), this.settings.getVideoHeight(), EGL14.eglGetCurrentContext(), surfaceTexture.getTimestamp(), new TextureMovieEncoder.EncoderListener() {
                    public final void onQueryMediaCodecInfoDone(int result) {
                        ImageLibrary.getInstance().reportMediaCodecInfo(result);
                    }

                    public final void onMediaCodeConfigureFailed(int param1, String param2, int param3, int param4) {
                        ImageLibrary.getInstance().reportMediaCodecConfigureFailed(param1, param2, param3, param4);
                    }
                }), faceLayer);
            }

            long recordStart;
            // While the encoder reports status 1, a ring frame is passed to it each draw.
            if (this.movieEncoder != null && this.movieEncoder.checkRecordingStatus(1)) {
                if (this.profiling) {
                    recordStart = System.nanoTime();
                } else {
                    recordStart = 0L;
                }

                // the encoder takes an earlier frame from the ring
                ringIndex += 3;
                // Slot (s + 3) mod 7 was last written four offscreen frames earlier. Example:
                // counter 12 uses slot 5, so the encoder gets slot 1, last drawn at counter 8.
                // During the first four offscreen frames that slot has no timestamp yet, so
                // nothing is sent.
                int lowerIndex = ringIndex >= 7 ? ringIndex % 7 : ringIndex;
                int recordTextureId = this.textureIds[lowerIndex];
                // Ids of released slots are -1 and are skipped; the timestamp check also skips
                // slots that were never drawn.
                if (recordTextureId > 0) {
                    Long timestamp = this.timestampMap.get(recordTextureId);
                    if (timestamp != null) {
                        this.movieEncoder.setTextureId(recordTextureId);
                        this.movieEncoder.frameAvailable(timestamp, this.texMatrix);
                    }
                }

                if (this.profiling) {
                    this.recordCostSum = System.nanoTime() - recordStart + this.recordCostSum;
                }
            } else {
                recordStart = 0L;
            }

            // The watermark output needs API 17 for the shared EGL context; its window surface is
            // created lazily on the first frame that has an overlay source.
            if (this.overlaySource != null && SUPPORTS_EGL14) {
                if (this.profiling) {
                    recordStart = System.nanoTime();
                }

                if (this.overlayRenderer == null) {
                    this.overlayRenderer = new SurfaceOutput(this.eglCore, this.overlaySource.getInputSurface(), false);
                }

                // glFinish blocks until the ring slot's rendering is done before another surface
                // draws from that texture.
                GLES20.glFinish();
                this.overlayRenderer.makeCurrent();
                clearFrame();
                // The viewport is set to the preview size for the overlay surface and put back to
                // the output size before the view's surface is made current again.
                GLES20.glViewport(0, 0, settings.getPreviewWidth(), settings.getPreviewHeight());
                this.drawRect.drawFrame(topIndex, this.texMatrix);
                this.faceLayer.drawWaterMark();
                // Swapping and then notifying the source in this order hands it a finished frame.
                this.overlayRenderer.swapBuffers();
                this.overlaySource.notifyFrameAvailable();
                GLES20.glViewport(0, 0, outputWidth, outputHeight);
                // Restores the view's context and surface saved in onSurfaceChanged, so
                // GLSurfaceView's own buffer swap after this method still targets the screen.
                this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
                if (this.profiling) {
                    this.recordCostSum = System.nanoTime() - recordStart + this.recordCostSum;
                }
            }
        }

        // Running these after the draw means a recorder or watermark change takes effect from the
        // next frame.
        this.drainTasks(this.afterDrawTasks);
        // The capture reads back what was just drawn; onCaptureFinished is called even when
        // captureFrame ran out of memory and already reported onCaptureFailed.
        if (this.captureRequested) {
            this.captureFrame();
            this.captureRequested = false;
            if (this.captureListener != null) {
                this.captureListener.onCaptureFinished();
            }
        }

        if (this.profiling) {
            this.totalCostSum = System.nanoTime() - frameStart + this.totalCostSum;
        }

    }

    /**
     * Each draw starts from white with premultiplied-alpha blending (ONE, ONE_MINUS_SRC_ALPHA),
     * which overrides any clear colour set in onSurfaceCreated or onSurfaceChanged.
     */
    private static void clearFrame() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

    }

    /**
     * Deletes only positive ids and resets them to -1, so calling it twice, or before the ring
     * exists, deletes nothing extra; GL errors are cleared after each slot.
     */
    private void releaseFrameBuffers() {
        for (int i = 0; i < 7; ++i) {
            int[] buffers = new int[1];
            if (this.textureIds[i] > 0) {
                buffers[0] = this.textureIds[i];
                GLES20.glDeleteTextures(1, buffers, 0);
                this.textureIds[i] = -1;
            }

            if (this.framebufferIds[i] > 0) {
                buffers[0] = this.framebufferIds[i];
                GLES20.glDeleteFramebuffers(1, buffers, 0);
                this.framebufferIds[i] = -1;
            }

            GlUtil.clearGlError("releaseFrameBuffer");
        }
    }

    /**
     * filterDirty makes the next applyFilter rebuild even when the filter code is unchanged;
     * resetPending is cleared by the next onFrameAvailable.
     */
    public final void requestReset() {
        this.resetPending = true;
        this.filterDirty = true;
    }

    /**
     * Tears down the session: stops decoding and the preview, resets the frame count so a restart
     * waits for new frames, and closes the camera on a pool thread. It then frees the
     * SurfaceTexture, ring, GL programs and textures, EGL helpers and face objects, empties both
     * task queues and sends a final fps report.
     */
    public final void release() {
        if (this.frameDecoder != null) {
            this.frameDecoder.stopDecode();
            this.frameDecoder = null;
        }

        CameraManager.getInstance().stopPreview();
        this.initFrames = 0;

        // Closing the camera runs on a pool thread, so it may finish after this method returns.
        ThreadPools.getExecutor().execute(new Runnable() {
            public final void run() {
                CameraManager.getInstance().closeCamera();
            }
        });
        this.previewData = null;
        this.activeTextureId = 0;

        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }

        this.releaseFrameBuffers();

        // Any exception from releasing the draw program is swallowed, so the rest of the teardown
        // still runs.
        try {
            if (this.drawRect != null) {
                this.drawRect.release(true);
                this.drawRect = null;
            }
        } catch (Exception e) {
        }

        if (this.cameraTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.cameraTexture}, 0);
            this.cameraTexture = -1;
        }

        if (this.previewBuffer != null) {
            this.previewBuffer.clear();
            this.previewBuffer = null;
        }

        if (this.overlayRenderer != null) {
            this.overlayRenderer.release();
            this.overlayRenderer = null;
        }

        // Nothing is made current on the helper core before it is released.
        if (this.eglCore != null) {
            this.eglCore.makeNothingCurrent();
            this.eglCore.release();
            this.eglCore = null;
        }

        if (this.faceLayer != null) {
            this.faceLayer.surfaceDestroyed();
            this.faceLayer = null;
        }

        if (this.faceInfo != null) {
            this.faceInfo.release(true);
            this.faceInfo = null;
        }

        if (this.pendingTasks != null) {
            this.pendingTasks.clear();
        }

        if (this.afterDrawTasks != null) {
            this.afterDrawTasks.clear();
        }

        this.lastLogTime = 0L;
        this.apiCostSum = 0L;
        this.filterCostSum = 0L;
        this.stickerCostSum = 0L;
        this.faceCostSum = 0L;
        // If the session never took the offscreen path, fps comes from frames drawn since the
        // timer last started and is tagged 0; otherwise it comes from ringCounter and is tagged 1.
        // Example: 600 ring frames over 20 s gives 3.33e7 ns per frame, reported as 30.
        if (this.fpsStartTime > 0.0F && !this.offscreenPending) {
            float fps = 1000.0F * timeScale / ((System.nanoTime() - this.fpsStartTime) / this.fpsFrameCount);
            ImageLibrary.getInstance().reportFps((int) fps, this.glRenderer, 0);
        } else {
            float fps = 1000.0F * timeScale / ((System.nanoTime() - this.fpsStartTime) / (float) this.ringCounter);
            ImageLibrary.getInstance().reportFps((int) fps, this.glRenderer, 1);
        }

        // Both fps values are reset so the next session's timer starts at its first drawn frame.
        this.fpsStartTime = 0.0F;
        this.fpsFrameCount = 0.0F;
    }

    /**
     * The front camera flips the texture vertically and the back camera uses no flip; zeroing
     * previewWidth makes the next preview task rebuild the vertex, texture and matrix data for the
     * new rotation.
     */
    public final void setRotation(int rotation, boolean frontFacing) {
        this.rotation = Rotation.fromInt(rotation);
        this.frontFacing = frontFacing;
        if (this.frontFacing) {
            this.flipX = false;
            this.flipY = true;
        } else {
            this.flipX = false;
            this.flipY = false;
        }

        this.previewWidth = 0;
        this.previewHeight = 0;
    }

    /**
     * Texture coordinates from TextureRotationUtil are 0 or 1, so 0 moves in to the crop distance
     * and anything else moves to 1 - distance; with distance 0.125, 0 becomes 0.125 and 1 becomes
     * 0.875.
     */
    private static float flipCoord(float coord, float distance) {
        return coord == 0.0F ? distance : 1.0F - distance;
    }

    /**
     * Reads the whole surface from the framebuffer bound at call time (onDrawFrame calls it after
     * drawing) into an ARGB_8888 bitmap and hands it to the listener. It holds the read buffer, a
     * second int array of the same size and the bitmap at once, and reports an OutOfMemoryError to
     * the listener as an IOException.
     */
    private void captureFrame() {
        try {

            int length = this.surfaceWidth * this.surfaceHeight;
            int[] tmp = new int[length];
            IntBuffer intBuffer = IntBuffer.allocate(length);

            GLES20.glReadPixels(0, 0, this.surfaceWidth, this.surfaceHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
            // glReadPixels fills rows bottom-up while a Bitmap stores them top-down, so row i is
            // copied to row height - 1 - i; with height 4, row 0 goes to row 3. The RGBA bytes are
            // copied into the bitmap unchanged.
            int[] pixels = intBuffer.array();
            // flip rows vertically
            for (int i = 0; i < this.surfaceHeight; i++) {
                for (int j = 0; j < this.surfaceWidth; j++) {
                    tmp[((this.surfaceHeight - i) - 1) * this.surfaceWidth + j] = pixels[i * this.surfaceWidth + j];
                }
            }

            intBuffer.clear();


            Bitmap bitmap = Bitmap.createBitmap(this.surfaceWidth, this.surfaceHeight, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(tmp));


            if (this.captureListener != null) {
                this.captureListener.onBitmapCaptured(bitmap);
            }

        } catch (OutOfMemoryError e) {
            DebugLog.log("[onSurfaceCreated] OOM! Show error message to notify user reset device to use camera.");
            if (this.captureListener != null) {
                this.captureListener.onCaptureFailed(new IOException());
            }
        }
    }

    /**
     * Runs on the GL thread from queued tasks. It rebuilds only when info is non-null and the
     * filter is dirty, none is current, or the code differs, so applying the same code twice
     * without a dirty flag does nothing the second time. It sets up the filter manager once,
     * updates it, destroys the old filter, builds the new one at the preview size, initialises it
     * at the output size and replays face settings stored while no filter group was present.
     */
    final void applyFilter(IFilterInfo info, int mode, boolean flag) {
        // 640x480 is used only when there is no settings object to give the preview size.
        int previewWidth = 640;
        int previewHeight = 480;
        if (info != null && (this.filterDirty || this.currentFilterInfo == null || info.getCode() != this.currentFilterInfo.getCode())) {
            if (this.filterDirty) {
                this.filterDirty = false;
            }

            this.filterMode = mode;
            this.currentFilterInfo = info;
            this.filterId = info.getCategory();
            this.filterFlag = flag;
            if (this.settings != null) {
                previewWidth = this.settings.getPreviewWidth();
                previewHeight = this.settings.getPreviewHeight();
            }

            // The manager is created once with camera, face-detection and realtime settings and no
            // automatic adjustment; a face shape mode stored before it existed is applied here.
            if (this.filterManager == null) {
                this.filterManager = new FilterManager(AppContext.getContext());
                this.filterManager.setCategory(this.filterId);
                this.filterManager.setFilterInfo(info);
                this.filterManager.setCameraMode(true);
                this.filterManager.setAutoAdjust(false);
                this.filterManager.setFaceDetection(true);
                this.filterManager.setRealtime(true);
                this.filterManager.setColorAdjustParams(new ColorAdjustParams());
                if (this.pendingFilterParam != -1) {
                    this.filterManager.setFaceShapeMode(this.pendingFilterParam);
                    this.pendingFilterParam = -1;
                }
            }

            FilterManager filterMgr = this.filterManager;
            boolean recording;
            if (this.settings != null && this.settings.isRecording()) {
                recording = true;
            } else {
                recording = false;
            }

            filterMgr.setRecording(recording);
            this.filterManager.setRotation(this.rotation.asInt(), flipX, flipY);

            filterMgr.setCategory(filterId);
            filterMgr.setFilterInfo(info);
            filterMgr.setCaptureMode(false);

            // On the manager, mode 1 turns dark corners on, mode 0 leaves its current setting, and
            // any other mode turns them off.
            if (mode == 1) {
                filterMgr.setDarkCorner(true);
            } else if (mode != 0) {
                filterMgr.setDarkCorner(false);
            }

            // The old filter is destroyed before the new one is built, so a failure below leaves
            // no live filter.
            if (this.filter != null) {
                this.filter.destroy();
            }
            // Cloud filter infos use their own factory; everything else is built from the
            // manager's filter source.
            if (info instanceof CloudFilterInfo) {
                this.filter = this.filterManager.createCloudFilter((CloudFilterInfo) info, previewWidth, previewHeight, this.filterManager.isExtended(), false);
            } else {
                this.filter = this.filterManager.createFilter(this.filterManager.getFilterSource(), previewWidth, previewHeight, this.filterManager.isExtended(), false);
            }

            // The new filter copies the manager's dark-corner setting in mode 0 and is forced on
            // or off in the other modes.
            if (mode == 0) {
                this.filter.setDarkCorner(this.filterManager.isDarkCorner());
            } else if (mode == 1) {
                this.filter.setDarkCorner(true);
            } else {
                this.filter.setDarkCorner(false);
            }

            this.filter.init();
            GLES20.glUseProgram(this.filter.getProgram());
            this.filter.onOutputSizeChanged(this.outputWidth, this.outputHeight);
            // The stored values are replayed through the normal setters so they reach the matching
            // filters of the new group, then their markers are reset.
            if (this.pendingBigEyeScale != -1.0F) {
                this.setBigEyeScale(this.pendingBigEyeScale);
                this.pendingBigEyeScale = -1.0F;
            }

            if (this.pendingThinFaceScale != -1.0F) {
                this.setThinFaceScale(this.pendingThinFaceScale);
                this.pendingThinFaceScale = -1.0F;
            }

            if (this.pendingFaceLiquify != null) {
                this.setFaceLiquifyList3(this.pendingFaceLiquify);
                this.pendingFaceLiquify = null;
            }

        }
    }

    /**
     * Only camera id 1 gets an adjusted size; other ids, a null manager or no matching preview
     * size use the surface size. For camera 1 a non-16:9 preview is fitted by keeping the longer
     * fit: preview 640x480 (1.333) on a 1080x1920 surface has 1920/1080 = 1.778 > 1.333, so width
     * = 480 * 1920 / 640 = 1440 and the output is 1440x1920.
     */
    private void configureFrameAspect(CameraManager cameraMgr, int width, int height) {
        if (cameraMgr != null) {
            if (cameraMgr.getCameraId() == 1) {
                Camera.Size size = cameraMgr.findPreviewSize(cameraMgr.getTargetWidth(), cameraMgr.getTargetHeight());
                if (size != null) {
                    int previewWidth = size.width;
                    int previewHeight = size.height;
                    float aspect = (float) previewWidth / (float) previewHeight;
                    // The 16:9 test compares floats exactly, so only sizes whose ratio rounds to
                    // exactly 1.7777778F take the branch below.
                    if (aspect != 1.7777778F) {
                        if ((float) height / (float) width > aspect) {
                            width = previewHeight * height / previewWidth;
                        } else {
                            height = previewWidth * width / previewHeight;
                        }

                        this.outputHeight = height;
                        this.outputWidth = width;
                    } else {
                        // For 16:9 a taller surface keeps its height with width = height * 0.5625
                        // (1080x2340 gives 1316x2340); otherwise the width is kept with height =
                        // width * 16 / 9 (1080x1800 gives 1080x1920).
                        boolean taller = (float) height / (float) width > 1.7777778F;

                        if (taller) {
                            this.outputHeight = height;
                            this.outputWidth = (int) Math.round((double) this.outputHeight * 0.5625D);
                        } else {
                            this.outputWidth = width;
                            this.outputHeight = (int) Math.round((double) this.outputWidth * 1.7777777777777777D);
                        }
                    }
                } else {
                    this.outputWidth = width;
                    this.outputHeight = height;
                }
            } else {
                this.outputWidth = width;
                this.outputHeight = height;
            }

        } else {
            this.outputWidth = width;
            this.outputHeight = height;
        }
    }

    /**
     * Runs before each filter draw. When the manager's face shape mode is not 0, each face's
     * control points from the face layer are normalised and pushed into the big-eye, thin-face and
     * effect-face filters of the current group. Separately, when the manager needs face points,
     * the raw points and rectangles go to the point and rect filters. Nothing happens without both
     * a face layer and a manager.
     */
    private void applyFaceShaping() {
        if (this.faceLayer != null && this.filterManager != null) {
            if (this.filterManager.getFaceShapeMode() != 0) {
                CameraManager cm = CameraManager.getInstance();
                FaceLayer.FaceShapingControlPoints[] points = this.faceLayer.getMultipleFaceShapingControlPoints(cm.getCameraId(), this.frontFacing);

                for (int idx = 0; idx < points.length; ++idx) {
                    FaceLayer.FaceShapingControlPoints p = points[idx];
                    // normalize the head rectangle to the surface size
                    if (this.frontFacing) {
                        // For the front camera at 270 degrees the axes are swapped: the new left
                        // and top come from the old top and bottom over surfaceHeight, and the new
                        // bottom and right from the old right and left over surfaceWidth. At 180
                        // and 0 degrees the rect keeps its original units.
                        if (this.rotation == Rotation.ROTATION_270) {
                            float left = p.headRectF.left;
                            p.headRectF.left = p.headRectF.top / (float) this.surfaceHeight;
                            p.headRectF.top = p.headRectF.bottom / (float) this.surfaceHeight;
                            p.headRectF.bottom = p.headRectF.right / (float) this.surfaceWidth;
                            p.headRectF.right = left / (float) this.surfaceWidth;
                        } else if (this.rotation == Rotation.ROTATION_90) {
                            p.headRectF.top = ((float) this.surfaceHeight - p.headRectF.top) / (float) this.surfaceHeight;
                            p.headRectF.right = ((float) this.surfaceWidth - p.headRectF.right) / (float) this.surfaceWidth;
                            float bottom = p.headRectF.bottom;
                            p.headRectF.bottom = ((float) this.surfaceWidth - p.headRectF.left) / (float) this.surfaceWidth;
                            p.headRectF.left = ((float) this.surfaceHeight - bottom) / (float) this.surfaceHeight;
                        } else if (this.rotation == Rotation.ROTATION_180) {
                        }
                    } else {
                        // The back camera swaps axes and also mirrors the vertical ones: left =
                        // (surfaceHeight - bottom) / surfaceHeight and top = (surfaceHeight - top)
                        // / surfaceHeight. The rect is changed in place on the object the face
                        // layer returned.
                        float left = p.headRectF.left;
                        p.headRectF.left = ((float) this.surfaceHeight - p.headRectF.bottom) / (float) this.surfaceHeight;
                        p.headRectF.top = ((float) this.surfaceHeight - p.headRectF.top) / (float) this.surfaceHeight;
                        p.headRectF.bottom = p.headRectF.right / (float) this.surfaceWidth;
                        p.headRectF.right = left / (float) this.surfaceWidth;
                    }

                    PointF bigEyeLeftPoint = p.leftEyeCenter;
                    PointF bigEyeRightPoint = p.rightEyeCenter;
                    float bigEyeRadiusCoeff = p.bigEyeEffectRadius;
                    // Each face owns four (x, y) pairs, eight floats, in the contour arrays, so
                    // face idx is the slice [idx*8, idx*8+8); for face 1 that is indices 8 to 15.
                    // The jaw arrays hold two pairs (four floats) per face and the horizontal
                    // radii four floats per face.
                    float[] thinFaceRightPoints = Arrays.copyOfRange(p.thinFaceContourPoints1, idx * 4 * 2, (idx + 1) * 4 * 2);
                    float[] thinFaceLeftPoints = Arrays.copyOfRange(p.thinFaceContourPoints2, idx * 4 * 2, (idx + 1) * 4 * 2);
                    float thinFaceScaleCoeff = p.thinFaceEffectRadius;
                    float[] effectFaceRightPoints = Arrays.copyOfRange(p.effectFaceContourPoints1, idx * 4 * 2, (idx + 1) * 4 * 2);
                    float[] effectFaceLeftPoints = Arrays.copyOfRange(p.effectFaceContourPoints2, idx * 4 * 2, (idx + 1) * 4 * 2);
                    float[] effectFaceJawPoints = Arrays.copyOfRange(p.effectFaceJawPoints, idx * 2 * 2, (idx + 1) * 2 * 2);
                    boolean isFace = p.hasFace;
                    float[] faceHorizontalBaseRadius = Arrays.copyOfRange(p.effectFaceHorizontalBaseRadius, idx * 4, (idx + 1) * 4);
                    float faceVerticalBaseRadius = p.effectFaceVerticalBaseRadius[idx];
                    RectF headScreenRect = p.headRectF;
                    float faceDegree = p.degree;
                    if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
                        Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

                        while (filterIterator.hasNext()) {
                            GPUImageFilter gpuImageFilter = (GPUImageFilter) filterIterator.next();
                            GPUImageBigEyeFilter bigEyeFilter;
                            if (gpuImageFilter instanceof GPUImageBigEyeFilter) {
                                bigEyeFilter = (GPUImageBigEyeFilter) gpuImageFilter;
                                // Without eye centres the face's centres are set to (0, 0) and the
                                // face count is not raised.
                                if (bigEyeLeftPoint == null || bigEyeRightPoint == null) {
                                    bigEyeFilter.setLeftCenter(idx, new PointF(0.0F, 0.0F));
                                    bigEyeFilter.setRightCenter(idx, new PointF(0.0F, 0.0F));
                                    bigEyeFilter.updateEyePoints();
                                    continue;
                                }

                                // The count is set to idx + 1 on each face, so after the loop it
                                // equals the last face that had eye centres; two faces both with
                                // eyes give a count of 2.
                                bigEyeFilter.setFaceCount(idx + 1);
                                bigEyeFilter.setLeftCenter(idx, bigEyeLeftPoint);
                                bigEyeFilter.setRightCenter(idx, bigEyeRightPoint);
                                bigEyeFilter.setRadius(idx, bigEyeRadiusCoeff);
                                bigEyeFilter.updateEyePoints();
                                continue;
                            }

                            if (gpuImageFilter instanceof GPUImageThinFaceFilter) {
                                GPUImageThinFaceFilter thinFaceFilter = (GPUImageThinFaceFilter) gpuImageFilter;
                                // Fresh eight-float arrays are handed to the filter so it does not
                                // keep the slices.
                                float[] thinFaceRightPointsWithArray = new float[8];
                                float[] thinFaceLeftPointsWithArray = new float[8];

                                for (int idx2 = 0; idx2 < 8; ++idx2) {
                                    thinFaceRightPointsWithArray[idx2] = thinFaceRightPoints[idx2];
                                    thinFaceLeftPointsWithArray[idx2] = thinFaceLeftPoints[idx2];
                                }

                                thinFaceFilter.setFaceCount(idx + 1);
                                thinFaceFilter.setRightContourPoints(idx, thinFaceRightPointsWithArray);
                                thinFaceFilter.setLeftContourPoints(idx, thinFaceLeftPointsWithArray);
                                thinFaceFilter.setRadius(idx, thinFaceScaleCoeff);
                                thinFaceFilter.setHeadPoints(idx, headScreenRect);
                                continue;
                            }

                            if (gpuImageFilter instanceof GPUImageEffectFaceFilter) {
                                GPUImageEffectFaceFilter effectFaceFilter = (GPUImageEffectFaceFilter) gpuImageFilter;
                                float[] effectFaceRightPointsWithArray = Arrays.copyOf(effectFaceRightPoints, effectFaceRightPoints.length);
                                float[] effectFaceLeftPointsWithArray = Arrays.copyOf(effectFaceLeftPoints, effectFaceLeftPoints.length);
                                float[] effectFaceJawPointsWithArray = Arrays.copyOf(effectFaceJawPoints, effectFaceJawPoints.length);
                                effectFaceFilter.setRightContourPoints(idx, effectFaceRightPointsWithArray);
                                effectFaceFilter.setLeftContourPoints(idx, effectFaceLeftPointsWithArray);
                                effectFaceFilter.setJawPoints(idx, effectFaceJawPointsWithArray);
                                // Contour, jaw points and degree are always set; base radii and
                                // the manager's liquify list only when a face is present,
                                // otherwise that face's radii are zeroed so it gets no reshaping.
                                if (isFace && this.filterManager != null) {
                                    effectFaceFilter.setFaceCount(idx + 1);

                                    for (int idx2 = 0; idx2 < 4; ++idx2) {
                                        effectFaceFilter.setBaseRadiusForFaceHorizontal(idx, idx2, faceHorizontalBaseRadius[idx2]);
                                    }

                                    effectFaceFilter.setBaseRadiusForFaceVertical(idx, faceVerticalBaseRadius);
                                    effectFaceFilter.setFaceLiquifyList(this.filterManager.getFaceLiquifyList());
                                } else {
                                    for (int idx2 = 0; idx2 < 4; ++idx2) {
                                        effectFaceFilter.setRadiusForFaceHorizontal(idx, idx2, 0.0F);
                                    }

                                    effectFaceFilter.setRadiusForFaceVertical(idx, 0.0F);
                                }

                                effectFaceFilter.setFaceDegree(idx, faceDegree);
                            }
                        }
                    }
                }
            }

            // This runs whatever the face shape mode is, as long as a face layer and manager
            // exist.
            if (this.filterManager.needsFacePoints()) {
                float[] facePoints = this.faceLayer.getFacePoints();
                this.setFacePoints3(facePoints);
                float[] faceRect = this.faceLayer.getFaceRectPoints();
                this.setFaceRects(faceRect);
            }

        }
    }

    /**
     * Sets the points on every GPUImageFacePointsFilter in the group; a filter that is not a group
     * gets nothing.
     */
    private void setFacePoints3(float[] points) {
        if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
            Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

            while (filterIterator.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                if (filter instanceof GPUImageFacePointsFilter) {
                    ((GPUImageFacePointsFilter) filter).setFacePoints(points);
                }
            }
        }

    }

    /**
     * Same as setFacePoints3, but for GPUImageFaceRectFilter and the face rectangles.
     */
    private void setFaceRects(float[] points) {
        if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
            Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

            while (filterIterator.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                if (filter instanceof GPUImageFaceRectFilter) {
                    ((GPUImageFaceRectFilter) filter).setFacePoints(points);
                }
            }
        }

    }

    /**
     * With a group filter, each big-eye filter in it takes the scale and the manager records it;
     * if the group has none, the value is dropped. Without a group filter the value is kept
     * pending until applyFilter builds the next filter. queueBigEyeScale runs this on the GL
     * thread.
     */
    public final void setBigEyeScale(float scale) {
        if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
            Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

            while (filterIterator.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                if (filter instanceof GPUImageBigEyeFilter) {
                    if (this.filterManager != null) {
                        this.filterManager.setBigEyeScale(scale);
                    }

                    ((GPUImageBigEyeFilter) filter).setScale(scale);
                }
            }
        } else {
            this.pendingBigEyeScale = scale;
        }

    }

    /**
     * Same pattern as setBigEyeScale for thin-face filters, kept pending in pendingThinFaceScale
     * when there is no group filter.
     */
    public final void setThinFaceScale(float scale) {
        if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
            Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

            while (filterIterator.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                if (filter instanceof GPUImageThinFaceFilter) {
                    if (this.filterManager != null) {
                        this.filterManager.setThinFaceScale(scale);
                    }

                    ((GPUImageThinFaceFilter) filter).setScale(true, scale);
                }
            }
        } else {
            this.pendingThinFaceScale = scale;
        }

    }

    /**
     * Same pattern for the liquify list of effect-face filters, kept pending in pendingFaceLiquify
     * when there is no group filter.
     */
    public final void setFaceLiquifyList3(List<FaceLiquify> list) {
        if (this.filter != null && this.filter instanceof GPUImageFilterGroup) {
            Iterator filterIterator = ((GPUImageFilterGroup) this.filter).getFilters().iterator();

            while (filterIterator.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                if (filter instanceof GPUImageEffectFaceFilter) {
                    if (this.filterManager != null) {
                        this.filterManager.setFaceLiquifyList(list);
                    }

                    ((GPUImageEffectFaceFilter) filter).setFaceLiquifyList(list);
                }
            }
        } else {
            this.pendingFaceLiquify = list;
        }

    }

    /**
     * Takes effect as soon as it is called, on the calling thread; queueCameraSettings does the
     * same on the GL thread.
     */
    public final void setCameraSettings(boolean mirrorFlag, int orientation) {
        this.settingsSet = true;
        this.mirrorFlag = mirrorFlag;
        this.cameraOrientation = orientation;
    }

    public final void setFaceEnabled(boolean faceEnabled) {
        this.faceEnabled = faceEnabled;
    }

    public final void setCaptureListener(CaptureCallback listener) {
        this.captureListener = listener;
    }

    /**
     * The handler field changes only when the GL thread next drains the draw queue.
     */
    public final void setHandler(final Handler newHandler) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.handler = newHandler;
            }
        });
    }

    /**
     * Only the newest filter choice needs to be built: a queued but unrun task from an earlier
     * call is removed before the new one is added, so fast switching builds only the last filter.
     * Removing a task that already ran finds nothing.
     */
    public final void setFilter(final IFilterInfo info, final int mode) {

        if (this.pendingFilterTask != null) {
            Runnable runnable = this.pendingFilterTask;
            synchronized (this.pendingTasks) {
                this.pendingTasks.remove(runnable);
            }
        }

        Runnable runnable = new Runnable() {
            public final void run() {
                CameraGlRenderer.this.applyFilter(info, mode, false);
            }
        };
        this.enqueueDrawTask(runnable);
        this.pendingFilterTask = runnable;

    }

    /**
     * mix is a percentage: the manager stores it as given and each alpha-blend filter gets 1 - mix
     * / 100, so mix 30 gives 0.7. Nothing changes until a filter manager exists.
     */
    public final void setBlendMix(final int mix) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                if (CameraGlRenderer.this.filterManager != null) {
                    CameraGlRenderer.this.filterManager.setMix(mix);
                    if (CameraGlRenderer.this.filter != null && CameraGlRenderer.this.filter instanceof GPUImageFilterGroup) {
                        Iterator filterIterator = ((GPUImageFilterGroup) CameraGlRenderer.this.filter).getFilters().iterator();

                        while (filterIterator.hasNext()) {
                            GPUImageFilter filter = (GPUImageFilter) filterIterator.next();
                            if (filter instanceof GPUImageAlphaBlendFilter) {
                                ((GPUImageAlphaBlendFilter) filter).setMix(1.0F - (float) mix / 100.0F);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Marks the filter dirty so the next applyFilter rebuilds, and updates the manager's face
     * shape mode only when it differs; with no manager yet the mode waits in pendingFilterParam.
     * The rebuild itself waits for the next applyFilter call.
     */
    public final void setFilterParam(final int param) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                filterDirty = true;
                if (filterManager != null && filterManager.getFaceShapeMode() != param) {
                    filterManager.setFaceShapeMode(param);
                } else if (filterManager == null) {
                    pendingFilterParam = param;
                }

            }
        });
    }

    public final void queueBigEyeScale(final float scale) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.setBigEyeScale(scale);
            }
        });
    }

    public final void queueThinFaceScale(final float scale) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.setThinFaceScale(scale);
            }
        });
    }

    public final void queueFaceLiquify(final List<FaceLiquify> list) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.setFaceLiquifyList3(list);
            }
        });
    }

    /**
     * Rebuilds the current filter at once with dark corners on (mode 1) or off (mode 2); without a
     * manager only the dirty flag is set.
     */
    public final void queueFilterMode(final boolean darkCorner) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.filterDirty = true;
                if (CameraGlRenderer.this.filterManager != null) {
                    CameraGlRenderer.this.filterManager.setDarkCorner(darkCorner);
                    CameraGlRenderer.this.applyFilter(CameraGlRenderer.this.filterManager.getFilterInfo(), darkCorner ? 1 : 2, false);
                }

            }
        });
    }

    /**
     * Unlike setFaceEnabled, the change waits for the GL thread's next drain, so it never lands in
     * the middle of a frame.
     */
    public final void queueFaceEnabled(final boolean faceEnabled) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.setFaceEnabled(faceEnabled);
            }
        });
    }

    public final void queueCameraSettings(final boolean mirrorFlag, final int orientation) {
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.setCameraSettings(mirrorFlag, orientation);
            }
        });
    }

    public static void noOp() {
    }

    /**
     * stopping is set first so camera frames no longer request renders; the capture task is queued
     * before the render request, so the frame that request triggers already sees captureRequested
     * and reads back its result.
     */
    public final void requestStop() {
        this.stopping = true;
        this.enqueueDrawTask(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.captureRequested = true;
            }
        });
        this.settings.requestRender();
    }

    /**
     * Runs after a draw so the overlay source never changes mid-frame. A null recorder releases
     * the overlay surface; a new one gets its surface lazily in onDrawFrame. The face layer's
     * watermark is rebuilt in either case.
     */
    public final void setWaterMark(final VideoRecorder recorder) {
        this.enqueueAfterDraw(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.overlaySource = recorder;
                if (CameraGlRenderer.this.overlaySource == null && CameraGlRenderer.this.overlayRenderer != null) {
                    CameraGlRenderer.this.overlayRenderer.release();
                    CameraGlRenderer.this.overlayRenderer = null;
                }

                if (CameraGlRenderer.this.faceLayer != null) {
                    CameraGlRenderer.this.faceLayer.createFaceWaterMark(WatermarkRegistry.getCurrentWatermark());
                }

            }
        });
    }

    /**
     * Setting the encoder switches onDrawFrame to the ring path from the next frame; the encoder
     * is started there once it reports status 2.
     */
    public final void startRecording(final TextureMovieEncoder encoder, final File file) {
        this.enqueueAfterDraw(new Runnable() {
            public final void run() {
                CameraGlRenderer.this.movieEncoder = encoder;
                CameraGlRenderer.this.outputFile = file;
                if (CameraGlRenderer.this.faceLayer != null) {
                    CameraGlRenderer.this.faceLayer.createFaceWaterMark(WatermarkRegistry.getCurrentWatermark());
                }

            }
        });
    }

    /**
     * The queue's lock is held while each task runs, so other threads' enqueues wait until the
     * drain ends; a task that enqueues on the same queue re-enters the lock and its new task runs
     * in the same drain.
     */
    private static void drainTasks(Queue<Runnable> tasks) {
        synchronized (tasks) {
            while (!tasks.isEmpty()) {
                tasks.poll().run();
            }

        }
    }

    /**
     * Every producer thread adds under the queue's own lock, the same lock drainTasks holds.
     */
    private void enqueueDrawTask(Runnable task) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(task);
        }
    }

    private void enqueueAfterDraw(Runnable task) {
        synchronized (this.afterDrawTasks) {
            this.afterDrawTasks.add(task);
        }
    }

    public final int getSurfaceHeight() {
        return this.surfaceHeight;
    }

    public final FaceInfoHolder getFaceInfo() {
        return this.faceInfo;
    }

    /**
     * Returns null until the first applyFilter has created a filter manager.
     */
    public final IFilterInfo getFilterInfo() {
        return this.filterManager != null ? this.filterManager.getFilterInfo() : null;
    }

    /**
     * Set by onSurfaceCreated and cleared once a frame gets past onDrawFrame's wait loop; while
     * set, a short frame count makes onDrawFrame return instead of blocking.
     */
    boolean firstFrame;

    /**
     * Runs on the thread the SurfaceTexture reports frames on; it clears a pending reset and
     * counts frames for the startup wait like onPreviewFrame, but does not request a render.
     */
    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        if (this.resetPending) {
            this.resetPending = false;
        }

        if (this.initFrames < 10) {
            synchronized (this.frameLock) {
                ++this.initFrames;
                this.frameLock.notify();
            }
        }

    }

    static {
        // EGL14, used for context sharing with the encoder and the overlay surface, arrived in API
        // 17.
        SUPPORTS_EGL14 = Build.VERSION.SDK_INT >= 17;
    }
}
