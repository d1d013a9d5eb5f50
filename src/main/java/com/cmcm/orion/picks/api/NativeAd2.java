package com.cmcm.orion.picks.api;

import android.content.Context;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.picks.impl.AdMaterial;
import com.cmcm.orion.picks.impl.BrandScreenCardViewImpl;
import com.cmcm.orion.picks.impl.BrandScreenVideoCardView;
import com.cmcm.orion.picks.impl.ImageCardView;
import com.cmcm.orion.picks.impl.MaterialLoader;
import com.cmcm.orion.picks.impl.PicksCache;
import com.cmcm.orion.picks.loader.model.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * The brand screen-card ad of one placement: load() takes an ad from the placement's PicksCache
 * and has MaterialLoader download its material; then getBrandScreenCardView() gives the card bound
 * to it. Its material steps (MaterialLoader) report through it.
 */
public class NativeAd2 {
    private final Context context;
    private final String posId;
    private NativeAdLoadListener loadListener;
    private AdData adData;
    private HashMap<String, String> materialPaths;
    private AdMaterial material;

    public NativeAd2(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public void setLoadListener(NativeAdLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Asks the placement's cache for an ad, then loads its material; the listener hears
     * onLoadSuccess or onLoadError(code) on the main thread. A new load drops the ad held before.
     */
    public void load() {
        adData = null;
        materialPaths = null;
        material = null;
        PicksCache cache = PicksCache.getInstance(context, posId);
        if (cache == null) {
            notifyError(141);
            return;
        }
        cache.requestAd(new AdCallback() {
            @Override
            public void onAdReady(AdData ad) {
                MaterialLoader.loadMaterial(context, NativeAd2.this, ad, new AdCallback() {
                    @Override
                    public void onMapReady(HashMap<String, String> paths, AdMaterial loaded) {
                        adData = ad;
                        materialPaths = paths;
                        material = loaded;
                        if (loadListener != null) {
                            loadListener.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdError(AdError error) {
                        notifyError(error.getErrorCode());
                    }
                });
            }

            @Override
            public void onCode(int code) {
                notifyError(code);
            }
        });
    }

    private void notifyError(int code) {
        if (loadListener != null) {
            loadListener.onLoadError(code);
        }
    }

    /** True once an ad and its material are loaded. */
    public boolean isReady() {
        return adData != null && materialPaths != null;
    }

    /**
     * The card of the loaded ad by its show type: 4009 the image card, 4010 the vertical stream
     * card with its image, 50012 the top video card, 50013 the vertical stream card with its
     * video (the video ads with their VAST material). Null before a load
     * succeeded, for other show types, or when the card cannot be bound (an unbound card must not
     * be shown).
     */
    public BrandScreenCardView getBrandScreenCardView() {
        if (!isReady()) {
            return null;
        }
        switch (adData.getAppShowType()) {
            case 4009: {
                ImageCardView card = new ImageCardView(context);
                return card.bindAd(adData, materialPaths, this) ? card : null;
            }
            case 4010: {
                BrandScreenCardViewImpl card = new BrandScreenCardViewImpl(context, false);
                return card.bindImageAd(adData, materialPaths, this) ? card : null;
            }
            case 50012: {
                BrandScreenVideoCardView card = new BrandScreenVideoCardView(context);
                return card.bindAd(adData, materialPaths, material, this) ? card : null;
            }
            case 50013: {
                BrandScreenCardViewImpl card = new BrandScreenCardViewImpl(context, true);
                return card.bindVideoAd(adData, materialPaths, material, this) ? card : null;
            }
            default:
                return null;
        }
    }

    /** Video material is downloaded over Wi-Fi only. */
    public boolean requiresWifi() {
        return true;
    }

    public void notifyEvent(AdEvent event) {
        reportEvent(event);
    }

    public void reportEvent(AdEvent event) {
        reportEvent(event, 0L, null);
    }

    public void reportEvent(AdEvent event, long loadTime, AdError error) {
        reportEvent(event, loadTime, error, 0L, null);
    }

    /** Reports the event to the report server and the SDK's stats, with the video's size and url. */
    public void reportEvent(AdEvent event, long loadTime, AdError error, long videoSize, String videoUrl) {
        Map<String, String> extra = new HashMap<>();
        extra.put("video_length", String.valueOf(videoSize));
        extra.put("video_url", videoUrl);
        AdEventReporter.reportAdEvent(event, null, posId, error != null ? error.getErrorCode() : 0, loadTime, extra);
        AdReporter.report(event, posId, "vav", loadTime, error, extra);
    }
}
