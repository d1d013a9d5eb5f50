package com.cmcm.adsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.cmcm.a.a.INativeAd;
import com.cmcm.a.a.AdClickListener;
import com.cmcm.a.a.ImpressionListener;
import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad network adapters, loading through the networks' stand-ins in the app's process. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void admobNeedsAUnitIdAndPlayServices() {
        assertEquals(Collections.singletonList("admob id is null"),
                load(new AdmobBannerAdapter(), null).failures);
        assertEquals(Collections.singletonList("admob fail: no gms"),
                load(new AdmobBannerAdapter(), "admob-unit").failures);
    }

    @Test
    public void mopubReportsTheNetworksFailure() {
        Results results = load(new MopubNativeADAdapter(), "mopub-unit");
        assertEquals(Collections.singletonList("NETWORK_NO_FILL"), results.failures);
        assertTrue(results.loaded.isEmpty());
    }

    @Test
    public void mopubCopiesAStaticAdAndCountsItsImpressionAndClick() {
        MoPubNative.fillNextRequest(new NativeAd(new Creative()));
        Results results = load(new MopubNativeADAdapter(), "mopub-unit");
        CMBaseNativeAd ad = results.loaded.get(0);
        assertEquals("mp", ad.getAdTypeName());
        assertEquals("Title", ad.getAdTitle());
        assertEquals("Body", ad.getAdBody());
        assertEquals("https://cdn.example/cover.png", ad.getAdCoverImageUrl());
        assertEquals("Install", ad.getAdCallToAction());
        assertFalse(ad.hasExpired());

        final List<String> events = new ArrayList<>();
        ad.setImpressionListener(new ImpressionListener() {
            @Override
            public void onLoggingImpression() {
                events.add("impression");
            }
        });
        ad.setAdOnClickListener(new AdClickListener() {
            @Override
            public void onAdClick(INativeAd clicked) {
                events.add("click");
            }
        });
        View view = new View(app);
        assertTrue(ad.registerViewForInteraction(view));
        view.performClick();
        assertEquals(Arrays.asList("impression", "click"), events);

        ad.unregisterView();
        assertFalse(ad.registerViewForInteraction(view));
    }

    @Test
    public void mopubRefusesAnAdThatIsNotStatic() {
        MoPubNative.fillNextRequest(new NativeAd(new com.mopub.nativeads.BaseNativeAd() {
        }));
        Results results = load(new MopubNativeADAdapter(), "mopub-unit");
        assertEquals(Collections.singletonList("onNativeLoad but set data fail"), results.failures);
    }

    private Results load(NativeloaderAdapter adapter, String unitId) {
        Results results = new Results();
        adapter.setAdapterResultListener(results);
        Map<String, Object> extras = new HashMap<>();
        if (unitId != null) {
            extras.put("placementid", unitId);
        }
        adapter.loadNativeAd(app, extras);
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    static final class Results implements NativeloaderAdapter.NativeAdapterResultListener {
        final List<CMBaseNativeAd> loaded = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onNativeAdLoaded(CMBaseNativeAd ad) {
            loaded.add(ad);
        }

        @Override
        public void onNativeAdFailed(String errorInfo) {
            failures.add(errorInfo);
        }
    }

    static final class Creative extends StaticNativeAd {
        @Override
        public String getTitle() {
            return "Title";
        }

        @Override
        public String getText() {
            return "Body";
        }

        @Override
        public String getMainImageUrl() {
            return "https://cdn.example/cover.png";
        }

        @Override
        public String getIconImageUrl() {
            return "https://cdn.example/icon.png";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getPrivacyInformationIconImageUrl() {
            return null;
        }

        @Override
        public String getPrivacyInformationIconClickThroughUrl() {
            return null;
        }
    }
}
