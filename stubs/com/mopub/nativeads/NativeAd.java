package com.mopub.nativeads;

import android.view.View;

/**
 * Stand-in for MoPub's {@code com.mopub.nativeads.NativeAd}: a loaded ad with its creative. The
 * stand-in fills a request only with an ad that a test hands it.
 */
public class NativeAd {

    /** Told of the impressions and clicks on the prepared view. */
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;

    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    /** Counts the impression on {@code view} and reports its clicks. */
    public void prepare(final View view) {
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClick(v);
                }
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
