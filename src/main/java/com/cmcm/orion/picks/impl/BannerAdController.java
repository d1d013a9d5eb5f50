/*
 * Selects the first usable banner ad from a load result and starts rendering it. internalListener
 * queues the result's ads and tries them front to back. It rejects any whose show type is
 * unsupported or whose extension is not "1" or "2", and passes the rest to loadAd, which decodes
 * the base64 HTML and posts a BannerViewLoader to the main thread with a new AdClickHandler. The
 * package-private fields are shared with that handler, which sets adContainer or adView, clears
 * loading and calls applyLayoutParams and reportFailure. Failures reach the listener as onCode
 * calls made on the main thread.
 */
package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdSdkConfig;
import com.cmcm.orion.picks.impl.banner.BannerContainerView;
import com.cmcm.orion.picks.impl.banner.BannerViewLoader;
import com.cmcm.orion.picks.impl.banner.web.BannerAdView;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.DimenUtils;
import com.cmcm.orion.utils.MainThreadUtils;
import com.cmcm.orion.utils.ShowTypeUtils;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdController {
    Context context;
    /**
     * Ads waiting to be tried; entries are removed from the front whether they load or are
     * abandoned.
     */
    List<AdData> adQueue = new ArrayList<AdData>();
    AdCallback listener;
    private AdCallback internalListener;
    String placementId;
    AdClickHandler adHandler;
    BannerContainerView adContainer;
    BannerAdView adView;
    boolean loading = false;

    public BannerAdController(Context context) {
        this.context = context;

        internalListener = new AdCallback() {

            @Override
            public final void onPicksLoaded(PicksResult result) {
                // New ads are appended after any left from an earlier result, so older leftovers
                // are tried first.
                adQueue.addAll(result.getAds());
                while (adQueue != null && !adQueue.isEmpty()) {
                    AdData ad = adQueue.remove(0);
                    // A null entry ends processing without reporting a failure, and any ads behind
                    // it stay queued.
                    if (ad == null) {
                        return;
                    }
                    // Only orion banner ads (supported show type, extension "1" or "2") are loaded
                    boolean isBannerAd = ShowTypeUtils.isSupported(AdSdkConfig.settings, ad.getShowType())
                            && ("1".equalsIgnoreCase(ad.getExtension()) || "2".equalsIgnoreCase(ad.getExtension()));
                    boolean load;
                    if (!isBannerAd) {
                        new StringBuilder().append(ad.getTitle()).append(" is not orion banner ad,ad extension :")
                                .append(ad.getExtension()).append(",showtype:").append(ad.getShowType());
                        load = false;
                    } else {
                        load = loadAd(ad);
                    }
                    // Stops at the first ad whose loader was posted; for a queue of [extension
                    // "3", extension "1" with valid HTML], the first is abandoned and the second
                    // loads.
                    if (load) {
                        return;
                    }

                    // Rejected or undecodable ads are recorded as ABANDON for this placement
                    // before the next one is tried.
                    AdEventReporter.updateAdDatabase(placementId, ad, AdAction.ABANDON);

                }

                // Reached only when the queue runs out without any ad being posted for loading.
                reportFailure(125);
            }

            @Override
            public final void onPicksFailed(PicksResult result) {
                int err = 0;
                if (result != null) {
                    err = result.getErrorCode();
                } else {
                    // A missing result is reported with the same code 125 as an exhausted queue.
                    err = 125;
                }
                reportFailure(err);
            }
        };

    }

    /**
     * Returns true once rendering is queued, not once it succeeds; later outcomes come back
     * through the AdClickHandler. False (null ad or context, empty HTML, bad base64 or zero
     * decoded bytes) makes the caller abandon the ad and try the next.
     */
    private boolean loadAd(AdData ad) {
        boolean b1 = false;
        if (ad != null && context != null && !TextUtils.isEmpty(ad.getHtml())) {
            final byte[] bytes;
            try {
                bytes =  Base64.decode(ad.getHtml(), Base64.DEFAULT);
            } catch (Exception e) {
                return b1;
            }
            if (bytes == null || bytes.length == 0) {
                return b1;
            }

            final boolean isNewAd = "2".equalsIgnoreCase(ad.getExtension());
            // Replaces any earlier handler, so each load gets a handler bound to its own ad.
            adHandler = new AdClickHandler(this, ad);
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The decoded bytes become the HTML string using the platform default charset;
                    // isNewAd marks extension "2" ads for the loader.
                    new BannerViewLoader(context, adHandler, new String(bytes), isNewAd).load();
                }
            });
            b1 = true;

        }
        return b1;
    }

    void reportFailure(final int err) {
        // Posting to the main thread means loading and onCode change only there, whatever thread
        // the failure was detected on.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                loading = false;
                if (listener != null) {
                    listener.onCode(err);
                }
            }
        });
    }

    /**
     * Returns false only for type 0, a null view or an exception. Any other type returns true even
     * without a size match, and then the view's layout params are left unchanged. For example,
     * type 70007 gives a centred 320x50 dp box, converted to pixels by DimenUtils.dpToPx.
     */
    final boolean applyLayoutParams(int type, View view) {
        boolean result = false;
        if (type != 0 && view != null) {
            FrameLayout.LayoutParams lp = null;
            try {
                switch (type) {
                    case 70005:
                        lp = new FrameLayout.LayoutParams(DimenUtils.dpToPx(600.0f, context), DimenUtils.dpToPx(314.0f, context), Gravity.CENTER);
                        break;
                    case 70006:
                        lp = new FrameLayout.LayoutParams(DimenUtils.dpToPx(640.0f, context), DimenUtils.dpToPx(960.0f, context), Gravity.CENTER);
                        break;
                    case 70007:
                        lp = new FrameLayout.LayoutParams(DimenUtils.dpToPx(320.0f, context), DimenUtils.dpToPx(50.0f, context), Gravity.CENTER);
                        break;
                    case 70009:
                        lp = new FrameLayout.LayoutParams(DimenUtils.dpToPx(300.0f, context), DimenUtils.dpToPx(250.0f, context), Gravity.CENTER);
                        break;
                    case 70010:
                        lp = new FrameLayout.LayoutParams(DimenUtils.dpToPx(320.0f, context), DimenUtils.dpToPx(480.0f, context), Gravity.CENTER);
                        break;
                    default:
                        break;
                }
                if (lp != null) {
                    view.setLayoutParams(lp);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }
}
