package nativesdk.ad.common;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static nativesdk.ad.common.NativeSdkTests.waitForTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.utils.AppConfig;
import nativesdk.ad.common.utils.SdkInternal;
import nativesdk.ad.common.utils.SdkPreferences;
import standin.server.StandInServer;

/** The ad SDK's start: the app's config from the server, and what stands when there is none. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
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
    public void initKeepsTheServedConfigAndSourceIds() throws Exception {
        SdkInternal.init(app, "k", null);
        waitFor(() -> !SdkPreferences.getMarketSourceId(app).isEmpty());

        assertTrue(new File(app.getFilesDir(), "app.config").isFile());
        assertEquals(20, AppConfig.getInstance(app).getLoadCountLimit());
        assertEquals("1001", SdkPreferences.getMarketSourceId(app));
        assertEquals("k", SdkPreferences.getAppId(app));
        assertEquals(228010514L, SdkPreferences.getCurSdkVersion(app));
    }

    @Test
    public void withTheServerDownTheDefaultsStand() throws Exception {
        String origin = server.origin();
        server.stop();
        server = null;
        System.setProperty("gallevio.server", origin);
        try {
            SdkInternal.init(app, "k", null);
            shadowOf(Looper.getMainLooper()).idle();
            waitForTasks();
        } finally {
            System.clearProperty("gallevio.server");
        }

        assertFalse(new File(app.getFilesDir(), "app.config").exists());
        assertEquals(30, AppConfig.getInstance(app).getLoadCountLimit());
        assertEquals("", SdkPreferences.getMarketSourceId(app));
    }

    @Test
    public void refreshWithoutAnAppIdAsksTheServerForIt() throws Exception {
        AdUtils.refreshSdkConfig(app);
        waitFor(() -> !SdkPreferences.getMarketSourceId(app).isEmpty());

        assertEquals("loipo-anative-1", SdkPreferences.getAppId(app));
        assertEquals(20, AppConfig.getInstance(app).getLoadCountLimit());
    }
}
