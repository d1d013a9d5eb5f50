package com.gallevio.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gallevio.ad.AdTests;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.CloudService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Native ad loading for a placement, from the networks its config names. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageNativeLoaderTest {
    private final AdTests.Outcomes outcomes = new AdTests.Outcomes();

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
    }

    @Test
    public void aPayingUserGetsNoAdAndNoRequest() {
        AdTests.fillMoPub("Unused");
        CloudManager.getInstance().setDelegate(payingUser(true));
        BaseAdLoader loader = AdLoaderRegistry.getInstance().getLoader("0");
        loader.setListener(outcomes);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), outcomes.seen);
        assertNull(loader.getAd());

        // MoPub still holds the ad it was handed: no request reached it.
        CloudManager.getInstance().setDelegate(payingUser(false));
        loader.setListener(outcomes);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "loaded"), outcomes.seen);
        assertEquals("Unused", loader.getAd().getAdTitle());
    }

    @Test
    public void theCachedCloudConfigNamesTheNetworksAndUnknownOnesAreSkipped() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cmadsdk_2433",
                Context.MODE_PRIVATE).edit().putString("config_cache", "{\"poslist\":[{"
                + "\"adtype\":1,\"placeid\":\"0\",\"info\":["
                + "{\"name\":\"xx\",\"weight\":90,\"parameter\":\"x-unit\"},"
                + "{\"name\":\"mp\",\"weight\":10,\"parameter\":\"cloud-unit\"}]}]}").commit();
        AdTests.fillMoPub("From the cloud config");
        ResultPageNativeLoader loader =
                (ResultPageNativeLoader) AdLoaderRegistry.getInstance().getNativeLoader("0");
        loader.setListener(outcomes);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded"), outcomes.seen);
        assertTrue(loader.isAdReady());
        assertEquals("cloud-unit", AdPlacementUtils.getAdId("0", "mp"));
        assertEquals("", AdPlacementUtils.getAdId("0", "fb"));
    }

    @Test
    public void aLoadFailsWhenTheNetworkHasNoFillOrThePlacementNoNetwork() {
        ResultPageNativeLoader loader = (ResultPageNativeLoader) AdLoaderRegistry.getInstance()
                .getLoader("0");
        loader.setListener(outcomes);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.isAdReady());

        BaseAdLoader unknown = AdLoaderRegistry.getInstance().getLoader("2433102");
        unknown.setListener(outcomes);
        unknown.load();
        assertEquals(Arrays.asList("failed", "failed"), outcomes.seen);
    }

    @Test
    public void thePreloadLoaderLoadsForAnUnpaidUser() {
        AdTests.fillMoPub("Preloaded");
        PreloadNativeLoader loader = new PreloadNativeLoader(RuntimeEnvironment.getApplication(), "0");
        loader.setListener(outcomes);
        loader.preloadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), outcomes.seen);
        assertEquals("Preloaded", loader.getAd().getAdTitle());
    }

    private static CloudService payingUser(boolean paying) {
        return (CloudService) Proxy.newProxyInstance(CloudService.class.getClassLoader(),
                new Class<?>[] {CloudService.class}, (proxy, method, args) -> paying);
    }
}
