/*
 * Decides whether to show an ad on the result page and which kind: an interstitial ("i") or a
 * full-screen native ad ("fn"). Per-day counters and timestamps are kept in AppConfig. The static
 * preloadAds resets the daily show counters on a new day and starts loads for each kind that is
 * enabled, in the ad order and under its limit. showAd counts the current save, checks the save
 * threshold and the minimum interval, then walks the configured order and shows the first kind
 * that is ready. Each rejection is reported as a PreResultPageEvent, and results reach the
 * callback set through setCallback.
 */
package com.gallevio.ad.manager;

import android.app.Activity;

import com.cmcm.adsdk.interstitial.InterstitialAdManager;
import com.gallevio.ad.cache.InterstitialAdWrapper;
import com.gallevio.ad.config.AdConfig;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.ad.loader.InterstitialLoader;
import com.gallevio.ad.loader.ResultPageNativeLoader;
import com.gallevio.ad.view.FullScreenAdDialog;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.gridlite.PreResultPageEvent;
import com.gallevio.baselib.preload.AppIds;
import com.gallevio.baselib.pref.AppConfig;

public final class AdDisplayController {
    /**
     * May be null; every use checks it first.
     */
    AdDisplayCallback callback;
    /**
     * Passed unchanged into each event and into the native dialog.
     */
    int requestType;
    private Activity activity;

    public AdDisplayController(Activity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    public final void setCallback(AdDisplayCallback adDisplayCallback) {
        this.callback = adDisplayCallback;
    }

    // Resets the daily show counters on a new day and loads the ads that are still under their limit
    public static void preloadAds() {
        long now = System.currentTimeMillis();
        // The counters reset when the last ad show was on a different day. A missing timestamp
        // reads as 0.
        if (!AppSession.isSameDay(now, AppConfig.getInstance().getLong("business_result_page_last_show_ad_time", 0L))) {
            AppConfig.getInstance().putInt("business_result_page_show_interstitial_time", 0);
            AppConfig.getInstance().putInt("business_result_page_show_native_times", 0);
        }
        int shownCount;
        if (AdConfig.isPreResultFnEnabled() && isInAdOrder("fn")) {
            boolean fnAdsUpToLimit;
            int nativeShowLimit = AdConfig.getFnAdLimit();
            // A limit of 0 means no limit. For example, with a limit of 3, three native shows
            // today skip the load, while two shows let it run.
            if (nativeShowLimit != 0) {
                shownCount = AppConfig.getInstance().getInt("business_result_page_show_native_times", 0);
                if (shownCount >= nativeShowLimit) {
                    fnAdsUpToLimit = true;
                } else {
                    fnAdsUpToLimit = false;
                }
            } else {
                fnAdsUpToLimit = false;
            }
            if (!fnAdsUpToLimit) {
                AdLoaderRegistry.getInstance().getNativeLoader(AppIds.fallbackId).load();
            }
        }
        if (AdConfig.isPreResultIAdEnabled() && isInAdOrder("i")) {
            boolean iAdsUpToLimit;
            int iAdLimit = AdConfig.getIAdLimit();
            if (iAdLimit != 0) {
                shownCount = AppConfig.getInstance().getInt("business_result_page_show_interstitial_time", 0);
                if (shownCount >= iAdLimit) {
                    iAdsUpToLimit = true;
                } else {
                    iAdsUpToLimit = false;
                }
            } else {
                iAdsUpToLimit = false;
            }
            if (!iAdsUpToLimit) {
                AdLoaderRegistry.getInstance().getInterstitialLoader(AppIds.primaryId).loadAd();
            }
        }
    }

    /**
     * Uses an exact, case-sensitive match. A null or empty order returns false.
     */
    private static boolean isInAdOrder(String strAd) {
        String[] adOrders = AdConfig.getAdOrder();
        if (adOrders != null && adOrders.length > 0) {
            for (String ad : adOrders) {
                if (strAd.equals(ad)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showAd() {
        long now = System.currentTimeMillis();
        int savedTime = 0;
        // The saved counter restarts at 0 on a new day, and the day's start time is stored only at
        // that point.
        if (AppSession.isSameDay(now, AppConfig.getInstance().getLong("business_result_page_last_saved_time", 0L))) {
            savedTime = AppConfig.getInstance().getInt("business_result_page_has_saved_times", 0);
        } else {
            AppConfig.getInstance().putLong("business_result_page_last_saved_time", now);
        }
        // The current save is counted before the threshold test, but the test uses the earlier
        // count. With a saved limit of 2, the first two saves of a day are refused, and the third,
        // which sees 2, passes.
        AppConfig.getInstance().putInt("business_result_page_has_saved_times", savedTime + 1);
        boolean savedTimeUpToLimit = savedTime >= AdConfig.getSavedLimit();
        // The interval is measured from the last time an ad kind was chosen, which both branches
        // below record. Before any show, the stored time reads as 0.
        boolean adIntervalUpToLimit = now - AppConfig.getInstance().getLong("business_result_page_last_show_ad_time", 0L) >= AdConfig.getAdIntervalMillis();
        if (savedTimeUpToLimit && adIntervalUpToLimit) {
            String[] adOrders = AdConfig.getAdOrder();
            if (adOrders == null || adOrders.length == 0) {
                // A missing or empty order is reported as an event and fails at once.
                PreResultPageEvent.send((byte) 24, "", this.requestType);
                if (this.callback != null) {
                    this.callback.onFail();
                    return;
                }
                return;
            }
            // Take the first ad type in the configured order that is enabled, under its limit and ready
            String strAd = "";
            // Counts entries that are neither "i" nor "fn". Only when every entry is unknown is
            // the empty-order event sent.
            int errorAdCount = 0;
            for (String ad : adOrders) {
                boolean adsUpToLimit;
                int shownCount;
                boolean adReady;
                int adLimit;
                // "i" matches in any letter case; "fn" matches only exactly.
                if ("i".equalsIgnoreCase(ad)) {
                    adsUpToLimit = false;
                    shownCount = AppConfig.getInstance().getInt("business_result_page_show_interstitial_time", 0);
                    adLimit = AdConfig.getIAdLimit();
                    if (adLimit != 0) {
                        adsUpToLimit = shownCount >= adLimit;
                    }
                    boolean enabled = AdConfig.isPreResultIAdEnabled();
                    adReady = AdLoaderRegistry.getInstance().getInterstitialLoader(AppIds.primaryId).hasLoadedAd();
                    // Each rejected kind reports only its first failing reason, checked in this
                    // order: disabled, at its limit, not ready. The loop then moves on to the next
                    // entry.
                    if (!enabled) {
                        PreResultPageEvent.send((byte) 25, "abi", this.requestType);
                    } else if (adsUpToLimit) {
                        PreResultPageEvent.send((byte) 21, "abi", this.requestType);
                    } else if (!adReady) {
                        PreResultPageEvent.send((byte) 1, "abi", this.requestType);
                    }
                    // Choosing a kind counts it as shown and stamps the show time right away,
                    // before the display is attempted. A later display failure therefore still
                    // uses up one show and restarts the interval.
                    if (adReady && enabled && !adsUpToLimit) {
                        strAd = "i";
                        AppConfig.getInstance().putInt("business_result_page_show_interstitial_time", shownCount + 1);
                        AppConfig.getInstance().putLong("business_result_page_last_show_ad_time", System.currentTimeMillis());
                        break;
                    }
                } else if ("fn".equals(ad)) {
                    shownCount = AppConfig.getInstance().getInt("business_result_page_show_native_times", 0);
                    adLimit = AdConfig.getFnAdLimit();
                    if (adLimit != 0) {
                        adsUpToLimit = shownCount >= adLimit;
                    } else {
                        adsUpToLimit = false;
                    }
                    boolean enabled = AdConfig.isPreResultFnEnabled();
                    // The registry must return a ResultPageNativeLoader for the fallback id, or
                    // this cast throws.
                    adReady = ((ResultPageNativeLoader) AdLoaderRegistry.getInstance().getNativeLoader(AppIds.fallbackId)).isAdReady();
                    if (!enabled) {
                        PreResultPageEvent.send((byte) 25, "native", this.requestType);
                    } else if (adsUpToLimit) {
                        PreResultPageEvent.send((byte) 21, "native", this.requestType);
                    } else if (!adReady) {
                        PreResultPageEvent.send((byte) 1, "native", this.requestType);
                    }
                    if (adReady && enabled && !adsUpToLimit) {
                        strAd = "fn";
                        AppConfig.getInstance().putInt("business_result_page_show_native_times", shownCount + 1);
                        AppConfig.getInstance().putLong("business_result_page_last_show_ad_time", System.currentTimeMillis());
                        break;
                    }
                } else {
                    errorAdCount++;
                }
            }
            if ("i".equals(strAd)) {
                String adName;
                InterstitialAdWrapper interstitialAdWrapper = AdLoaderRegistry.getInstance().getInterstitialLoader(AppIds.primaryId).getAdWrapper();
                if (interstitialAdWrapper == null) {
                    if (this.callback != null) {
                        this.callback.onFail();
                    }
                    return;
                } else {
                    // The ad name stays empty if the wrapper has no manager or the manager has no
                    // ad. The empty name is still used for the ad id and the events.
                    String tmpAdName = "";
                    InterstitialAdManager interstitialAdManager = interstitialAdWrapper.getManager();
                    if (interstitialAdManager != null) {
                        com.cmcm.a.a.INativeAd cmAdNative = InterstitialLoader.getAd(interstitialAdManager);
                        if (cmAdNative != null) {
                            tmpAdName = cmAdNative.getAdTypeName();
                        }
                    }
                    adName = tmpAdName;
                }
                // adId and adSource are final copies so the anonymous callback can use them after
                // showAd returns.
                final String adId = AdPlacementUtils.getAdId(AppIds.primaryId, adName);
                final String adSource = adName;
                interstitialAdWrapper.setCallback(new AdDisplayCallback() {
                    @Override
                    public final void onSuccess() {
                        PreResultPageEvent.send((byte) 3, adSource, adId, AdDisplayController.this.requestType);
                        if (AdDisplayController.this.callback != null) {
                            AdDisplayController.this.callback.onSuccess();
                        }
                    }

                    @Override
                    public final void onFail() {
                        // The event flag is set to true just before showing and set back to false
                        // when the wrapper reports failure.
                        PreResultPageEvent.enabled = false;
                        if (AdDisplayController.this.callback != null) {
                            AdDisplayController.this.callback.onFail();
                        }
                    }
                });
                PreResultPageEvent.enabled = true;
                try {
                    // If this throws, the display fails and the display event below is not sent.
                    interstitialAdWrapper.showAd();
                } catch (Exception e) {
                    if (this.callback != null) {
                        this.callback.onFail();
                        return;
                    }
                    return;
                }
                // Sent once showAd returns without throwing. The wrapper's onSuccess sends its own
                // event later.
                PreResultPageEvent.send((byte) 1, adName, adId, this.requestType);
                return;
            } else if ("fn".equals(strAd)) {
                // The dialog gets its own callback, which forwards both outcomes to this
                // controller's callback.
                FullScreenAdDialog dialog = new FullScreenAdDialog(this.activity, this.requestType);
                dialog.setCallback(new AdDisplayCallback() {
                    @Override
                    public final void onSuccess() {
                        if (AdDisplayController.this.callback != null) {
                            AdDisplayController.this.callback.onSuccess();
                        }
                    }

                    @Override
                    public final void onFail() {
                        if (AdDisplayController.this.callback != null) {
                            AdDisplayController.this.callback.onFail();
                        }
                    }
                });
                dialog.show();
                return;
            } else {
                if (errorAdCount == adOrders.length) {
                    PreResultPageEvent.send((byte) 24, "", this.requestType);
                }
                if (this.callback != null) {
                    this.callback.onFail();
                    return;
                }
                return;
            }
        }
        // Only one reason is reported, and the save threshold is checked before the interval.
        if (!savedTimeUpToLimit) {
            PreResultPageEvent.send((byte) 23, "", this.requestType);
        } else if (!adIntervalUpToLimit) {
            PreResultPageEvent.send((byte) 22, "", this.requestType);
        }
        if (this.callback != null) {
            this.callback.onFail();
        }
    }
}
