package com.gallevio.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gallevio.ad.AdTests;
import com.gallevio.ad.manager.AdDisplayCallback;
import com.gallevio.ad.manager.AdDisplayController;
import com.gallevio.baselib.preload.AppIds;
import com.gallevio.baselib.pref.AppConfig;
import com.google.android.gms.ads.InterstitialAd;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The result page's interstitial (AdMob, "abi"), preloaded and shown after a save. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private InterstitialLoader loader;

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdTests.preResultPageConfig("{\"i_switch\":1,\"ad_order\":\"i\"}");
        loader = AdLoaderRegistry.getInstance().getInterstitialLoader(AppIds.primaryId);
    }

    @Test
    public void withNoFillTheInterstitialIsNotReadyAndReportedSo() {
        AdDisplayController.preloadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.hasLoadedAd());

        int from = AdTests.sentEventCount();
        showAd();

        assertEquals(Arrays.asList("fail"), results);
        assertEquals(Arrays.asList(
                "operation=2&ad_source=abi&noshow_type=1&ad_id=&exit_type=0&source=7"),
                AdTests.preResultPageReports(from));
        assertEquals(0, AppConfig.getInt("business_result_page_show_interstitial_time", 0));
    }

    @Test
    public void aLoadedInterstitialIsShownAndItsClickIsASuccess() {
        InterstitialAd.fillNextLoad(true);
        AdDisplayController.preloadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.hasLoadedAd());

        int from = AdTests.sentEventCount();
        showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAd.clickShownAd());

        assertEquals(Arrays.asList("success"), results);
        assertEquals(Arrays.asList(
                "operation=1&ad_source=abi&noshow_type=0&ad_id=YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
                        + "&exit_type=0&source=7",
                "operation=3&ad_source=abi&noshow_type=0&ad_id=YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
                        + "&exit_type=0&source=7"),
                AdTests.preResultPageReports(from));
        assertEquals(1, AppConfig.getInt("business_result_page_show_interstitial_time", 0));
        assertFalse(loader.hasLoadedAd());
    }

    private void showAd() {
        AdDisplayController controller = new AdDisplayController(activity, 7);
        controller.setCallback(new AdDisplayCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        });
        controller.showAd();
    }
}
