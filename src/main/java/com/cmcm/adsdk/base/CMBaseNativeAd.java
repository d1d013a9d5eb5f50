package com.cmcm.adsdk.base;

import com.cmcm.a.a.AdClickListener;
import com.cmcm.a.a.ImpressionListener;
import com.cmcm.adsdk.nativead.CMNativeAd;

/**
 * The native ad that an adapter fills from its network's ad: texts and urls copied in, the
 * listeners that the adapter tells of impressions and clicks, and the time it may stay cached.
 */
public abstract class CMBaseNativeAd extends CMNativeAd {
    protected ImpressionListener mImpressionListener;
    private AdClickListener clickListener;
    private String title;
    private String body;
    private String coverImageUrl;
    private String iconUrl;
    private String callToAction;
    private double starRate;
    private long loadTime;
    private long cacheTime;

    public CMBaseNativeAd() {
    }

    public abstract void unregisterView();

    /**
     * Called by the adapter when the load succeeds: the ad expires {@code cacheTimeMillis} from
     * now, or never when it is 0.
     */
    public void onLoaded(long cacheTimeMillis) {
        loadTime = System.currentTimeMillis();
        cacheTime = cacheTimeMillis;
    }

    @Override
    public boolean hasExpired() {
        return cacheTime > 0 && System.currentTimeMillis() - loadTime > cacheTime;
    }

    @Override
    public void setImpressionListener(ImpressionListener listener) {
        mImpressionListener = listener;
    }

    @Override
    public void setAdOnClickListener(AdClickListener listener) {
        clickListener = listener;
    }

    public void notifyNativeAdClick(CMBaseNativeAd ad) {
        if (clickListener != null) {
            clickListener.onAdClick(ad);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdBody(String body) {
        this.body = body;
    }

    public void setAdCoverImageUrl(String url) {
        coverImageUrl = url;
    }

    public void setAdIconUrl(String url) {
        iconUrl = url;
    }

    public void setAdCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdStarRate(double starRate) {
        this.starRate = starRate;
    }

    @Override
    public String getAdTitle() {
        return title;
    }

    @Override
    public String getAdBody() {
        return body;
    }

    @Override
    public String getAdCoverImageUrl() {
        return coverImageUrl;
    }

    public String getAdIconUrl() {
        return iconUrl;
    }

    @Override
    public String getAdCallToAction() {
        return callToAction;
    }

    public double getAdStarRate() {
        return starRate;
    }
}
