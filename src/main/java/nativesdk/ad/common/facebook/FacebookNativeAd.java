/*
 * Wraps a Facebook Audience Network NativeAd as an AdItem. loadAds checks the count and, when
 * logging is on, registers test device ids read from shared preferences. It then creates the SDK
 * ad, attaches a callback and starts loading. On success the callback records loadedTime and hands
 * the listener a one-element list holding this wrapper; on failure it forwards the error text.
 * Content getters return null until loadAds has created the SDK ad, and registerView counts an
 * impression in the base class before binding the view for interaction.
 */
package nativesdk.ad.common.facebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.market.MarketConfig;

public final class FacebookNativeAd extends NativeAdBase implements NativeAdProvider {
    /**
     * Null until loadAds runs, so most accessors check it before delegating to the SDK.
     */
    NativeAd nativeAd;
    /**
     * May be null or set at any time; the callbacks read it when they fire, so a listener set
     * after loadAds still receives them.
     */
    AdLoadListener listener;
    Context context;

    public FacebookNativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public final void setListener(AdLoadListener adLoadListener) {
        listener = adLoadListener;
    }

    @Override
    public final void loadAds(final int adNum) {
        // Accepts 1 to 100 inclusive; for example, 0 or 101 throws before any SDK work is done.
        if (adNum <= 0 || adNum > 100) {
            throw new IllegalArgumentException("Wrong ad num: " + adNum + ", should be in [1, 100]");
        }

        if (MarketConfig.logEnabled) {
            // Register the test devices stored in the preferences with the Facebook SDK
            String testDevices = context.getApplicationContext()
                    .getSharedPreferences("sdk_preference", Context.MODE_PRIVATE)
                    .getString("fb_test_device_ids", "");

            List<String> facebookTestDevices = new ArrayList<>();
            if (!TextUtils.isEmpty(testDevices)) {
                // A stored value such as "a,b" gives two ids; split drops trailing empty entries
                // from "a," but keeps an empty first entry from ",a".
                String[] splits = testDevices.split(",");
                facebookTestDevices.addAll(Arrays.asList(splits));
            }

            // addTestDevices is called only when at least one id was stored.
            if (facebookTestDevices.size() != 0) {
                AdLog.logVerbose("FB test devices: " + facebookTestDevices.toString());
                com.facebook.ads.AdSettings.addTestDevices(facebookTestDevices);
            }
            AdLog.logVerbose("is FB Test Device ? " + com.facebook.ads.AdSettings.isTestMode(context));
        }

        // Each call replaces any earlier SDK ad, so the listener below must be attached to this
        // new instance before loadAd starts.
        nativeAd = new NativeAd(context, placementId);

        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(final com.facebook.ads.Ad ad, final com.facebook.ads.AdError error) {
                if (listener != null) {
                    listener.onAdError(error.toString());
                }
            }

            @Override
            public void onAdLoaded(final com.facebook.ads.Ad ad) {
                // Stamped before notifying, so a listener that reads getLoadedTime sees the load
                // time rather than -1.
                loadedTime = System.currentTimeMillis();

                if (listener != null) {
                    List<AdItem> finished = new ArrayList<>();
                    // The wrapper itself is the delivered item, and its getters now read from the
                    // loaded SDK ad.
                    finished.add(FacebookNativeAd.this);
                    listener.onAdLoaded(finished);
                }
            }

            @Override
            public void onAdClicked(final com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(final com.facebook.ads.Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    @Override
    public final String getName() {
        return "facebook";
    }

    @Override
    public final String getAdTitle() {
        return nativeAd == null ? null : nativeAd.getAdTitle();
    }

    @Override
    public final String getAdIconUrl() {
        return nativeAd == null ? null : nativeAd.getAdIcon().getUrl();
    }

    @Override
    public final String getAdCoverImageUrl() {
        return nativeAd == null ? null : nativeAd.getAdCoverImage().getUrl();
    }

    @Override
    public final String getAdBody() {
        return nativeAd == null ? null : nativeAd.getAdBody();
    }

    @Override
    public final String getAdCallToAction() {
        return nativeAd == null ? null : nativeAd.getAdCallToAction();
    }

    @Override
    public final Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public final void registerView(final View view) {
        super.registerView(view);

        if (nativeAd != null) {
            nativeAd.registerViewForInteraction(view);
        }
    }

    @Override
    public final void registerClickableView(final View view) {
        // Replaces any click listener already on the view. FLAG_ACTIVITY_NEW_TASK is set because
        // the stored context may not be an activity, and Android requires that flag to start an
        // activity from such a context.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Nothing opens until an ad exists and getAdChoicesLinkUrl() is non-null.
                if (nativeAd != null && nativeAd.getAdChoicesLinkUrl() != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public final String getAdSocialContext() {
        return nativeAd == null ? null : nativeAd.getAdSocialContext();
    }
}
