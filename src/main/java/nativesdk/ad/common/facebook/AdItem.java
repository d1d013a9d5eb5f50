package nativesdk.ad.common.facebook;

import android.view.View;

/**
 * One loaded native ad of a header ad source, as the app wall binds it.
 */
public interface AdItem {
    long getLoadedTime();

    boolean isImpressed();

    void registerView(View view);

    /** The source: "facebook", "admob_install", "admob_content", "vk". */
    String getName();

    String getAdTitle();

    String getAdIconUrl();

    String getAdCoverImageUrl();

    String getAdBody();

    String getAdCallToAction();

    /** The source SDK's own ad object. */
    Object getNativeAd();

    String getAdSocialContext();

    String getPlacementId();

    String getAdChoicesImageUrl();

    void setAdChoicesView(View view);
}
