/*
 * App wall for tab 1 that adds one native ad to the list header and reports a page impression when
 * paused. onCreateView first builds the base views, then registers the configured sources in
 * ascending priority on a loader and asks it for one ad. The first ad loaded is bound to
 * adListController. onResume and onPause mark analytics request and response times. The first
 * onPause that finds ads fetches an impression URL listing every campaign id, and every pause
 * clears hasClick and reports a total count that includes the native ad.
 */
package app.appwall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.facebook.AdItem;
import nativesdk.ad.common.facebook.AdLoadListener;
import nativesdk.ad.common.facebook.FacebookAdLoader;
import nativesdk.ad.common.gpurl.GpUrlFetcher;
import nativesdk.ad.common.utils.AppConfig;

public class NativeAdWallFragment extends BaseAppWallFragment {

    /**
     * Adds one to the total ad count reported in onPause.
     */
    boolean nativeAdLoaded = false;

    AdItem nativeAd;

    /**
     * One id per fragment instance, sent as "impid".
     */
    private UUID impressionId = UUID.randomUUID();

    /**
     * Ensures the impression URL is fetched at most once per instance.
     */
    private boolean reported = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        owner = this;
        sourceType = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        List<FetchAppConfigResult.DKConfig> configs = AppConfig.getInstance(getActivity().getApplicationContext())
                .getDkConfigs();
        if (configs.isEmpty()) {
            AdLog.logVerbose("No native ad");
        } else {
            FacebookAdLoader mAdLoader = new FacebookAdLoader(getActivity().getApplicationContext());
            Collections.sort(configs, new Comparator() {
                @Override
                public final int compare(Object config1, Object config2) {
                    FetchAppConfigResult.DKConfig dk1 = (FetchAppConfigResult.DKConfig) config1;
                    FetchAppConfigResult.DKConfig dk2 = (FetchAppConfigResult.DKConfig) config2;
                    // Orders sources by ascending priority; equal priorities compare as 0.
                    return dk1.priority < dk2.priority ? -1 : (dk1.priority == dk2.priority ? 0 : 1);
                }
            });
            for (FetchAppConfigResult.DKConfig config : configs) {
                mAdLoader.addSource(config.source, config.id, config.cacheTime, null);
                AdLog.logVerbose("Add source " + config.source + " id " + config.id);
            }
            mAdLoader.setListener(new AdLoadListener() {

                @Override
                public void onAdLoaded(List<AdItem> ads) {
                    // Only the first returned item is used. adListController already exists
                    // because super.onCreateView ran first.
                    nativeAd = ads.get(0);
                    AdLog.logVerbose("Native ad loaded. Title:" + nativeAd.getAdTitle());
                    adListController.bindNativeAd(nativeAd);
                    nativeAdLoaded = true;
                }

                @Override
                public void onAdError(String error) {
                    AdLog.logError("Load native ad error : " + error);
                }
            });
            mAdLoader.load(1);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().setRequestTime(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        AnalyticsManager.getInstance().setResponseTime(System.currentTimeMillis());
        if (!reported) {
            // For ids 5 and 9 this builds impressionUrl +
            // "&adlist=5,9&impid=<uuid>&imppage=appstore&showtime=<duration>&hasclick=false".
            if (getActivity() != null && ads != null && ads.size() != 0) {
                StringBuilder url = new StringBuilder();
                url.append(ads.get(0).impressionUrl);
                url.append("&adlist=");
                for (int i = 0; i < ads.size(); i++) {
                    AdInfo adInfo = ads.get(i);
                    url.append(adInfo.campaignId);
                    if (i != ads.size() - 1) {
                        url.append(",");
                    }
                }
                url.append("&impid=");
                url.append(impressionId.toString());
                url.append("&imppage=appstore");
                url.append("&showtime=");
                url.append(AnalyticsManager.getInstance().getDuration());
                url.append("&hasclick=");
                url.append(hasClick);
                AdLog.logVerbose("final url", url.toString());
                GpUrlFetcher.getInstance(getActivity().getApplicationContext()).fetch(url.toString());
                reported = true;
            }
        }

        // Cleared on every pause, whether or not the URL was sent.
        hasClick = false;

        // For example, a loaded native ad plus 4 list ads reports 5.
        int totalAds = nativeAdLoaded ? 1 : 0;
        totalAds += ads != null ? ads.size() : 0;
        AnalyticsManager.getInstance().setTotalAdCount(totalAds);
        AnalyticsManager.getInstance().reportImpressions(getActivity().getApplicationContext());

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Analytics is reset before the base class cancels jumps and pending tasks.
        AnalyticsManager.getInstance().reset();
        super.onDestroyView();
    }

}
