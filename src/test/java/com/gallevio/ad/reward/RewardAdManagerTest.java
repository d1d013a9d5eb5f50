package com.gallevio.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gallevio.ad.AdTests;
import com.gallevio.ad.video.RewardVideoManager;
import com.ijinshan.cloudconfig.deepcloudconfig.a_2;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.unity3d.ads.UnityAds;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reward video that unlocks a template ("poster"), as the unlock dialog asks for it. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdManagerTest {
    private Activity activity;
    private MVRewardVideoHandler handler;

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        handler = new MVRewardVideoHandler(activity, "YOUR_MOBVISTA_POSTER_UNIT_ID");
        RewardVideoManager.getInstance().preload("poster");
    }

    @Test
    public void noVideoCanBeShownUnlessANetworkOfTheScenesOrderHasOne() {
        assertFalse(RewardAdManager.getInstance().canShowAd("poster", handler));
        shadowOf(Looper.getMainLooper()).idle();

        a_2.putEntry(3, "ad_poster", "{\"video_order\":\"mv\"}");
        UnityAds.fillPlacement("poster");
        assertFalse(RewardAdManager.getInstance().canShowAd("poster", handler));
    }

    @Test
    public void aReadyUnityVideoPlaysAndTheListenerHearsItClose() {
        UnityAds.fillPlacement("poster");
        assertTrue(RewardAdManager.getInstance().canShowAd("poster", handler));

        final List<String> heard = new ArrayList<>();
        RewardAdManager.getInstance().showAd(activity, handler, "poster", new RewardAdListener() {
            @Override
            public void onAdLoaded(String unitId) {
                heard.add("loaded " + unitId);
            }

            @Override
            public void onAdClicked(String unitId) {
                heard.add("clicked " + unitId);
            }

            @Override
            public void onAdClosed(String unitId) {
                heard.add("closed " + unitId);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded poster", "closed poster"), heard);
        assertEquals("uni", RewardAdManager.getInstance().getAdSourceName("poster", "poster"));
        assertFalse(RewardAdManager.getInstance().canShowAd("poster", handler));
    }
}
