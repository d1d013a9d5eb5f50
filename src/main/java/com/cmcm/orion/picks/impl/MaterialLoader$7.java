package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.picks.api.NativeAd2;

import java.util.HashMap;

/**
 * Runs MaterialLoader.loadVastAd with the captured arguments, so the load can be posted to another
 * thread.
 */
final class MaterialLoader$7 implements Runnable {
    final NativeAd2 nativeAd;
    final Context context;
    final AdMaterial material;
    final String url;
    final String tag;
    final AdCallback callback;
    final HashMap params;

    MaterialLoader$7(NativeAd2 nativeAd, Context context, AdMaterial adMaterial, String str, String str2, AdCallback adCallback, HashMap hashMap) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.material = adMaterial;
        this.url = str;
        this.tag = str2;
        this.callback = adCallback;
        this.params = hashMap;
    }

    @Override
    public final void run() {
        MaterialLoader.loadVastAd(this.nativeAd, this.context, this.material, this.url, this.tag, this.callback, this.params);
    }
}
