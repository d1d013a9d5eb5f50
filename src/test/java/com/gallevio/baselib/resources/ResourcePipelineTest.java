package com.gallevio.baselib.resources;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevio.baselib.R;
import com.gallevio.baselib.io.FileUtils3;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    private static final String LIST_URL = "https://cdn.example/resources/list";
    private static final String ARCHIVE_URL = "https://cdn.example/resources/archive/sample_pack.zip";
    private static final String BROKEN_URL = "https://cdn.example/resources/broken/sample_pack.zip";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theListIsFetchedParsedAndCachedThenLoadedFromTheCacheWithTheServerDown()
            throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "list_cache");

        IdList online = load(cache, 1);

        assertEquals(List.of("101", "102", "103"), online.ids);
        assertTrue(FileUtils3.readString(cache, "UTF-8").contains("sample_pack"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getLong("list_time", -1) > 0);

        server.stop();
        server = null;
        assertEquals(online.ids, load(cache, 2).ids);
    }

    @Test
    public void aFailedFetchReportsItsStatusAndKeepsTheCache() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "list_cache");
        FileUtils3.writeString("{\"data\":[{\"id\":\"7\"}]}", cache, "UTF-8");
        Recorder<IdList> callback = new Recorder<>();

        new ResourceLoader<>(IdList.class).setFile(cache).setPrefKey("list_time")
                .setCallback(callback).load("https://cdn.example/nothing", 1);
        waitFor(() -> callback.error != null);

        assertEquals(Integer.valueOf(404), callback.error);
        assertEquals("{\"data\":[{\"id\":\"7\"}]}", FileUtils3.readString(cache, "UTF-8"));
    }

    @Test
    public void aServedArchiveIsDownloadedAndExtractedIntoItsFolder() throws Exception {
        String dir = FileUtils3.getDirPath("packs/sample_pack");
        AtomicReference<String> done = new AtomicReference<>();

        ResourceDownloader.downloadAndExtract(ARCHIVE_URL, dir, "sample_pack",
                new TimedResourceCallback<String>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccessTimed(String result, long startTime) {
                        done.set(result);
                    }
                });
        waitFor(() -> done.get() != null);

        assertEquals(dir, done.get());
        assertEquals("{\"version\": 1}\n", FileUtils3.readString(new File(dir, "data"), "UTF-8"));
        assertTrue(new File(dir, "content.json").isFile());
        assertFalse(new File(new File(dir).getParent(), "sample_pack.tmp").exists());
        assertEquals(BaseResourcesInfo.RESOURCE_STATE_OK,
                ResourceFileUtils.checkVersion(1, dir, new String[] {"data", "content.json"}));
    }

    @Test
    public void aBrokenArchiveEndsInError104() throws Exception {
        String dir = FileUtils3.getDirPath("packs/broken_pack");
        boolean[] failed = new boolean[1];
        ResourceDownloader.downloadAndExtract(BROKEN_URL, dir, "broken_pack",
                new TimedResourceCallback<String>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFailureTimed(long startTime) {
                        failed[0] = true;
                    }
                });
        waitFor(() -> failed[0]);
        assertFalse(new File(dir, "data").exists());

        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Recorder<String> callback = new Recorder<>();
        ResourceFileUtils.showDownloadDialog(BROKEN_URL, dir, "broken_pack",
                home.getSupportFragmentManager(), callback);
        waitFor(() -> callback.error != null);

        assertEquals(Integer.valueOf(104), callback.error);
    }

    @Test
    public void anArchiveListingNoFolderEntriesIsExtractedWithItsFolders() throws Exception {
        File archive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nested.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("frames/1.png"));
            out.write(1);
        }
        String dir = FileUtils3.getDirPath("packs/nested");

        assertTrue(ResourceFileUtils.unzipArchive(archive.getPath(), dir));
        assertTrue(new File(dir, "frames/1.png").isFile());
        assertFalse(archive.exists());
    }

    @Test
    public void theDownloadDialogShowsProgressThenClosesAndHandsOverTheFolder() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String dir = FileUtils3.getDirPath("packs/sample_pack");
        Recorder<String> callback = new Recorder<>();

        ResourceFileUtils.showDownloadDialog(ARCHIVE_URL, dir, "sample_pack",
                home.getSupportFragmentManager(), callback);
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("downlaod_resources");
        assertTrue(fragment.getDialog().isShowing());
        assertEquals("Downloading", ((TextView) fragment.getDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ProgressBar progress = fragment.getDialog().findViewById(R.id.download_progress);
        waitFor(() -> callback.result != null);

        assertEquals(dir, callback.result);
        assertEquals(100, progress.getProgress());
        assertFalse(fragment.isAdded());
        assertTrue(new File(dir, "content.json").isFile());
    }

    @Test
    public void aFailedDownloadOffersRetryInTheDialog() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Recorder<String> callback = new Recorder<>();

        ResourceFileUtils.showDownloadDialog("https://cdn.example/resources/archive/none.zip",
                FileUtils3.getDirPath("packs/none"), "none", home.getSupportFragmentManager(), callback);
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("downlaod_resources");
        View retry = fragment.getDialog().findViewById(R.id.download_refresh);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals("Download failed", ((TextView) fragment.getDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(fragment.getDialog().isShowing());
        assertEquals(null, callback.result);
    }

    @Test
    public void removingAResourceDeletesItsArchive() throws Exception {
        PackCache cache = new PackCache();
        Pack pack = new Pack();
        pack.id = "101";
        pack.packageName = "sample_pack";
        pack.archivesPath = FileUtils3.getDirPath("packs/sample_pack");
        FileUtils3.writeString("{}", new File(pack.archivesPath, "data"), "UTF-8");
        cache.addResource(pack);

        assertTrue(cache.removeResource(pack));
        waitFor(() -> !new File(pack.archivesPath).exists());

        assertEquals("[]", FileUtils3.readString(cache.getFile(), "UTF-8"));
    }

    private static IdList load(File cache, int mode) throws InterruptedException {
        Recorder<IdList> callback = new Recorder<>();
        new ResourceLoader<>(IdList.class).setFile(cache).setPrefKey("list_time")
                .setCallback(callback).load(LIST_URL, mode);
        waitFor(() -> callback.result != null || callback.error != null);
        assertNotNull("error " + callback.error, callback.result);
        return callback.result;
    }

    /** Reads the ids of a list's "data" entries. */
    public static final class IdList implements JsonParser {
        final List<String> ids = new ArrayList<>();

        @Override
        public void parseJson(JSONObject root, boolean isFromCache, boolean isFirstTime, int fromType) {
            JSONArray data = root.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                ids.add(data.optJSONObject(i).optString("id"));
            }
        }
    }

    private static final class Recorder<T> implements ResourceCallback<T> {
        volatile T result;
        volatile Integer error;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int statusCode, Exception ex) {
            error = statusCode;
        }
    }

    private static final class Pack extends BaseResourcesInfo {
        Pack() {
            super(RESOURCE_KIND_STICKER);
        }
    }

    /** The smallest cache of downloaded packs: its list is the items field. */
    private static final class PackCache extends ResourceCache<Pack> {
        PackCache() {
            super("packs_list");
        }

        @Override
        protected File getArchiveFile(int mode) {
            return null;
        }

        @Override
        protected String getRequestPath() {
            return null;
        }

        @Override
        protected String getUrlFormat() {
            return null;
        }

        @Override
        protected String getListKey() {
            return null;
        }

        @Override
        protected void initDefaults() {
        }

        @Override
        protected boolean isResourceReady(Pack info, boolean alreadyUnzip) {
            return false;
        }

        @Override
        protected LinkedList<Pack> getItemList() {
            return items;
        }

        @Override
        protected String getArchivesPath(Pack info) {
            return info.archivesPath;
        }
    }
}
