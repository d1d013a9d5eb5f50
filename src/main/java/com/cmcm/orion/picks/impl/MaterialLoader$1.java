package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.CacheLoader;

import java.util.HashMap;

/**
 * Loads the file for key through CacheLoader. AdEventReporter then puts the path into params and
 * notifies adListener and callback.
 */
final class MaterialLoader$1 implements Runnable {
    final Context context;
    final String key;
    final HashMap params;
    final NativeAd2 adListener;
    final AdCallback callback;

    MaterialLoader$1(Context context, String key, HashMap params, NativeAd2 adL, AdCallback cb) {
        this.context = context;
        this.key = key;
        this.params = params;
        this.adListener = adL;
        this.callback = cb;
    }

    @Override
    public final void run() {
        CacheLoader.loadFile(this.context, this.key, false, new AdEventReporter(this));
    }
}
