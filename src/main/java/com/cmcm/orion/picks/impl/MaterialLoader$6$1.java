package com.cmcm.orion.picks.impl;

import com.cmcm.orion.adsdk.AdEvent;

final class MaterialLoader$6$1 implements Runnable {
    final MaterialLoader$6 parent;

    MaterialLoader$6$1(MaterialLoader$6 anonymousClass6) {
        this.parent = anonymousClass6;
    }

    /**
     * saveStartTime is set before persistStartTime is called, then the video model load continues.
     */
    @Override
    public final void run() {
        MaterialLoader.saveStartTime = System.currentTimeMillis();
        this.parent.nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE);
        MaterialLoader.persistStartTime();
        MaterialLoader.loadVideoModel(this.parent.nativeAd, this.parent.context, this.parent.material, this.parent.callback, this.parent.params);
    }
}
