package com.cmcm.a.a;

import android.view.View;

/**
 * A loaded native ad of one ad network, as the ad layer hands it to the app: its texts and cover,
 * the network's own ad object, and the view registration that counts impressions and clicks.
 */
public interface INativeAd {
    /** The network key of the adapter that loaded it, e.g. "mp", "adb", "fb". */
    String getAdTypeName();

    boolean hasExpired();

    Object getAdObject();

    void setImpressionListener(ImpressionListener listener);

    void setAdOnClickListener(AdClickListener listener);

    boolean registerViewForInteraction(View view);

    String getAdTitle();

    String getAdBody();

    String getAdCoverImageUrl();

    String getAdCallToAction();
}
