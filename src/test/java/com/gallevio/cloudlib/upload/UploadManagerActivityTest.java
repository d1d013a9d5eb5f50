package com.gallevio.cloudlib.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevio.baselib.common.CommonExecutors;
import com.gallevio.cloudlib.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import nativesdk.ad.common.NativeSdkTests;
import standin.server.StandInServer;

/** The upload screen, opened from the launcher, over a queue stored before the app starts. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerActivityTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Field instance = UploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadAllSendsTheQueueAndTheRowsFollowTheBroadcasts() throws Exception {
        File older = photo("beach.jpg", "older photo");
        File newer = photo("party.jpg", "newer photo");
        queue(older, newer);
        UploadManagerActivity screen = openFromLauncher();
        ListView list = screen.findViewById(R.id.list_uploads);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(newer.getPath(), ((UploadItem) list.getAdapter().getItem(0)).getPath());
        assertEquals("party.jpg", text(list, 0, R.id.textview_filename));

        // Uploads run in order on the shared single thread: held there, they stay queued.
        CountDownLatch held = new CountDownLatch(1);
        CommonExecutors.SINGLE_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        screen.findViewById(R.id.imagebutton_refresh_uploads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Waiting", text(list, 0, R.id.upload_progress_text));
        assertFalse(screen.findViewById(R.id.imagebutton_refresh_uploads).isEnabled());
        held.countDown();
        NativeSdkTests.waitFor(() -> !screen.uploadManager.isUploading());

        assertEquals("Done", text(list, 0, R.id.upload_progress_text));
        assertEquals("Done", text(list, 1, R.id.upload_progress_text));
        List<StandInServer.Request> uploads = uploads();
        assertEquals(2, uploads.size());
        assertEquals("name=beach.jpg", uploads.get(0).query);
        assertArrayEquals("older photo".getBytes(StandardCharsets.UTF_8), uploads.get(0).body);
        // The stored queue keeps what was uploaded.
        Field instance = UploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(2, UploadManager.getInstance(app).getFinishedCount());
    }

    @Test
    public void moreThanTenPendingOffWifiAsksFirst() throws Exception {
        File[] photos = new File[12];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = photo("photo" + i + ".jpg", "photo " + i);
        }
        queue(photos);
        UploadManagerActivity screen = openFromLauncher();

        screen.findViewById(R.id.imagebutton_refresh_uploads).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.cloud_confrim_upload_all),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.uploadManager.isUploading());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NativeSdkTests.waitFor(() -> !screen.uploadManager.isUploading());
        assertEquals(12, uploads().size());
        assertEquals(12, screen.uploadManager.getFinishedCount());
    }

    @Test
    public void aRefusedOrMissingPhotoFailsAndItsDialogUploadsItAgain() throws Exception {
        File done = photo("done.jpg", "uploaded before");
        File empty = photo("empty.jpg", "");
        File missing = new File(app.getCacheDir(), "missing.jpg");
        queue(done, empty, missing);
        UploadManagerActivity screen = openFromLauncher();
        ListView list = screen.findViewById(R.id.list_uploads);

        screen.findViewById(R.id.imagebutton_refresh_uploads).performClick();
        NativeSdkTests.waitFor(() -> !screen.uploadManager.isUploading());
        // The stand-in refuses an empty photo; a missing one is not sent.
        assertEquals("Upload failed", text(list, 0, R.id.upload_progress_text));
        assertEquals("Upload failed", text(list, 1, R.id.upload_progress_text));
        assertEquals("Done", text(list, 2, R.id.upload_progress_text));
        assertEquals(2, uploads().size());

        try (FileOutputStream out = new FileOutputStream(empty)) {
            out.write("now a photo".getBytes(StandardCharsets.UTF_8));
        }
        photo("missing.jpg", "back in place");
        for (int row = 1; row >= 0; row--) {
            list.getAdapter().getView(row, null, list).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.cloud_remove_failed_photo),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            NativeSdkTests.waitFor(() -> !screen.uploadManager.isUploading());
            assertEquals("Done", text(list, row, R.id.upload_progress_text));
        }
        List<StandInServer.Request> uploads = uploads();
        assertEquals(4, uploads.size());
        assertEquals("now a photo", uploads.get(2).bodyText());
        assertEquals("back in place", uploads.get(3).bodyText());
    }

    private UploadManagerActivity openFromLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(editor.collage.camera.photo.pic.loipo.R.id.home_uploads).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(UploadManagerActivity.class, next).setup().get();
    }

    private File photo(String name, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** The stored queue, oldest first, nothing uploaded yet. */
    private void queue(File... photos) throws Exception {
        JSONArray queue = new JSONArray();
        for (File photo : photos) {
            queue.put(new JSONObject().put("path", photo.getPath()).put("state", UploadItem.STATE_WAITING));
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "upload_queue.json"))) {
            out.write(queue.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<StandInServer.Request> uploads() {
        List<StandInServer.Request> uploads = new ArrayList<>();
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("/upload.app.example/v1/photos")) {
                uploads.add(request);
            }
        }
        return uploads;
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
