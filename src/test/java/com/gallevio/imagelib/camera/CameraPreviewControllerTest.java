package com.gallevio.imagelib.camera;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import com.gallevio.imagelib.filter.FilterGroupCatalog;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.face.FaceStickerBaseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/**
 * The GL preview path from the app's start: a CameraPreviewController on a CameraGLSurfaceView,
 * with GL ES 2 reported. The host's GLSurfaceView never calls its renderer, so the test makes the
 * GL thread's calls itself; the camera is Robolectric's, which delivers the frames it is handed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowYuvLibrary.class)
public class CameraPreviewControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The GL thread's GL10 as the renderer uses it: only its version string is read. */
    static final GL10 HOST_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> "glGetString".equals(method.getName()) ? "host" : null);
    private final GL10 gl = HOST_GL;
    private final Capture capture = new Capture();

    @Before
    public void reportGlEs2() throws ReflectiveOperationException {
        reportGlEs2AndNewCameraManager(app);
        CameraState.cameraFacing = CameraState.CAMERA_FRONT;
    }

    /** The device reports GL ES 2, and the camera manager of an earlier test is gone. */
    static void reportGlEs2AndNewCameraManager(Application app) throws ReflectiveOperationException {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        Field instance = CameraManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void removeCameras() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void thePreviewRunsFocusesZoomsAndCapturesTheSurface() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        CameraGLSurfaceView view = new CameraGLSurfaceView(app);
        view.layout(0, 0, 1080, 1920);
        CameraPreviewController controller = startPreview(view);

        Camera camera = openCamera();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(controller.isFrontFacing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        assertEquals(640, size.width);
        assertEquals(480, size.height);
        assertEquals(480, controller.getPreviewWidth());
        assertEquals(640, controller.getPreviewHeight());
        assertTrue(capture.started);

        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(camera).invokePreviewCallback(frame);
        controller.renderer.onDrawFrame(gl);
        // Those frames found the handler's task still queued, so the next one is converted.
        assertEquals(-1, controller.renderer.cameraTexture);
        shadowOf(camera).invokePreviewCallback(frame);
        controller.renderer.onDrawFrame(gl);
        assertNotEquals(-1, controller.renderer.cameraTexture);
        assertEquals(0, capture.finished);

        Camera.Parameters parameters = camera.getParameters();
        parameters.set("focus-mode-values", "auto,continuous-picture");
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "60");
        camera.setParameters(parameters);
        controller.onFocusTouch(540, 960);
        assertEquals(new Rect(-50, -50, 50, 50), camera.getParameters().getFocusAreas().get(0).rect);
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertTrue(controller.isFocusLocked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, camera.getParameters().getFocusMode());
        assertNull(camera.getParameters().getFocusAreas());
        controller.onFocusTouch(540, 480);
        assertEquals(new Rect(450, -50, 550, 50), camera.getParameters().getFocusAreas().get(0).rect);

        controller.setZoom(99);
        assertEquals(60, controller.getZoom());

        controller.release();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(capture.bitmap);
        controller.renderer.onDrawFrame(gl);
        assertEquals(1080, capture.bitmap.getWidth());
        assertEquals(1920, capture.bitmap.getHeight());
        assertEquals(1, capture.finished);
    }

    @Test
    public void withNoCameraTheControllerReportsTheFailure() {
        CameraPreviewController controller = startPreview(new CameraGLSurfaceView(app));

        assertTrue(capture.failure instanceof IOException);
        assertEquals(0, controller.getPreviewWidth());
    }

    @Test
    public void aCameraGlViewsRenderThreadStartsThePreviewAndDrawsItsFrames() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        CameraState.cameraFacing = CameraState.CAMERA_BACK;
        CameraGLView view = new CameraGLView(app);
        CameraPreviewController controller = new CameraPreviewController(app);
        controller.attachView(view);
        controller.setReadyListener(capture);
        SurfaceHolder holder = view.getHolder();

        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        Camera camera = waitForCamera();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(capture.started);
        assertEquals(1080, view.getSurfaceWidth());

        CameraRenderThread thread = (CameraRenderThread) view.getPreviewCallback();
        thread.onPreviewFrame(new byte[640 * 480 * 3 / 2], camera);
        assertNotEquals(OpenGlUtils.NO_TEXTURE, thread.textureId);

        IFilterInfo filter = new FilterGroupCatalog(2).filterInfos[0][1];
        controller.setFilter(filter, filter.getCategory());
        controller.setBigEyeScale(0.7f);
        controller.setAlpha(40);
        drain(view);
        assertSame(filter, thread.filterManager.getFilterInfo());
        assertSame(filter, view.getCurrentFilterInfo());
        assertEquals(0.7f, (float) field(thread.filterManager, "bigEyeScale"), 0f);
        assertEquals(40, field(thread.filterManager, "mix"));
        view.release();
        assertTrue(shadowOf(camera).isReleased());
        view.renderHandler.sendEmptyMessage(1);
    }

    @Test
    public void theFaceThreadReportsAFaceItsMouthAndItsLoss() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        CameraState.cameraFacing = CameraState.CAMERA_BACK;
        CameraState.currentStickerStyle = "mouth_open";
        List<String> events = new ArrayList<>();
        CameraGLView view = new CameraGLView(app);
        CameraPreviewController controller = new CameraPreviewController(app);
        controller.attachView(view);
        controller.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                events.add(msg.what + (msg.what == 4097 || msg.what == 4101 ? ":" + msg.arg1 : ""));
            }
        });
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        waitForCamera();
        CameraRenderThread thread = (CameraRenderThread) view.getPreviewCallback();
        try {
            // nothing seen yet
            waitFor(() -> events.contains("4098"));

            // One face, its mouth shut (all its key points at one place), as a detector leaves it.
            plantFaces(thread, 1);
            waitFor(() -> events.contains("4101:1"));
            // The lower lip (key points 101 and 92) moves 30 px from the upper one: mouth open.
            synchronized (thread.faceShapePoints) {
                thread.faceShapePoints[0][2 * FaceStickerBaseHandler.convertPoint[101]] = 30f;
                thread.faceShapePoints[0][2 * FaceStickerBaseHandler.convertPoint[92]] = 30f;
            }
            plantFaces(thread, 1);
            waitFor(() -> events.contains("4102"));
            plantFaces(thread, 0);
            waitFor(() -> events.size() >= 5);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("4098", "4097:1", "4101:1", "4102", "4098"), events);
        } finally {
            view.renderHandler.sendEmptyMessage(1);
            CameraState.currentStickerStyle = null;
        }
    }

    private static void plantFaces(CameraRenderThread thread, int count) {
        synchronized (thread.faceShapePoints) {
            thread.frameCounter = count;
            thread.stopped = true;
        }
    }

    /** Waits until the render thread has handled every message sent before. */
    private static void drain(CameraGLView view) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        view.renderHandler.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Camera waitForCamera() throws Exception {
        for (int i = 0; i < 200 && (openCamera() == null || !shadowOf(openCamera()).isPreviewing()); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(openCamera()).isPreviewing());
        return openCamera();
    }

    private CameraPreviewController startPreview(CameraGLSurfaceView view) {
        CameraPreviewController controller = new CameraPreviewController(app);
        controller.attachView(view);
        controller.setHandler(new Handler(Looper.getMainLooper()));
        controller.setReadyListener(capture);
        controller.renderer.onSurfaceCreated(gl, null);
        controller.renderer.onSurfaceChanged(gl, 1080, 1920);
        return controller;
    }

    static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    static Camera openCamera() throws ReflectiveOperationException {
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(CameraManager.getInstance());
    }

    private static final class Capture implements CaptureCallback {
        boolean started;
        Bitmap bitmap;
        Throwable failure;
        int finished;

        @Override
        public void onBitmapCaptured(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onCaptureFailed(Throwable th) {
            failure = th;
        }

        @Override
        public void onCaptureFinished() {
            finished++;
        }

        @Override
        public void onCaptureStarted() {
            started = true;
        }
    }
}
