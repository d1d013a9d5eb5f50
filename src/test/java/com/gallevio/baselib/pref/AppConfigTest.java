package com.gallevio.baselib.pref;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;

import com.gallevio.baselib.provider.ConfigStore;
import com.gallevio.baselib.provider.PGConfigProvider;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /**
     * A process holds one ConfigStore, but the tests share one JVM: the store an earlier test
     * made would still write to that test's files, so the provider gets a new one.
     */
    @Before
    public void startTheStoreOfThisProcess() throws Exception {
        Field instance = ConfigStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(PGConfigProvider.CONTENT_URI);
        client.getLocalContentProvider().onCreate();
        client.release();
    }

    @Test
    public void aValuePutThroughTheProviderIsReadBackAndStoredInGlobalPreference() {
        AppConfig.putInt("watermark_id", 5);

        assertEquals(5, AppConfig.getInstance().getWatermarkId());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("5", app.getSharedPreferences("global_preference", Context.MODE_PRIVATE)
                .getString("watermark_id", null));
    }
}
