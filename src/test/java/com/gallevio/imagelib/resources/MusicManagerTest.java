package com.gallevio.imagelib.resources;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.ImagelibTests.Recorder;
import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicInfoList;
import com.gallevio.imagelib.resources.music.MusicManager;
import com.gallevio.imagelib.resources.music.MusicUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MusicManagerTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theServedListLoadsAndAPieceDownloadsIntoItsFolder() throws Exception {
        MusicInfoList served = load(1);

        assertEquals(2, served.size());
        MusicInfo first = served.get(0);
        assertEquals("201", first.id);
        assertFalse(MusicUtils.isDownloaded(first, true));

        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Recorder<String> download = new Recorder<>();
        MusicManager.getInstance().downloadMusic(first, home.getSupportFragmentManager(), download);
        waitFor(() -> download.result != null);
        MusicManager.getInstance().addDownloadedMusic(first);

        assertTrue(new File(download.result, "music.wav").isFile());
        assertTrue(MusicUtils.isDownloaded(first, true));
        assertTrue(MusicManager.getInstance().isDownloaded(first));
        assertFalse(MusicManager.getInstance().isDownloaded(served.get(1)));
    }

    private static MusicInfoList load(int mode) throws InterruptedException {
        Recorder<MusicInfoList> callback = new Recorder<>();
        MusicManager.getInstance().loadMusicList(mode, 0, 100, false, MusicInfoList.class, callback);
        waitFor(() -> callback.result != null);
        return callback.result;
    }
}
