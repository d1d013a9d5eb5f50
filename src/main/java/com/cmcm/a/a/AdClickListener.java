package com.cmcm.a.a;

/** Told when a native ad is clicked. */
public interface AdClickListener {
    void onAdClick(INativeAd ad);
}
