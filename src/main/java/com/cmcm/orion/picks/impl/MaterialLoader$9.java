package com.cmcm.orion.picks.impl;

import com.cmcm.orion.picks.api.NativeAd2;

import java.util.HashMap;

/**
 * Succeeds either way. onTitle first adds the background path under key_video_background_bitmap,
 * while onNoAd succeeds without it.
 */
final class MaterialLoader$9 implements AdCallback {
    final HashMap params;
    final NativeAd2 nativeAd;
    final AdCallback callback;
    final AdMaterial material;

    MaterialLoader$9(HashMap hashMap, NativeAd2 nativeAd, AdCallback adCallback, AdMaterial adMaterial) {
        this.params = hashMap;
        this.nativeAd = nativeAd;
        this.callback = adCallback;
        this.material = adMaterial;
    }

    @Override
    public final void onTitle(String data) {
        this.params.put("key_video_background_bitmap", data);
        MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, this.material);
    }

    @Override
    public final void onNoAd() {
        MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, this.material);
    }
}
