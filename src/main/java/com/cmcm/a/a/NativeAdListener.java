package com.cmcm.a.a;

/** Told the results of a native ad manager's loads. */
public interface NativeAdListener {
    void adLoaded();

    void adFailedToLoad(int errorCode);

    void adClicked(INativeAd ad);
}
