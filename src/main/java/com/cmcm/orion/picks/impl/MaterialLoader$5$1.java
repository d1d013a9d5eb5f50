package com.cmcm.orion.picks.impl;

import com.cmcm.orion.picks.impl.cache.AdCacheStore;

final class MaterialLoader$5$1 implements AdCallback {
    final MaterialLoader$5 parent;
    final String cacheKey;

    MaterialLoader$5$1(MaterialLoader$5 anonymousClass5, String str) {
        this.parent = anonymousClass5;
        this.cacheKey = str;
    }

    /**
     * Once the model is saved (fileStatus 1), records the current time under the MD5 of url.
     */
    @Override
    public final void onUrlProgress(String url, int fileStatus) {
        if (fileStatus == 1) {
            new StringBuilder("vast:to cache model, path:").append(AdCacheStore.getCachedPath(this.cacheKey));
            DisplayUtils.saveTimestamp(AdEventReporter.md5Hex(url), System.currentTimeMillis());
        }
    }
}
