package com.gallevio.cloudlib.sns.api.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.provider.ConfigStore;
import com.gallevio.baselib.provider.PGConfigProvider;
import com.gallevio.baselib.proxy.CommonLibrary;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandInServer;

/** The request country, asked of the app's CommonLibrary host: SIM, then the signed IP lookup. */
@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Field instance = ConfigStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        ContentProviderClient client = app.getContentResolver()
                .acquireContentProviderClient(PGConfigProvider.CONTENT_URI);
        client.getLocalContentProvider().onCreate();
        client.release();
        // A device has an ANDROID_ID; Robolectric's has none until one is given.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        server = StandInServer.start(0);
        // The lookup runs on the caller's thread, so it has ended when the call returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void theDefaultComesFirstThenTheCountryOfTheSignedLookup() throws Exception {
        assertEquals("xx", CommonLibrary.getInstance().getRequestCountry(true, "xx"));

        assertEquals("de", CommonLibrary.getInstance().getRequestCountry(true, "xx"));
        StandInServer.Request lookup = server.requests().get(0);
        assertEquals("/api.app.example/api/ip_lookup", lookup.path);
        assertEquals(32, lookup.headers.getFirst("X-AuthKey").length());
    }

    @Test
    public void anAppSignedWithAnotherKeyIsRefusedAndGetsNoCountry() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature("0badc0de")};

        assertEquals("xx", CountryDetector.getCountryCode(true, "xx"));

        assertEquals(1, server.requests().size());
        assertEquals("", AppConfig.getString("request_country", ""));
        assertEquals("xx", CountryDetector.getCountryCode(false, "xx"));
    }
}
