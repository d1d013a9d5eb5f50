package com.mopub.nativeads;

import android.view.View;

/**
 * Stand-in for MoPub's {@code com.mopub.nativeads.StaticNativeAd}: a native ad made of texts and
 * image urls. The stand-in fills a request only with one that a test makes.
 */
public abstract class StaticNativeAd extends BaseNativeAd {

    public abstract String getTitle();

    public abstract String getText();

    public abstract String getMainImageUrl();

    public abstract String getIconImageUrl();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    public abstract String getPrivacyInformationIconImageUrl();

    public abstract String getPrivacyInformationIconClickThroughUrl();

    public void recordImpression(View view) {
    }

    public void destroy() {
    }
}
