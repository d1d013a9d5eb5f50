package com.gallevio.imagelib.resources;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gallevio.baselib.resources.TimedResourceCallback;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.ImagelibTests.Recorder;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerList;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FaceStickerResourcesTest {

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
    public void aDownloadedStickerIsReadyUntilAFrameIsMissingThenItsFolderIsGone() throws Exception {
        Recorder<FaceStickerList> list = new Recorder<>();
        FaceStickerManager.getInstance().fetchFromServer(1, 0, 20, false, FaceStickerList.class, list);
        waitFor(() -> list.result != null || list.error != null);
        assertNotNull("error " + list.error, list.result);
        assertEquals("101", list.result.get(0).id);
        FaceStickerInfo glasses = list.result.get(1);
        assertEquals("102", glasses.id);
        assertEquals(FaceStickerInfo.RESOURCE_STATE_NEED_DOWNLOAD, glasses.archieveState);
        assertFalse(FaceStickerFiles.isReady(glasses, true));

        AtomicReference<String> folder = new AtomicReference<>();
        FaceStickerManager.getInstance().loadArchive(glasses, new TimedResourceCallback<String>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccessTimed(String result, long startTime) {
                folder.set(result);
            }
        });
        waitFor(() -> folder.get() != null);

        assertEquals(FaceStickerFiles.getStickerDir("102"), folder.get());
        assertTrue(FaceStickerFiles.isReady(glasses, true));
        assertTrue(new File(folder.get(), "star/1.png").delete());
        assertFalse(FaceStickerFiles.isReady(glasses, true));
        assertFalse(new File(folder.get()).exists());
    }
}
