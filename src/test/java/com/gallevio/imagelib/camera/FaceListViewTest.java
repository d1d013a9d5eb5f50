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
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.google.gson.Gson;

import java.io.File;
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
 * The face-sticker picker in the app's first screen (the camera screen that will host it is not
 * there yet), under a plain fragment, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceListViewTest {

    /** A sticker list as the server sends it: group 5 holds 102, group 1 holds 101 and bundled 3. */
    private static final String SERVED = "{\"code\":0,\"data\":{"
            + "\"tab\":[{\"id\":\"5\",\"packages\":[{\"identifier\":102}]},"
            + "{\"id\":\"1\",\"packages\":[{\"identifier\":101},{\"identifier\":3}]}],"
            + "\"packages\":[" + model("101") + "," + model("102") + "]}}";

    private StandInServer server;
    private AppCompatActivity host;
    private Fragment fragment;
    private final List<FaceStickerInfo> selected = new ArrayList<>();

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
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
    public void aServedListGivesATabAndPageAGroupAndAStickerIsDownloadedThenSelected() throws Exception {
        new CameraStickerRequest<>(CameraStickerResponse.class)
                .handleResponse(new Gson().fromJson(SERVED, CameraStickerResponse.class));
        FaceListView view = open();

        assertEquals(2, view.getViewPager().getAdapter().getCount());
        assertEquals(2, view.groupAdapter.getItemCount());
        assertEquals(5, view.groupAdapter.getItemId(0));
        assertEquals(1, view.groupAdapter.getItemId(1));
        assertEquals("102", view.stickerAdapters[0].getItem(0).id);
        // group 1: the served 101, then the bundled stickers (the served copy of 3 is dropped)
        assertEquals(10, view.stickerAdapters[1].getDataSize());
        assertEquals("101", view.stickerAdapters[1].getItem(0).id);
        assertEquals("2", view.stickerAdapters[1].getItem(1).id);

        View hat = cell(view, 1, 0);
        assertEquals(View.VISIBLE, hat.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico).getVisibility());
        hat.performClick();
        assertEquals(View.VISIBLE, hat.findViewById(R.id.download_progressbar).getVisibility());
        assertTrue(selected.isEmpty());

        waitFor(() -> !selected.isEmpty());
        settle();

        assertEquals("101", selected.get(0).id);
        assertEquals(101, CameraState.faceIndexOffset);
        assertEquals(100, view.stickerAdapters[1].downloadProgress);
        assertTrue(FaceStickerFiles.isReady(selected.get(0), true));
        assertTrue(FaceStickerManager.getInstance().isDownloaded(selected.get(0)));
        assertEquals(View.VISIBLE, selectShape(view, 1, 0));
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

    private static int selectShape(FaceListView view, int page, int position) {
        return cell(view, page, position).findViewById(R.id.gallevio_imagelib_select_shape).getVisibility();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String model(String id) {
        String base = "https://sticker-cdn.example/v1/wow/";
        return "{\"identifier\":\"" + id + "\",\"author\":\"stand-in\",\"pinned\":\"0\",\"zip_size\":\"0\","
                + "\"path\":\"" + base + "archive/" + id + ".zip\","
                + "\"icons\":{\"url_165\":\"" + base + "icon/" + id + ".png\",\"url_225\":\"" + base + "icon/" + id + ".png\"}}";
    }
}
