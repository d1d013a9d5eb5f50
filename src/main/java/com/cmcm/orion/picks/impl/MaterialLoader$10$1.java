package com.cmcm.orion.picks.impl;

import com.cmcm.orion.picks.impl.CacheLoader;

final class MaterialLoader$10$1 implements AdCallback {
    final MaterialLoader$10 parent;

    MaterialLoader$10$1(MaterialLoader$10 anonymousClass10) {
        this.parent = anonymousClass10;
    }

    /**
     * fileStatus 1 means the blurred frame was saved, so its cache path goes to onTitle. Any other
     * status gives onNoAd.
     */
    @Override
    public final void onUrlProgress(String url, int fileStatus) {
        if (fileStatus == 1) {
            this.parent.callback.onTitle(CacheLoader.getCachePath(this.parent.context, url));
        } else {
            this.parent.callback.onNoAd();
        }
    }
}
