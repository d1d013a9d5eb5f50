package com.alterel.base.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.base.crash.util.CrashPrefs;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.LoipoApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipInputStream;

import standin.server.StandInServer;

/** The crash SDK as LoipoApplication installs it: crash files, the log screen, the upload. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static File crash(Throwable boom) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
        File[] files = new File(MyCrashHandler.getInstance().getCrashDir()).listFiles();
        assertNotNull(files);
        return files[files.length - 1];
    }

    private static LogActivity openLogScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(editor.collage.camera.photo.pic.loipo.R.id.home_crash_logs).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LogActivity.class, next).setup().get();
    }

    private static void network(boolean wifi) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (wifi) {
            info.setInetAddress(InetAddress.getByName("192.168.1.20"));
        }
        shadowOf(wm).setConnectionInfo(info);
    }

    /** Starts an upload run and waits for its thread to finish. */
    private static void upload() throws InterruptedException {
        DumpUploader uploader = DumpUploader.getInstance();
        uploader.startUpload();
        for (int i = 0; i < 500; i++) {
            synchronized (uploader.lock) {
                if (!uploader.uploading) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("upload still running");
    }

    @Test
    public void crashIsWrittenWithItsHashAndShownInTheLogScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LoipoApplication);
        RuntimeException boom = new RuntimeException("boom");
        File file = crash(boom);
        assertTrue(file.getName().startsWith("crash_"));
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(text.contains("crashhash=" + CrashSignature.crashHash(boom)));
        assertTrue(text.contains("crashkey=" + RuntimeEnvironment.getApplication().getPackageName()));

        LogActivity screen = openLogScreen();
        ListView list = (ListView) screen.findViewById(R.id.log_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("crash", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.logView.getVisibility());
        list.performItemClick(row, 0, 0);
        assertEquals(View.VISIBLE, screen.logView.getVisibility());
        assertEquals(text, screen.logView.getText().toString());
    }

    @Test
    public void aLogDeletedAfterListingDoesNotShowTheTextOfTheOneBefore() throws Exception {
        crash(new RuntimeException("first"));
        Thread.sleep(5);
        crash(new RuntimeException("second"));
        LogActivity screen = openLogScreen();
        ListView list = (ListView) screen.findViewById(R.id.log_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String shown = screen.logView.getText().toString();
        assertTrue(screen.logFiles[1].delete());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertNotEquals(shown, screen.logView.getText().toString());
    }

    @Test
    public void emptyLogFolderShowsAnEmptyList() {
        ListView list = (ListView) openLogScreen().findViewById(R.id.log_list);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void onWifiTheLogsAreUploadedOnceAndDeletedThenRateLimited() throws Exception {
        network(true);
        File first = crash(new RuntimeException("first"));
        upload();
        List<StandInServer.Request> requests = server.requests();
        assertEquals(1, requests.size());
        StandInServer.Request request = requests.get(0);
        assertEquals("POST", request.method);
        assertEquals("/crash.example/upload", request.path);
        String id = first.getName().substring(6, first.getName().length() - 4);
        assertTrue(request.query, request.query.contains("&dks=" + id));
        byte[] body = request.body;
        int zipStart = new String(body, "ISO-8859-1").indexOf("PK");
        try (ZipInputStream zip = new ZipInputStream(
                new ByteArrayInputStream(body, zipStart, body.length - zipStart))) {
            assertEquals(first.getName(), zip.getNextEntry().getName());
        }
        assertFalse(first.exists());

        File second = crash(new RuntimeException("second"));
        upload();
        assertEquals(1, server.requests().size());
        assertTrue(second.exists());

        // 30 minutes later the next run may go; after three runs the pause is a day.
        CrashPrefs.setLastBugFeedTime(System.currentTimeMillis() - 1800000L);
        upload();
        assertEquals(2, server.requests().size());
        assertFalse(second.exists());
        CrashPrefs.setLastBugFeedCount(3);
        CrashPrefs.setLastBugFeedTime(System.currentTimeMillis() - 1800000L);
        File third = crash(new RuntimeException("third"));
        upload();
        assertEquals(2, server.requests().size());
        CrashPrefs.setLastBugFeedTime(System.currentTimeMillis() - 86400000L);
        upload();
        assertEquals(3, server.requests().size());
        assertFalse(third.exists());
    }

    @Test
    public void offWifiOrWithTheServerRefusingTheLogsStay() throws Exception {
        network(false);
        File file = crash(new RuntimeException("offline"));
        upload();
        assertTrue(server.requests().isEmpty());
        assertTrue(file.exists());

        network(true);
        System.setProperty("gallevio.server", server.origin() + "/missing");
        upload();
        assertTrue(CrashPrefs.getLastBugFeedTime() > 0);
        assertTrue(file.exists());
    }
}
