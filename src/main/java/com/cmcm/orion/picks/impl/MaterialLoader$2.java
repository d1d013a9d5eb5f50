package com.cmcm.orion.picks.impl;

import java.util.HashMap;

/**
 * Defers callback.onMapReady(params, material) until run, so it can be posted to another thread.
 */
final class MaterialLoader$2 implements Runnable {
    final AdCallback callback;
    final HashMap params;
    final AdMaterial material;

    MaterialLoader$2(AdCallback adCallback, HashMap hashMap, AdMaterial adMaterial) {
        this.callback = adCallback;
        this.params = hashMap;
        this.material = adMaterial;
    }

    @Override
    public final void run() {
        this.callback.onMapReady(this.params, this.material);
    }
}
