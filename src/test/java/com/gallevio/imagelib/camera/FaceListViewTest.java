package com.gallevio.imagelib.camera;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import standin.server.StandInServer;

/**
 * The face-sticker picker on its own in the app's first screen, under a plain fragment, against
 * the back-end stand-in (CameraScreenTest opens it from the camera screen).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceListViewTest {

    private StandInServer server;
    private AppCompatActivity host;
    private Fragment fragment;
    private final List<FaceStickerInfo> selected = new ArrayList<>();

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
        ImagelibTests.restartConfigStore();
        server = StandInServer.start(0);
        CameraState.faceIndexOffset = 0;
        CameraState.selectedFilter = -1;
        FileUtils3.delete(new File(FaceStickerFiles.getStickerDir("101")));
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withNothingCachedABundledStickerIsSelectedAndCancelSendsNone() throws Exception {
        FaceListView view = open();

        assertEquals(2, view.getViewPager().getAdapter().getCount());
        assertEquals(14, view.groupAdapter.getItemId(0));
        assertEquals(1, view.groupAdapter.getItemId(1));
        assertEquals(9, view.stickerAdapters[1].getDataSize());
        assertEquals(1, view.getViewPager().getCurrentItem());

        cell(view, 1, 2).performClick();
        settle();

        assertEquals("4", selected.get(0).id);
        assertEquals(4, CameraState.faceIndexOffset);
        assertEquals(View.VISIBLE, selectShape(view, 1, 2));
        assertEquals(View.INVISIBLE, selectShape(view, 1, 3));

        view.findViewById(R.id.cancel_faceSticker_icon_font).performClick();
        settle();

        assertEquals("0", selected.get(1).id);
        assertEquals(0, CameraState.faceIndexOffset);
        assertEquals(View.INVISIBLE, selectShape(view, 1, 2));
    }

    @Test
    public void aServedListGivesATabAndPageAGroupInOrderAndATabOpensItsPage() throws Exception {
        cacheServedList(server);
        FaceListView view = open();

        assertEquals(2, view.getViewPager().getAdapter().getCount());
        assertEquals(2, view.groupAdapter.getItemCount());
        assertEquals(1, view.groupAdapter.getItemId(0));
        assertEquals(2, view.groupAdapter.getItemId(1));
        // group 1: its served stickers, then the bundled ones; group 2: its two stickers
        assertEquals(11, view.stickerAdapters[0].getDataSize());
        assertEquals("101", view.stickerAdapters[0].getItem(0).id);
        assertEquals("102", view.stickerAdapters[0].getItem(1).id);
        assertEquals("2", view.stickerAdapters[0].getItem(2).id);
        assertEquals("103", view.stickerAdapters[1].getItem(0).id);
        assertEquals(0, view.getViewPager().getCurrentItem());
        assertEquals(View.VISIBLE, redDot(view, 0));
        assertEquals(View.GONE, redDot(view, 1));

        tab(view, 1).performClick();
        settle();
        assertEquals(1, view.getViewPager().getCurrentItem());

        tab(view, 0).performClick();
        settle();
        assertEquals(0, view.getViewPager().getCurrentItem());
        assertEquals(View.GONE, redDot(view, 0));
        assertEquals(102, AppConfig.getInstance().getWowTabClickMaxId(1));
    }

    @Test
    public void aStickerNotDownloadedIsFetchedWithProgressOnItsCellThenSelected() throws Exception {
        cacheServedList(server);
        FaceListView view = open();

        View hat = cell(view, 0, 0);
        assertEquals(View.VISIBLE, hat.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico).getVisibility());
        hat.performClick();
        assertEquals(View.VISIBLE, hat.findViewById(R.id.download_progressbar).getVisibility());
        assertEquals(View.GONE, hat.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico).getVisibility());
        assertTrue(selected.isEmpty());

        waitFor(() -> !selected.isEmpty());
        settle();

        assertEquals("101", selected.get(0).id);
        assertEquals(101, CameraState.faceIndexOffset);
        assertEquals(100, view.stickerAdapters[0].downloadProgress);
        assertTrue(FaceStickerFiles.isReady(selected.get(0), true));
        assertTrue(FaceStickerManager.getInstance().isDownloaded(selected.get(0)));
        assertEquals(View.VISIBLE, selectShape(view, 0, 0));
    }

    @Test
    public void aStickerTappedWhileAnotherDownloadsIsQueuedAndEachIsMarkedDownloaded() throws Exception {
        cacheServedList(server);
        FileUtils3.delete(new File(FaceStickerFiles.getStickerDir("102")));
        FaceListView view = open();

        cell(view, 0, 0).performClick();
        cell(view, 0, 1).performClick();
        waitFor(() -> !selected.isEmpty());
        settle();

        assertEquals("102", selected.get(0).id);
        assertTrue(FaceStickerManager.getInstance().isDownloaded((FaceStickerInfo) view.stickerAdapters[0].getItem(0)));
        assertTrue(FaceStickerManager.getInstance().isDownloaded((FaceStickerInfo) view.stickerAdapters[0].getItem(1)));
    }

    /**
     * Fetches the stand-in's sticker catalogue and keeps it, as the sticker API does.
     */
    static void cacheServedList(StandInServer server) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.origin()
                + "/cdn.app.example/v1/wow?ml=8&page=1&pagesize=2000").openConnection();
        connection.setRequestProperty("X-UniqueID", "test-device");
        String json = FileUtils3.readString(connection.getInputStream(), "UTF-8");
        new CameraStickerRequest<>(CameraStickerResponse.class)
                .handleResponse(new Gson().fromJson(json, CameraStickerResponse.class));
    }

    private FaceListView open() throws InterruptedException {
        FaceListView view = new FaceListView(host, null, null, false);
        view.setFragment(fragment);
        view.setListener(selected::add);
        host.setContentView(view);
        view.loadStickers();
        waitFor(() -> view.getViewPager().getAdapter() != null);
        settle();
        return view;
    }

    private static View cell(FaceListView view, int page, int position) {
        RecyclerView grid = view.recyclerViews[page];
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View tab(FaceListView view, int position) {
        return view.groupList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int redDot(FaceListView view, int position) {
        return tab(view, position).findViewById(R.id.wow_red_dot).getVisibility();
    }

    private static int selectShape(FaceListView view, int page, int position) {
        return cell(view, page, position).findViewById(R.id.gallevio_imagelib_select_shape).getVisibility();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
