package com.cmcm.orion.picks.impl;

import com.cmcm.orion.adsdk.AdError;

/**
 * Defers callback.onAdError(error) until run.
 */
final class MaterialLoader$3 implements Runnable {
    final AdCallback callback;
    final AdError error;

    MaterialLoader$3(AdCallback adCallback, AdError adError) {
        this.callback = adCallback;
        this.error = adError;
    }

    @Override
    public final void run() {
        this.callback.onAdError(this.error);
    }
}
