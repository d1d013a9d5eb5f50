package com.gallevio.baselib.httpcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.gallevio.baselib.proxy.CommonLibrary;
import com.gallevio.baselib.proxy.CommonLibraryDelegate;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedHttpClientTest {

    @Test
    public void theSharedClientHasItsCacheWhenCloudConfigAllowsIt() {
        File dir = CachedHttpClient.getInstance().getClient().cache().directory();

        assertEquals("pg_http_cache", dir.getName());
    }

    @Test
    public void cloudConfigCanTurnTheCacheOff() {
        CommonLibrary.getInstance().setDelegate(new CacheSwitch(false));

        assertNull(CachedHttpBase.createClient().build().cache());
    }

    @Test
    public void withoutAHostTheCacheKeepsItsDefault() {
        CommonLibrary.getInstance().setDelegate(null);

        assertNotNull(CachedHttpBase.createClient().build().cache());
    }

    private static final class CacheSwitch implements CommonLibraryDelegate {
        private final boolean useCache;

        CacheSwitch(boolean useCache) {
            this.useCache = useCache;
        }

        @Override
        public boolean getCloudConfigBooleanValue(Integer type, String section, String key,
                boolean defaultValue) {
            return "use_server_http_cache".equals(key) ? useCache : defaultValue;
        }

        @Override
        public String getCloudConfigStringValue(Integer type, String section, String key,
                String defaultValue) {
            return defaultValue;
        }

        @Override
        public String getRequestCountry(boolean refresh, String defaultCountry) {
            return defaultCountry;
        }

        @Override
        public void reportData(String table, String data) {
        }

        @Override
        public void reportDebugCmc(int code) {
        }
    }
}
