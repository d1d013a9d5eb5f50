package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.loader.model.AdData;

final class MaterialLoader$5 implements AdCallback {
    final NativeAd2 nativeAd;
    final AdData adData;
    final String keyPrefix;
    final Context context;
    final AdCallback callback;

    MaterialLoader$5(NativeAd2 nativeAd, AdData adData, String keyPrefix, Context context, AdCallback callback) {
        this.nativeAd = nativeAd;
        this.adData = adData;
        this.keyPrefix = keyPrefix;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Parse time is measured from MaterialLoader.parseStartTime. The model is cached under
     * keyPrefix + posid with cached set to false, then its media URL is passed on.
     */
    @Override
    public final void onMaterialReady(AdMaterial adMaterial) {
        this.nativeAd.reportEvent(AdEvent.PARSE_SUCCESS, System.currentTimeMillis() - MaterialLoader.parseStartTime, null);
        adMaterial.setAdData(this.adData);
        adMaterial.setCached(false);
        String key = this.keyPrefix + this.adData.getPosid();
        AdCacheStore.save(key, adMaterial, new MaterialLoader$5$1(this, key));
        this.callback.onMaterialUrl(adMaterial, adMaterial.getMediaUrl(this.context));
    }

    /**
     * On parse failure, the ad is marked ABANDON and removed from PicksCache. An error is reported
     * for a non-null material, and callback.onAdDismiss gets the error.
     */
    @Override
    public final void onMaterialError(AdMaterial adMaterial, AdError adError, int errorCode) {
        this.nativeAd.reportEvent(AdEvent.PARSE_FAIL, System.currentTimeMillis() - MaterialLoader.parseStartTime, adError);
        if (this.adData != null) {
            AdEventReporter.updateAdDatabase(this.adData.getPosid(), this.adData, AdAction.ABANDON);
            PicksCache.getInstance(this.context, this.adData.getPosid()).removeAd(this.adData);
        }
        if (adMaterial != null) {
            MediaController.reportError(adMaterial, errorCode);
        }
        StringBuilder append = new StringBuilder("vast:parse failed, error:").append(adError != null ? adError.getErrorMessage() : " ");
        append.append(",then issue next");
        this.callback.onAdDismiss(adError);
    }
}
