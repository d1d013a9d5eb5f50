package nativesdk.ad.common.service;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.stream.Collectors;

import nativesdk.ad.common.NativeSdkTests;
import nativesdk.ad.common.common.network.data.GpRecord;
import nativesdk.ad.common.gpurl.GpUrlPreferenceManager;
import standin.server.StandInServer;

/** The ad SDK's background service: its alarm, set up from the app's start, and the GP re-sends. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadServiceTest {
    private static final long HOUR = 3600000L;

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        NativeSdkTests.resetSdk();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theStartHasTheServiceSetUpARepeatingRefreshAlarm() throws Exception {
        NativeSdkTests.restartApp(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent setup = shadowOf(app).getNextStartedService();
        assertEquals("anative.action.setup.alarm", setup.getAction());

        handle(setup);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(10800000L, alarm.getIntervalMs());
        assertEquals("anative.action.refresh.cache",
                shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void reportGpResendsAFreshRecordAndDropsAStaleOne() throws Exception {
        GpUrlPreferenceManager records = GpUrlPreferenceManager.getInstance(app);
        long now = System.currentTimeMillis();
        records.addGpUrl(1, "market://details?id=com.example.fresh", now - HOUR);
        records.addGpUrl(2, "market://details?id=com.example.stale", now - 25 * HOUR);

        handle(new Intent("anative.action.report.gp"));
        waitFor(() -> records.getGpUrls().isEmpty());

        List<String> sent = gpReports();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("gpid=1&gpurl=market%3A%2F%2Fdetails%3Fid%3Dcom.example.fresh"));
    }

    @Test
    public void aResendThatFailsKeepsTheRecordAndCountsTheRetry() throws Exception {
        GpUrlPreferenceManager records = GpUrlPreferenceManager.getInstance(app);
        records.addGpUrl(1, "market://details?id=com.example.fresh", System.currentTimeMillis() - HOUR);
        String down = server.origin();
        server.stop();
        server = null;
        System.setProperty("gallevio.server", down);
        try {
            handle(new Intent("anative.action.report.gp"));
            waitFor(() -> records.getGpUrls().get(0).retryCount == 2);
        } finally {
            System.clearProperty("gallevio.server");
        }

        GpRecord kept = records.getGpUrls().get(0);
        assertEquals(1, kept.id);
        assertEquals("market://details?id=com.example.fresh", kept.url);
    }

    private static void handle(Intent intent) {
        Robolectric.buildIntentService(AdPreloadService.class, intent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> gpReports() {
        return server.requests().stream().filter(r -> r.path.endsWith("/v1/gp"))
                .map(r -> r.query).collect(Collectors.toList());
    }
}
