package app.appwall;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static nativesdk.ad.common.NativeSdkTests.waitForTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;

import com.stat.analytics.AnalyticsSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import nativesdk.ad.common.NativeSdkTests;
import nativesdk.ad.common.database.AdDatabase;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.modules.activityad.preload.PreloadCallback;
import nativesdk.ad.common.utils.SdkInternal;
import nativesdk.ad.common.utils.SdkPreferences;
import standin.server.StandInServer;

/** The app wall's ads: loaded from the ad server, held, split into tabs and cached. */
@RunWith(RobolectricTestRunner.class)
public class AppWallManagerTest {
    private Application app;
    private StandInServer server;
    private AppWallManager manager;

    @Before
    public void setUp() throws Exception {
        NativeSdkTests.resetSdk();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        manager = AppWallManager.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadTabDeliversTheServedAdsOnceWithinTheInterval() throws Exception {
        SdkPreferences.setMarketSourceId(app, "1001");
        int events = AnalyticsSdk.getInstance(app).getSentEvents().size();
        Recorder first = new Recorder();
        try (ServerSocket gate = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("gallevio.server", "http://127.0.0.1:" + gate.getLocalPort());
            manager.loadTab(first, false, 1, 1, "", false, null, 1);
            NativeSdkTests.passAfter(gate, server.origin(), Duration.ofMillis(40));
        } finally {
            System.setProperty("gallevio.server", server.origin());
        }
        waitFor(() -> first.displayed == 1);

        assertEquals(12, manager.getAdsForTab(1).size());
        List<AdInfo> tools = manager.getAdsForTab(3);
        assertEquals(2, tools.size());
        for (AdInfo ad : tools) {
            assertEquals("Tools", ad.appCategory);
        }
        assertEquals(10, manager.getAdsForTab(2).size());
        assertEquals(12, DatabaseUtils.queryNumEntries(
                AdDatabase.getInstance(app).getReadableDatabase(), "adinfos"));
        List<List<String>> sent = AnalyticsSdk.getInstance(app).getSentEvents();
        assertEquals(events + 1, sent.size());
        assertEquals("c2s_api_response_time", sent.get(events).get(1));
        assertEquals("{\"rt\":40,\"tsid\":\"1001\",\"sdkv\":\"2.2.8.010514\"}", sent.get(events).get(4));

        Recorder second = new Recorder();
        manager.loadTab(second, false, 2, 1, "", false, null, 1);
        waitForTasks();
        assertEquals(1, second.displayed);
        assertEquals(1, appwallRequests());
    }

    @Test
    public void withoutASourceIdNothingIsFetched() throws Exception {
        Recorder callback = new Recorder();
        manager.loadTab(callback, false, 1, 1, "", false, null, 1);
        waitForTasks();

        assertEquals(0, appwallRequests());
        assertEquals(0, callback.displayed + callback.failed + callback.loaded);
    }

    @Test
    public void aLoadTheServerRefusesFails() throws Exception {
        SdkPreferences.setMarketSourceId(app, "9999");
        Recorder callback = new Recorder();
        manager.loadTab(callback, false, 1, 1, "", false, null, 1);
        waitFor(() -> callback.failed == 1);

        assertEquals(1, appwallRequests());
        assertTrue(manager.getAdsForTab(1).isEmpty());
    }

    @Test
    public void preloadAdsFillsTheWallThroughItsModule() throws Exception {
        SdkPreferences.setMarketSourceId(app, "1001");
        SdkInternal.preloadAds(app);
        waitFor(() -> manager.getAdsForTab(1).size() == 12);

        assertEquals(1, appwallRequests());
    }

    private long appwallRequests() {
        return server.requests().stream().filter(r -> r.path.endsWith("/v1/appwall")).count();
    }

    private static final class Recorder implements PreloadCallback {
        int loaded;
        int displayed;
        int failed;

        @Override
        public void onLoaded() {
            loaded++;
        }

        @Override
        public void onDisplayed() {
            displayed++;
        }

        @Override
        public void onFailed() {
            failed++;
        }
    }
}
