package com.gallevio.ad;

import android.content.ContentProviderClient;

import com.gallevio.ad.loader.AdLoadListener;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.ad.video.RewardVideoManager;
import com.gallevio.baselib.provider.ConfigStore;
import com.gallevio.baselib.provider.PGConfigProvider;
import com.google.android.gms.ads.InterstitialAd;
import com.ijinshan.cloudconfig.deepcloudconfig.a_2;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.stat.analytics.AnalyticsSdk;
import com.unity3d.ads.UnityAds;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the ad layer: its singletons and the stand-ins' hooks outlive a test's
 * application, so each test starts them afresh; MoPub is handed a static ad with a title.
 */
public final class AdTests {

    private AdTests() {
    }

    /** Drops the loaders, the cloud config and the networks' fills of earlier tests. */
    public static void reset() throws ReflectiveOperationException {
        set(AdLoaderRegistry.class, "instance", null);
        set(RewardVideoManager.class, "instance", null);
        a_2.clearEntries();
        MoPubNative.fillNextRequest(null);
        InterstitialAd.fillNextLoad(false);
        UnityAds.fillPlacement(null);
        set(ConfigStore.class, "instance", null);
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(PGConfigProvider.CONTENT_URI);
        client.getLocalContentProvider().onCreate();
        client.release();
    }

    /** The cloud config section {@code preresultpage_ad} (function 3, as AdConfig reads). */
    public static void preResultPageConfig(String json) {
        a_2.putEntry(3, "preresultpage_ad", json);
    }

    /** MoPub's next request is answered with a static ad titled {@code title}. */
    public static void fillMoPub(String title) {
        MoPubNative.fillNextRequest(new NativeAd(new Creative(title)));
    }

    /** The data of the result-page reports sent since {@code from} events. */
    public static List<String> preResultPageReports(int from) {
        List<String> reports = new ArrayList<>();
        List<List<String>> events = AnalyticsSdk.getInstance(null).getSentEvents();
        for (List<String> event : events.subList(from, events.size())) {
            if ("gridlite_ad_preresultpage".equals(event.get(1))) {
                reports.add(event.get(4));
            }
        }
        return reports;
    }

    public static int sentEventCount() {
        return AnalyticsSdk.getInstance(null).getSentEvents().size();
    }

    private static void set(Class<?> type, String name, Object value)
            throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Records how a loader's loads ended. */
    public static final class Outcomes implements AdLoadListener {
        public final List<String> seen = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            seen.add("loaded");
        }

        @Override
        public void onAdFailed() {
            seen.add("failed");
        }
    }

    static final class Creative extends StaticNativeAd {
        private final String title;

        Creative(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getText() {
            return "Body";
        }

        @Override
        public String getMainImageUrl() {
            return null;
        }

        @Override
        public String getIconImageUrl() {
            return null;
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
