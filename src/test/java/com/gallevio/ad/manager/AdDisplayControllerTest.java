package com.gallevio.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.gallevio.ad.AdTests;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.ad.loader.InterstitialLoader;
import com.gallevio.ad.loader.ResultPageNativeLoader;
import com.gallevio.ad.view.FullScreenAdDialog;
import com.gallevio.baselib.preload.AppIds;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.cloudlib.R;
import com.google.android.gms.ads.InterstitialAd;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result-page ad after a save, from the app's start: the full-screen native ad and the
 * interstitial (AdMob, "abi").
 */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayControllerTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aPreloadedNativeAdShowsFullScreenAndItsCloseIsReported() {
        AdTests.preResultPageConfig("{\"fn_switch\":1,\"ad_order\":\"fn\"}");
        AdTests.fillMoPub("Result ad");
        ResultPageNativeLoader loader = (ResultPageNativeLoader) AdLoaderRegistry.getInstance()
                .getLoader(AppIds.fallbackId);
        AdTests.Outcomes outcomes = new AdTests.Outcomes();
        loader.setListener(outcomes);
        AdDisplayController.preloadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), outcomes.seen);
        assertTrue(loader.isAdReady());

        int from = AdTests.sentEventCount();
        showAd();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FullScreenAdDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Result ad",
                ((TextView) dialog.findViewById(R.id.ad_title)).getText().toString());
        dialog.findViewById(R.id.close).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("fail"), results);
        assertEquals(Arrays.asList(
                "operation=1&ad_source=mp&noshow_type=0&ad_id=YOUR_MOPUB_NATIVE_UNIT_ID"
                        + "&exit_type=0&source=7",
                "operation=4&ad_source=native&noshow_type=0&ad_id=0&exit_type=3&source=99"),
                AdTests.preResultPageReports(from));
        assertEquals(1, AppConfig.getInt("business_result_page_show_native_times", 0));
    }

    @Test
    public void withTheDefaultConfigNoAdIsShownAndBothAreReportedSwitchedOff() {
        int from = AdTests.sentEventCount();
        showAd();

        assertEquals(Arrays.asList("fail"), results);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(
                "operation=2&ad_source=abi&noshow_type=25&ad_id=&exit_type=0&source=7",
                "operation=2&ad_source=native&noshow_type=25&ad_id=&exit_type=0&source=7"),
                AdTests.preResultPageReports(from));
        assertEquals(1, AppConfig.getInt("business_result_page_has_saved_times", 0));
    }

    @Test
    public void withNoFillTheSwitchedOnInterstitialIsNotReadyAndReportedSo() {
        AdTests.preResultPageConfig("{\"i_switch\":1,\"ad_order\":\"i\"}");
        AdDisplayController.preloadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitialLoader().hasLoadedAd());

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
        AdTests.preResultPageConfig("{\"i_switch\":1,\"ad_order\":\"i\"}");
        InterstitialAd.fillNextLoad(true);
        AdDisplayController.preloadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitialLoader().hasLoadedAd());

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
        assertFalse(interstitialLoader().hasLoadedAd());
    }

    private static InterstitialLoader interstitialLoader() {
        return AdLoaderRegistry.getInstance().getInterstitialLoader(AppIds.primaryId);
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
