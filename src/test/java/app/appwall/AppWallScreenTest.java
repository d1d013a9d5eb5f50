package app.appwall;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;
import nativesdk.ad.aw.R$id;
import nativesdk.ad.aw.activity.MarketActivity;
import nativesdk.ad.common.NativeSdkTests;
import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.utils.SdkPreferences;
import standin.server.StandInServer;

/** The app wall opened from the launcher: its tabs, the pages' headers and rows, retry and Back. */
@RunWith(RobolectricTestRunner.class)
public class AppWallScreenTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        NativeSdkTests.resetSdk();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        SdkPreferences.setMarketSourceId(app, "1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWallListsTheServedAdsOnItsThreeTabs() throws Exception {
        MarketActivity wall = openWall().get();
        TabbedAdFragment tabs = tabs(wall);
        waitFor(() -> !page(tabs, 0).ads.isEmpty());

        LinearLayout root = (LinearLayout) tabs.pager.getParent();
        Button back = (Button) ((RelativeLayout) root.getChildAt(0)).getChildAt(0);
        assertEquals("Market", back.getText().toString());
        LinearLayout tabBar = (LinearLayout) ((LinearLayout) root.getChildAt(1)).getChildAt(0);
        assertEquals("Featured", ((Button) tabBar.getChildAt(0)).getText().toString());
        assertEquals("Practical", ((Button) tabBar.getChildAt(1)).getText().toString());
        assertEquals("Apps", ((Button) tabBar.getChildAt(2)).getText().toString());

        BaseAppWallFragment featured = page(tabs, 0);
        assertEquals(4, featured.listView.getHeaderViewsCount());
        assertEquals(6, grid(featured, 1).getAdapter().getCount());
        assertEquals(4, grid(featured, 2).getAdapter().getCount());
        assertEquals(View.VISIBLE, header(featured, 3).getVisibility());
        assertEquals(2, featured.adapter.getCount());

        BaseAppWallFragment practical = page(tabs, 1);
        assertEquals(2, practical.ads.size());
        for (AdInfo ad : practical.ads) {
            assertEquals("Tools", ad.appCategory);
        }
        assertEquals(2, practical.adapter.getCount());

        BaseAppWallFragment apps = page(tabs, 2);
        assertEquals(10, apps.ads.size());
        assertEquals(4, apps.adapter.getCount());
        for (AdInfo ad : apps.ads) {
            assertNotEquals("Tools", ad.appCategory);
        }

        tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.pager.getCurrentItem());
        assertEquals(3, AnalyticsManager.getInstance().getStatus());

        wall.onBackPressed();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void withTheServerDownEachPageOffersARetryThatLoadsAgain() throws Exception {
        String down = server.origin();
        server.stop();
        System.setProperty("gallevio.server", down);
        TabbedAdFragment tabs = tabs(openWall().get());
        waitFor(() -> page(tabs, 0).isCoverShown && page(tabs, 1).isCoverShown && page(tabs, 2).isCoverShown);

        for (int i = 0; i < 3; i++) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue("page " + i, page(tabs, i).retryButton.isShown());
        }

        server = StandInServer.start(0);
        BaseAppWallFragment apps = page(tabs, 2);
        apps.retryButton.performClick();
        waitFor(() -> !apps.ads.isEmpty());
        assertFalse(apps.retryButton.isShown());
        assertEquals(10, apps.ads.size());
        assertEquals(2, page(tabs, 1).ads.size());
    }

    @Test
    public void scrollingToTheListsBottomAddsTheNextAds() throws Exception {
        // The served config, 5 ads a page: the app's start may still be fetching it.
        shadowOf(Looper.getMainLooper()).idle();
        NativeSdkTests.waitForTasks();
        String served = new String(Files.readAllBytes(Paths.get("stubs/data/nativesdk/apps",
                app.getPackageName() + ".json")), StandardCharsets.UTF_8);
        JsonObject config = new Gson().fromJson(served, JsonObject.class).getAsJsonObject("config");
        config.getAsJsonObject("config").getAsJsonObject("values").addProperty("loadCountLimit", 5);
        Files.write(new File(app.getFilesDir(), "app.config").toPath(),
                config.toString().getBytes(StandardCharsets.UTF_8));
        BaseAppWallFragment featured = page(tabs(openWall().get()), 0);
        waitFor(() -> featured.ads.size() == 5);

        scrollToBottom(featured.listView);
        waitFor(() -> featured.ads.size() == 10);
        assertEquals(View.GONE, featured.loadMoreView.getVisibility());
        scrollToBottom(featured.listView);
        waitFor(() -> featured.ads.size() == 12);
        for (int i = 0; i < 12; i++) {
            assertEquals(String.valueOf(50001 + i), featured.ads.get(i).campaignId);
        }

        // All are shown: the next page is empty, and the footer's spinner goes.
        scrollToBottom(featured.listView);
        assertEquals(View.VISIBLE, featured.loadMoreView.getVisibility());
        waitFor(() -> featured.loadMoreView.getVisibility() == View.GONE);
        assertEquals(12, featured.ads.size());
    }

    @Test
    public void aLoadMoreThatFailsTakesItsSpinnerAwayAndTheNextScrollTriesAgain() throws Exception {
        BaseAppWallFragment featured = page(tabs(openWall().get()), 0);
        waitFor(() -> !featured.ads.isEmpty());
        String down = server.origin();
        server.stop();
        System.setProperty("gallevio.server", down);
        // The page of 12 is more than a drag long.
        scrollToBottom(featured.listView);

        for (int i = 0; i < 2; i++) {
            scrollToBottom(featured.listView);
            assertEquals(View.VISIBLE, featured.loadMoreView.getVisibility());
            waitFor(() -> featured.loadMoreView.getVisibility() == View.GONE);
        }
    }

    /** Drags the list up by its height, as a finger does. */
    private static void scrollToBottom(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x,
                    y * (10 - i) / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, 0, 0));
    }

    /** Taps the launcher's "App wall" entry and opens what it starts. */
    static ActivityController<MarketActivity> openWall() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_app_wall).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MarketActivity.class, next).setup();
    }

    static TabbedAdFragment tabs(MarketActivity wall) {
        return (TabbedAdFragment) wall.getSupportFragmentManager().findFragmentByTag("avad_fragment");
    }

    static BaseAppWallFragment page(TabbedAdFragment tabs, int index) {
        return (BaseAppWallFragment) tabs.pagerAdapter.getItem(index);
    }

    private static View header(BaseAppWallFragment page, int index) {
        return ((HeaderViewListAdapter) page.listView.getAdapter()).getView(index, null, page.listView);
    }

    private static GridView grid(BaseAppWallFragment page, int header) {
        return (GridView) header(page, header).findViewById(R$id.anative_recycler_view);
    }
}
