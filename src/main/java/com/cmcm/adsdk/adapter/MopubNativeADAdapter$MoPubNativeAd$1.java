package com.cmcm.adsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.StaticNativeAd;

    /**
     * Renderer registered with MoPubNative so static ads have a matching renderer; it builds and
     * fills no views itself.
     */
    class MopubNativeADAdapter$MoPubNativeAd$1 implements MoPubAdRenderer {
        final MopubNativeADAdapter$MoPubNativeAd mMoPubNativeAd;

        MopubNativeADAdapter$MoPubNativeAd$1(MopubNativeADAdapter$MoPubNativeAd moPubNativeAd) {
            this.mMoPubNativeAd = moPubNativeAd;
        }

        @Override
        public View createAdView(Context context, ViewGroup parent) {
            return null;
        }

        @Override
        public void renderAdView(View view, BaseNativeAd nativeAd) {
        }

        @Override
        public boolean supports(BaseNativeAd nativeAd) {
            // Accepts only static ads, the only type setNativeData can copy fields from.
            return nativeAd instanceof StaticNativeAd;
        }
    }
