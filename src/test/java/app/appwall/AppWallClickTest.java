package app.appwall;

import static app.appwall.AppWallScreenTest.openWall;
import static app.appwall.AppWallScreenTest.page;
import static app.appwall.AppWallScreenTest.tabs;
import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.gallevio.baselib.common.ServerSetting;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stat.analytics.AnalyticsSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nativesdk.ad.aw.activity.MarketActivity;
import nativesdk.ad.common.NativeSdkTests;
import nativesdk.ad.common.ShadowBrowsingWebView;
import nativesdk.ad.common.common.network.data.GpRecord;
import nativesdk.ad.common.common.network.data.NoticeRecord;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.database.PreclickCache;
import nativesdk.ad.common.gpurl.GpUrlPreferenceManager;
import nativesdk.ad.common.gpurl.NoticeStore;
import nativesdk.ad.common.utils.SdkPreferences;
import standin.server.StandInServer;

/**
 * A tap on an app wall row from the launcher: the jump to the store (directly, through the click
 * tracker's redirect, or after the timeout), the click, notice and store-url reports, an
 * installed app's launch; and the impressions sent when the wall pauses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBrowsingWebView.class)
public class AppWallClickTest {
    private Application app;
    private StandInServer server;
    private int eventsBefore;

    @Before
    public void setUp() throws Exception {
        NativeSdkTests.resetSdk();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        SdkPreferences.setMarketSourceId(app, "1001");
        eventsBefore = AnalyticsSdk.getInstance(app).getSentEvents().size();
    }

    @After
    public void tearDown() throws InterruptedException {
        NativeSdkTests.waitForTasks();
        server.stop();
    }

    @Test
    public void aMarketRowOpensItsStorePageAndIsReported() throws Exception {
        BaseAppWallFragment featured = loadedPage(openWall(), 0);
        tapRow(featured, 0);

        assertStorePage("market://details?id=com.example.citymaps");
        assertEquals(0, lastEvent("ad_click").get("res").getAsInt());
        waitForRequest("/api.anative.example/v1/click", "cid=50011");
        waitForRequest("/api.anative.example/v1/notice", "cid=50011");
        waitForRequest("/api.anative.example/v1/gp", "gpurl=market");
    }

    @Test
    public void reportsThatDoNotGetThroughAreKeptForTheBackgroundRetry() throws Exception {
        BaseAppWallFragment featured = loadedPage(openWall(), 0);
        String down = server.origin();
        server.stop();
        System.setProperty(ServerSetting.PROPERTY, down);
        tapRow(featured, 0);

        assertStorePage("market://details?id=com.example.citymaps");
        waitFor(() -> NoticeStore.getInstance(app).getNotices().size() == 1
                && GpUrlPreferenceManager.getInstance(app).getGpUrls() != null);
        NoticeRecord notice = NoticeStore.getInstance(app).getNotices().get(0);
        assertEquals("50011", notice.typeId);
        assertTrue(notice.url.startsWith("https://api.anative.example/v1/notice?cid=50011&"));
        assertEquals(601, lastEvent("app_wall_report_notice").get("res").getAsInt());
        GpRecord gp = GpUrlPreferenceManager.getInstance(app).getGpUrls().get(0);
        assertEquals("market://details?id=com.example.citymaps", gp.url);
        server = StandInServer.start(0);
    }

    @Test
    public void aTrackerThatRedirectsToTheStoreOpensThatPageAndIsSkippedWhileFresh() throws Exception {
        BaseAppWallFragment featured = loadedPage(openWall(), 0);
        tapRow(featured, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertStorePage("market://details?id=com.example.studycards");
        assertEquals(0, lastEvent("ad_click").get("res").getAsInt());
        waitForRequest("/api.anative.example/v1/click", "cid=50012");
        assertEquals(1, requests("/click.anative.example/c/50012").size());

        AdInfo ad = featured.ads.get(11);
        waitFor(() -> PreclickCache.getPreclickUrl(app, ad) != null);
        tapRow(featured, 1);
        assertStorePage("market://details?id=com.example.studycards");
        assertEquals(1, requests("/click.anative.example/c/50012").size());

        ad.preclickTime -= ad.cacheTime;
        PreclickCache.putPreclickUrl(app, ad);
        tapRow(featured, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertStorePage("market://details?id=com.example.studycards");
        assertEquals(2, requests("/click.anative.example/c/50012").size());
    }

    @Test
    public void aTrackerThatNeverReachesTheStoreEndsAfterTheTimeoutInThePackagesPage() throws Exception {
        BaseAppWallFragment apps = loadedPage(openWall(), 2);
        tapRow(apps, 1);
        waitFor(() -> requests("/click.anative.example/c/50010").size() == 1);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertStorePage("market://details?id=com.example.musicplayer");
        assertEquals(1, lastEvent("ad_click").get("res").getAsInt());
        waitForRequest("/api.anative.example/v1/click", "res=1");
    }

    @Test
    public void anInstalledAppIsLaunchedInstead() throws Exception {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName("com.example.citymaps", "com.example.citymaps.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        BaseAppWallFragment featured = loadedPage(openWall(), 0);
        tapRow(featured, 0);

        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertNull(lastEvent("ad_click"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void pausingTheFeaturedPageReportsEachAdItShowedOnceAndItsImpressionUrlOnce() throws Exception {
        ActivityController<MarketActivity> wall = openWall();
        BaseAppWallFragment featured = loadedPage(wall, 0);
        // The rows count as they are drawn, the header grids once the list has been scrolled.
        featured.listView.fling(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wall.pause();

        JsonObject impression = lastEvent("app_wall_impression");
        Set<String> shown = new HashSet<>();
        for (JsonElement entry : impression.getAsJsonArray("eas")) {
            shown.add(entry.getAsJsonObject().get("cid").getAsString());
        }
        Set<String> all = new HashSet<>();
        for (AdInfo ad : featured.ads) {
            all.add(ad.campaignId);
        }
        assertEquals(all, shown);
        assertEquals(12, impression.get("eac").getAsInt());
        waitFor(() -> requests("/api.anative.example/v1/impression").size() == 1);

        wall.resume().pause();
        NativeSdkTests.waitForTasks();
        assertEquals(1, requests("/api.anative.example/v1/impression").size());
    }

    private BaseAppWallFragment loadedPage(ActivityController<MarketActivity> wall, int index)
            throws InterruptedException {
        BaseAppWallFragment page = page(tabs(wall.get()), index);
        waitFor(() -> !page.ads.isEmpty());
        return page;
    }

    private static void tapRow(BaseAppWallFragment page, int row) {
        int position = page.listView.getHeaderViewsCount() + row;
        page.listView.performItemClick(
                page.listView.getAdapter().getView(position, null, page.listView), position, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStorePage(String url) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    private JsonObject lastEvent(String action) {
        List<List<String>> events = AnalyticsSdk.getInstance(app).getSentEvents();
        for (int i = events.size() - 1; i >= eventsBefore; i--) {
            if (events.get(i).get(1).equals(action)) {
                return JsonParser.parseString(events.get(i).get(4)).getAsJsonObject();
            }
        }
        return null;
    }

    private List<StandInServer.Request> requests(String path) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void waitForRequest(String path, String part) throws InterruptedException {
        waitFor(() -> {
            for (StandInServer.Request request : requests(path)) {
                if (request.query != null && request.query.contains(part)) {
                    return true;
                }
            }
            return false;
        });
    }
}
