package com.gallevio.cloudlib.template;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.view.View;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.cloudlib.template.download.TemplateActionResult;
import com.gallevio.cloudlib.template.download.TemplateCallback;
import com.gallevio.cloudlib.template.download.TemplateLoadHandler;
import com.gallevio.cloudlib.template.download.TemplateLoadTask;
import com.gallevio.cloudlib.template.download.TemplateRequest;
import com.gallevio.cloudlib.template.download.TemplateResult;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The template data path from the app's start: catalogue loads and template actions posted to a
 * TemplateLoadHandler, answered from the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDataTest {

    private StandInServer server;
    private final Recorder callback = new Recorder();
    private TemplateLoadHandler handler;

    @Before
    public void start() throws Exception {
        // The manager and the task's fetch time are statics that outlive a test.
        set(TemplateManager.class, "instance", null);
        set(TemplateLoadTask.class, "lastFetchTime", -1L);
        server = StandInServer.start(0);
        handler = new TemplateLoadHandler(callback);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aCatalogueLoadDeliversTheServedTemplatesAsTheCodeFiltersThem() throws Exception {
        List<TemplateInfo> free = load(160);

        // 160 keeps the free templates (type 4); the ad-locked one (type 0) is left out.
        assertEquals(List.of(1001L, 1003L), ids(free));
        assertFalse(free.get(0).isBundle());
        assertTrue(free.get(1).isGroup());
        assertEquals("https://cdn.example/templates/images/1003_02.png", free.get(1).previewUrls[1]);
        // 161 keeps the ad-locked ones: the bundle, and the one that needs filters only on a
        // device with GL ES 2.
        assertEquals(List.of(1004L), ids(load(161)));
        reportGlEs(0x20000);
        assertEquals(List.of(1002L, 1004L), ids(load(161)));
    }

    @Test
    public void templatesByPictureCountComeFromTheNetworkWithoutCameraFilterOnes() throws Exception {
        reportGlEs(0x20000);
        post(8960, TemplateRequest.create(163, 2, 1, 20, true, true, true, true));
        waitFor(() -> !callback.results.isEmpty());

        TemplateResult result = callback.results.get(0);
        assertTrue(result.fromNetwork);
        assertTrue(result.hasMore);
        assertEquals(List.of(1001L), ids((List<TemplateInfo>) result.payload));
    }

    @Test
    public void aPictureCountRequestAsksForItsOwnPageSize() throws Exception {
        post(8960, TemplateRequest.create(163, 2, 1, 5, true, true, true, true));
        waitFor(() -> !callback.results.isEmpty());

        assertTrue(server.requests().toString().contains("pagesize=5"));
    }

    @Test
    public void offlineALoadEndsInTheHostsNoNetworkNoticeWithNoResult() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }

        post(8960, TemplateRequest.create(160, 0, 1, 20, true, true, true, true));
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(
                com.gallevio.baselib.R.string.base_no_network_connection_toast),
                ShadowToast.getTextOfLatestToast());
        assertTrue(callback.results.isEmpty());
    }

    @Test
    public void aTemplateIsDownloadedUnzippedAndDeleted() throws Exception {
        TemplateInfo template = load(160).get(0);

        TemplateActionResult downloaded = act(178, template);

        assertTrue(downloaded.success);
        assertTrue(new File(TemplateUtils.getTemplateDir(template), "background.png").isFile());
        assertTrue(TemplateManager.getInstance().isDownloaded(template));
        assertEquals(100, template.getProgress());
        assertTrue(server.requests().toString().contains("GET /cdn.example/templates/1001.zip"));
        assertFalse(new File(TemplateUtils.downloadDir, "1001.zip").exists());

        TemplateActionResult deleted = act(176, template);

        assertTrue(deleted.success);
        assertFalse(new File(TemplateUtils.getTemplateDir(template)).exists());
        assertFalse(TemplateManager.getInstance().isDownloaded(template));
        assertEquals(0, template.getProgress());
    }

    @Test
    public void aDownloadThatFailsLeavesNoFilesAndSaysSo() throws Exception {
        TemplateInfo template = load(160).get(0);
        template.archivesUrl = "https://cdn.example/templates/9999.zip";

        assertFalse(act(178, template).success);

        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(TemplateUtils.getTemplateDir(template)).exists());
        assertFalse(TemplateManager.getInstance().isDownloaded(template));
    }

    @Test
    public void aBundleInstallsTheSubTemplatesOfItsBundleJson() throws Exception {
        TemplateInfo bundle = load(160).get(1);

        assertTrue(act(178, bundle).success);

        assertTrue(TemplateManager.getInstance().isDownloaded(bundle));
        assertEquals(2, bundle.subTemplates.length);
        TemplateInfo second = bundle.subTemplates[1];
        assertEquals(100302L, second.getId());
        assertEquals("Travel Set 2", second.packageName);
        assertEquals(600, second.getHeight());
        assertEquals(bundle.previewUrls[1], second.logoUrl);
        assertTrue(new File(second.archivesPath, "background.png").isFile());
        assertFalse(new File(TemplateUtils.getTemplateDir(bundle)).exists());
        // A catalogue parsed later finds the installed sub-templates too.
        assertEquals(2, load(160).get(1).subTemplates.length);

        assertTrue(act(176, bundle).success);
        assertFalse(new File(second.archivesPath).exists());
        assertNull(load(160).get(1).subTemplates);
    }

    @Test
    public void anArchiveWithAParentEntryIsRefused() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File zip = new File(dir, "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write(1);
            out.closeEntry();
        }

        assertFalse(TemplateUtils.unzipArchive(zip.getPath(), new File(dir, "target").getPath() + "/"));
        assertFalse(new File(dir, "escaped.txt").exists());
    }

    @Test
    public void withTheServerDownAndNoCachedListTheBundledCatalogueIsRead() throws Exception {
        File cache = new File(TemplateLoadTask.cacheDir);
        FileUtils3.deleteFile(cache);
        load(160);
        waitFor(() -> cache.list() != null && cache.list().length == 1);
        server.stop();
        server = null;
        // The cached response is lost (an empty file) within the 15 seconds that it is used.
        FileUtils3.writeString("", cache.listFiles()[0], "UTF-8");

        callback.results.clear();
        post(8960, TemplateRequest.create(160, 0, 1, 20, true, true, true, false));
        waitFor(() -> !callback.results.isEmpty());

        assertEquals(List.of(1001L, 1003L), ids((List<TemplateInfo>) callback.results.get(0).payload));
    }

    private List<TemplateInfo> load(int type) throws Exception {
        callback.results.clear();
        post(8960, TemplateRequest.create(type, 0, 1, 20, true, true, true, true));
        waitFor(() -> !callback.results.isEmpty());
        TemplateResult result = callback.results.get(0);
        assertTrue(result.payload instanceof List);
        return (List<TemplateInfo>) result.payload;
    }

    private TemplateActionResult act(int code, TemplateInfo template) throws Exception {
        callback.actions.clear();
        post(8977, TemplateSelectResult.create(code, template));
        waitFor(() -> !callback.actions.isEmpty());
        return callback.actions.get(0);
    }

    private void post(int what, Object obj) {
        handler.sendMessage(Message.obtain(handler, what, obj));
    }

    private static void reportGlEs(int version) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    private static List<Long> ids(List<TemplateInfo> templates) {
        List<Long> ids = new ArrayList<>();
        for (TemplateInfo t : templates) {
            ids.add(t.getId());
        }
        return ids;
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static final class Recorder implements TemplateCallback {
        final List<TemplateResult> results = new ArrayList<>();
        final List<TemplateActionResult> actions = new ArrayList<>();

        @Override
        public void setLoading(boolean isLoading) {
        }

        @Override
        public void setRefreshing(boolean isRefreshing) {
        }

        @Override
        public void onTemplatesLoaded(TemplateResult result) {
            results.add(result);
        }

        @Override
        public void onActionResult(TemplateActionResult action) {
            actions.add(action);
        }

        @Override
        public void onTemplateSelected(TemplateInfo template) {
        }

        @Override
        public void clickTemplateButton(View v) {
        }
    }
}
