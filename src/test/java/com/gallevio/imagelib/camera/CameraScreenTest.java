package com.gallevio.imagelib.camera;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.filter.FilterGroupCatalog;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicManager;
import com.stat.analytics.AnalyticsSdk;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.gles.encoder2.TextureMovieEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import editor.collage.camera.photo.pic.loipo.CameraActivity;
import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.StoreTest;
import standin.server.StandInServer;

/**
 * The camera screen as the launcher opens it: Camera, the camera-and-storage permission screen
 * (both allowed), then the screen's host. The host's GLSurfaceView never calls its renderer, so
 * the test makes the GL thread's calls; the camera is Robolectric's, fed the frames it is handed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowYuvLibrary.class)
public class CameraScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final GL10 gl = CameraPreviewControllerTest.HOST_GL;
    private CameraActivity host;
    private CameraPreivewFragment screen;
    private Camera camera;
    private StandInServer server;

    @Before
    public void start() throws Exception {
        ImagelibTests.restartConfigStore();
        CameraPreviewControllerTest.reportGlEs2AndNewCameraManager(app);
        CameraState.selectedSticker = null;
        CameraState.selectedFilter = -1;
        CameraState.selectedMusicId = 0;
        CameraPreviewControllerTest.addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        CameraPreviewControllerTest.addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    @After
    public void removeCameras() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        ShadowCamera.clearCameraInfo();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void thePreviewRunsATapFocusesASwipeChangesTheFilterAndAPinchZooms() throws Exception {
        openFromTheLauncher(2);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        tap(500, 300);
        RelativeLayout.LayoutParams ring = (RelativeLayout.LayoutParams) screen.focusView.getLayoutParams();
        assertEquals(440, ring.leftMargin);
        assertEquals(240, ring.topMargin);
        assertEquals(View.VISIBLE, screen.focusView.getVisibility());
        idle(299);
        assertEquals(View.VISIBLE, screen.focusView.getVisibility());
        idle(1);
        assertEquals(View.INVISIBLE, screen.focusView.getVisibility());

        IFilterInfo next = new FilterGroupCatalog(2).filterInfos[0][1];
        drag(100, 300);
        assertEquals(next.getCode(), CameraState.selectedFilterInfo.getCode());
        assertEquals(next.getCode(), screen.cameraRenderer.getFilterInfo().getCode());
        assertEquals(View.VISIBLE, screen.filterNameText.getVisibility());
        assertEquals(next.getName(host), screen.filterNameText.getText().toString());
        idle(1499);
        assertEquals(View.VISIBLE, screen.filterNameText.getVisibility());
        idle(1);
        assertEquals(View.GONE, screen.filterNameText.getVisibility());

        pinch(100, 200);
        // 60 / 10 a step, times the spread's growth (2 - 1): from zoom 0 to 6
        assertEquals(6, camera.getParameters().getZoom());
        assertEquals(View.VISIBLE, screen.zoomLayout.getVisibility());
        assertEquals(6, screen.zoomSeekBar.getProgress());
    }

    @Test
    public void withTheThreeSecondTimerTheCountdownRunsThenThePictureReachesTheHost() throws Exception {
        openFromTheLauncher(2);
        screen.timerButton.performClick();
        assertEquals(1, AppConfig.getInt("camera_shutter_timer_state", 0));

        List<String> shown = new ArrayList<>();
        screen.shutterButton.performClick();
        for (int second = 0; second < 4; second++) {
            idle(0);
            shown.add(screen.countdownText.getText().toString());
            idle(1000);
        }
        assertEquals(List.of("3", "2", "1", "0"), shown);
        assertEquals(View.GONE, screen.countdownText.getVisibility());
        assertTrue(screen.captureHelper.isCapturing());
        assertTrue(shadowOf(camera).isReleased());

        assertThePictureIsSaved();
    }

    /** The renderer reads the next frame: the host saves it to Pictures and ends. */
    private void assertThePictureIsSaved() {
        screen.cameraController.renderer.onDrawFrame(gl);
        idle(0);
        assertTrue(host.isFinishing());
        String saved = ShadowToast.getTextOfLatestToast().replace("Picture saved: ", "");
        assertTrue(saved.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        assertEquals(1080, size.outWidth);
        assertEquals(1920, size.outHeight);
        assertTrue(new File(saved).delete());
    }

    @Test
    public void inVideoModeTheShutterRecordsWithTheRingAndTimeUntilTheUnpaidLimit() throws Exception {
        // The ring moves as it is drawn: the window must count as shown for it to be drawn.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        openFromTheLauncher(2);
        screen.videoModeToggle.performClick();
        assertTrue(screen.isVideoMode);

        screen.shutterButton.performClick();
        TextureMovieEncoder first = screen.movieEncoder;
        assertTrue(screen.cameraController.isRecording());
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        screen.cameraController.renderer.onDrawFrame(gl);
        assertSame(first, screen.cameraController.renderer.movieEncoder);
        assertFalse(screen.timerButton.isEnabled());
        recordFor(5000);
        assertEquals("0:05", screen.recordTimeText.getText().toString());
        screen.shutterButton.performClick();
        assertFalse(screen.cameraController.isRecording());
        assertTrue(first.checkRecordingStatus(TextureMovieEncoder.STATUS_STOPPED));
        assertEquals(View.GONE, screen.recordTimeText.getVisibility());
        assertTrue(screen.timerButton.isEnabled());

        screen.shutterButton.performClick();
        assertNotSame(first, screen.movieEncoder);
        recordFor(15000);
        assertEquals("0:15", screen.recordTimeText.getText().toString());
        assertEquals(50f, screen.progressTimer.getProgress(), 0.5f);
        recordFor(14900);
        assertTrue(screen.cameraController.isRecording());
        recordFor(200);
        assertFalse(screen.cameraController.isRecording());
        assertTrue(screen.movieEncoder.checkRecordingStatus(TextureMovieEncoder.STATUS_STOPPED));
        assertEquals(View.GONE, screen.recordTimeText.getVisibility());
    }

    /**
     * Lets the time pass with the ring drawn every 100 ms, and once more at the end. On a device
     * the ring's own invalidation redraws it (a software layer); this host redraws no parent for
     * its child's invalidation.
     */
    private void recordFor(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        for (long now = SystemClock.uptimeMillis(); now < end; now = SystemClock.uptimeMillis()) {
            idle(Math.min(100, end - now));
            screen.shutterButton.invalidate();
        }
        idle(0);
    }

    @Test
    public void theFaceButtonOpensTheStickerPanelAndReportsIt() throws Exception {
        openFromTheLauncher(2);
        int mark = AnalyticsSdk.getInstance(app).getSentEvents().size();

        host.findViewById(R.id.gallevio_imagelib_camera_face_btn).performClick();

        assertTrue(screen.isListViewShown("FACE_LIST_VIEW"));
        assertEquals(View.INVISIBLE, screen.bottomControls.getVisibility());
        waitFor(() -> screen.faceListView.getViewPager().getAdapter() != null);
        List<String> acts = new ArrayList<>();
        for (String event : cameraEventsSince(mark)) {
            acts.add(event.replaceAll(".*&act=(\\d+)&.*", "$1"));
        }
        // 16 the panel opened, 5 a click on the face button (front camera)
        assertEquals(List.of("16", "5"), acts);

        screen.dismissView.performClick();
        assertFalse(screen.isListViewShown("FACE_LIST_VIEW"));
        assertEquals(View.VISIBLE, screen.bottomControls.getVisibility());
    }

    /** The camera events (their fields) sent since the mark-th event. */
    private List<String> cameraEventsSince(int mark) {
        List<String> events = new ArrayList<>();
        List<List<String>> sent = AnalyticsSdk.getInstance(app).getSentEvents();
        for (List<String> event : sent.subList(mark, sent.size())) {
            if ("gridlite_camera_android".equals(event.get(1))) {
                events.add(event.get(4));
            }
        }
        return events;
    }

    @Test
    public void theMusicButtonShowsTheServedMusicATapDownloadsAndSelectsOneAndTheButtonHidesIt() throws Exception {
        ImagelibTests.resetManagers();
        StandInServer server = StandInServer.start(0);
        try {
            openFromTheLauncher(2);
            // the screen's fetch of the served list is in
            waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getLong("music_check_cycle", -1) > 0);
            View button = host.findViewById(R.id.button_music);
            button.performClick();
            waitFor(() -> screen.musicListView.musicList != null);
            idle(500);

            assertTrue(screen.isListViewShown("MUSIC_LIST_VIEW"));
            List<String> ids = new ArrayList<>();
            for (MusicInfo info : screen.musicListView.musicList) {
                ids.add(info.id);
            }
            assertEquals(List.of("0", "201", "202"), ids);
            ViewGroup rows = (ViewGroup) ((ViewGroup) screen.musicListView.findViewById(R.id.music_list)).getChildAt(0);
            assertEquals(3, rows.getChildCount());
            assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.gallevio_imagelib_stop_icon).getVisibility());

            rows.getChildAt(1).performClick();
            waitFor(() -> CameraState.selectedMusicId == 201);
            assertTrue(MusicManager.getInstance().isDownloaded(screen.musicListView.musicList.get(1)));
            assertTrue(server.requests().stream().anyMatch(request -> request.path.endsWith("/201.zip")));

            button.performClick();
            assertFalse(screen.isListViewShown("MUSIC_LIST_VIEW"));
            assertEquals(View.GONE, screen.faceListContainer.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLensButtonPreviewsTheBackCameraThenTheFrontAndAPictureTakenThenIsSaved() throws Exception {
        openFromTheLauncher(2);
        View lens = host.findViewById(R.id.gallevio_imagelib_camera_option_button_flip_lens);

        lens.performClick();
        restartPreview();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertFalse(screen.isFrontCamera);
        int mark = AnalyticsSdk.getInstance(app).getSentEvents().size();
        host.findViewById(R.id.gallevio_imagelib_camera_face_btn).performClick();
        // 16 (the event's own camera field) and 5 (isFrontCamera): both the back camera
        List<String> events = cameraEventsSince(mark);
        assertEquals(2, events.size());
        for (String event : events) {
            assertTrue(event, event.contains("&camera=2&"));
        }

        lens.performClick();
        restartPreview();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(screen.isFrontCamera);

        screen.shutterButton.performClick();
        assertThePictureIsSaved();
    }

    /** The GL thread's calls after the preview's restart, once the camera it had is closed. */
    private void restartPreview() throws Exception {
        Camera closing = camera;
        waitFor(() -> shadowOf(closing).isReleased());
        startPreview();
    }

    @Test
    public void volumeDownOnThePromotionStoresItsCountAndShoots() throws Exception {
        openFromTheLauncher(0);
        assertTrue(screen.promotionDialog.isShowing());
        assertEquals(1, AppConfig.getInt(CameraPreivewFragment.PROMOTION_SHOW_COUNT, 0));

        screen.promotionDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertEquals(2, AppConfig.getInt(CameraPreivewFragment.PROMOTION_SHOW_COUNT, 0));
        assertFalse(screen.promotionDialog.isShowing());
        assertTrue(screen.captureHelper.isCapturing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void withTheCameraDeniedTheDialogsSettingsButtonReportsAndOpensTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        int mark = AnalyticsSdk.getInstance(app).getSentEvents().size();
        host = Robolectric.buildActivity(CameraActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        List<List<String>> sent = AnalyticsSdk.getInstance(app).getSentEvents();
        List<String> last = sent.get(sent.size() - 1);
        assertEquals(mark + 1, sent.size());
        assertEquals("gridlite_permission_android", last.get(1));
        assertEquals("permissiontype=3&access=0&act=9", last.get(4));
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
    }

    @Test
    public void theStoresUseOnAFilterPackOpensTheCameraOnItsFirstFilterAndAPictureTakenIsSaved() throws Exception {
        openFromTheStore("Night");
        // The pack's filters are "Original", then the pack's own (its first: 10004).
        CloudFilterInfo filter = (CloudFilterInfo) screen.cameraController.renderer.getFilterInfo();
        assertEquals("night_pack 10004", filter.folder + " " + filter.filterType);
        screen.shutterButton.performClick();
        assertThePictureIsSaved();
    }

    @Test
    public void theStoresUseOnAFaceStickerOpensTheCameraWithItSelectedInTheFaceList() throws Exception {
        // Pie fight sits on the camera catalogue's second tab.
        openFromTheStore("Pie fight");
        assertTrue(screen.isListViewShown("FACE_LIST_VIEW"));
        waitFor(() -> screen.currentFaceSticker != null);
        assertEquals("104", screen.currentFaceSticker.id);
        assertEquals(104, CameraState.faceIndexOffset);
        assertEquals(1, screen.faceListView.getViewPager().getCurrentItem());
    }

    /** The item named downloaded in the store and used there, on the stand-in's catalogues. */
    private void openFromTheStore(String name) throws Exception {
        ImagelibTests.resetManagers();
        server = StandInServer.start(0);
        // The served face-sticker list as the camera keeps it (its own fetch keeps the host it was
        // built with, a server of an earlier test).
        FaceListViewTest.cacheServedList(server);
        openFromTheLauncher(2, home -> StoreTest.use(home, name));
    }

    private void openFromTheLauncher(int promotionShows) throws Exception {
        openFromTheLauncher(promotionShows,
                home -> home.findViewById(editor.collage.camera.photo.pic.loipo.R.id.home_camera).performClick());
    }

    /** What is tapped on the launcher to open the camera. */
    private interface Entry {
        void open(HomeActivity home) throws Exception;
    }

    /**
     * Launcher, the entry, the permission screen (finishing at once, both allowed), then the
     * camera screen with its surface made and the preview started; promotionShows: how often the
     * volume-key promotion has shown already.
     */
    private void openFromTheLauncher(int promotionShows, Entry entry) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.putInt(CameraPreivewFragment.PROMOTION_SHOW_COUNT, promotionShows);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        entry.open(home);
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        ShadowActivity permissions = shadowOf(Robolectric.buildActivity(
                com.gallevio.baselib.permission.CameraAndStoragePermissionActivity.class, asked.intent).setup().get());
        shadowOf(home).receiveResult(asked.intent, permissions.getResultCode(), permissions.getResultIntent());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), opened.getComponent().getClassName());

        host = Robolectric.buildActivity(CameraActivity.class, opened).setup().get();
        screen = (CameraPreivewFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(screen);
        startPreview();
    }

    /**
     * The GL thread's calls on a new surface: the preview starts on the camera chosen, and its
     * first frame is drawn.
     */
    private void startPreview() throws ReflectiveOperationException {
        screen.cameraController.renderer.onSurfaceCreated(gl, null);
        screen.cameraController.renderer.onSurfaceChanged(gl, 1080, 1920);
        camera = CameraPreviewControllerTest.openCamera();
        // the device's camera zooms
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "60");
        camera.setParameters(parameters);
        idle(0);
        assertTrue(screen.previewStarted);
        // onDrawFrame waits for two frames before its first draw.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(camera).invokePreviewCallback(frame);
        screen.cameraController.renderer.onDrawFrame(gl);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX, 600);
        touch(MotionEvent.ACTION_UP, toX, 600);
    }

    /** Two fingers: down 100 px apart, spread to 200 px apart, lifted. */
    private void pinch(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, 500, 800);
        touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500 + from);
        touch2(MotionEvent.ACTION_MOVE, 500 + to);
        touch2(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500 + to);
        touch(MotionEvent.ACTION_UP, 500, 800);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        screen.previewView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void touch2(int action, float secondX) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 500 : secondX;
            coords[i].y = 800;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        screen.previewView.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
