package com.gallevio.imagelib.camera;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.ImagelibTests.Recorder;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicInfoList;
import com.gallevio.imagelib.resources.music.MusicManager;

import java.net.ServerSocket;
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
 * The music picker in the app's first screen under a plain fragment, against the back-end
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListViewTest {

    private StandInServer server;
    private AppCompatActivity host;
    private MusicListView view;
    private final List<MusicInfo> selected = new ArrayList<>();

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
        server = StandInServer.start(0);
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        view = new MusicListView(host);
        view.setFragment(fragment);
        view.setListener(selected::add);
        host.setContentView(view);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theKeptServedListShowsAfterStopAndAPieceIsDownloadedThenSelected() throws Exception {
        // An earlier look fetched the list and kept it; the picker shows what is kept.
        Recorder<MusicInfoList> fetched = new Recorder<>();
        MusicManager.getInstance().loadMusicList(1, 0, 100, false, MusicInfoList.class, fetched);
        waitFor(() -> fetched.result != null);
        view.refresh();
        waitFor(() -> view.musicList != null);
        settle();

        assertEquals("0", view.musicList.get(0).id);
        assertEquals("201", view.musicList.get(1).id);
        assertEquals("202", view.musicList.get(2).id);
        assertEquals(3, rows().getChildCount());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.gallevio_imagelib_stop_icon).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.gallevio_imagelib_faceSticker_download_ico).getVisibility());

        row(1).performClick();
        waitFor(() -> !selected.isEmpty());
        settle();

        assertEquals("201", selected.get(0).id);
        assertEquals(MusicInfo.RESOURCE_STATE_OK, selected.get(0).archieveState);
        assertTrue(MusicManager.getInstance().isDownloaded(selected.get(0)));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.music_icon_select_shape).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.music_icon_select_shape).getVisibility());

        row(0).performClick();
        settle();
        assertEquals("0", selected.get(1).id);
        assertEquals(View.GONE, row(1).findViewById(R.id.music_icon_select_shape).getVisibility());
    }

    @Test
    public void withTheServerDownTheListHoldsOnlyStop() throws Exception {
        server.stop();
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            view.refresh();
            waitFor(() -> view.musicList != null);
            settle();
        } finally {
            System.clearProperty(ServerSetting.PROPERTY);
        }

        assertEquals(1, view.musicList.size());
        assertEquals("0", view.musicList.get(0).id);
    }

    private ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) view.findViewById(R.id.music_list)).getChildAt(0);
    }

    private View row(int position) {
        return rows().getChildAt(position);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
