package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.AsyncUtils;

import java.util.HashMap;

final class MaterialLoader$6 implements AdCallback {
    final AdMaterial material;
    final NativeAd2 nativeAd;
    final String videoUrl;
    final HashMap params;
    final Context context;
    final AdCallback callback;

    MaterialLoader$6(AdMaterial adMaterial, NativeAd2 nativeAd, String str, HashMap hashMap, Context context, AdCallback adCallback) {
        this.material = adMaterial;
        this.nativeAd = nativeAd;
        this.videoUrl = str;
        this.params = hashMap;
        this.context = context;
        this.callback = adCallback;
    }

    /**
     * With fileStatus true, the download time is reported as 0. Otherwise it is the time since
     * MaterialLoader.loadStartTime. filePath is stored under the ad's media key before the next
     * step is posted.
     */
    @Override
    public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
        long fileSize = DisplayUtils.getFileSize(filePath);
        if (this.material != null) {
            this.material.setFileCached(false);
            this.material.setFileSize(fileSize);
        }
        this.nativeAd.reportEvent(AdEvent.DOWNLOAD_SUCCESS, fileStatus ? 0L : System.currentTimeMillis() - MaterialLoader.loadStartTime, null, fileSize, this.videoUrl);
        new StringBuilder("vast:download complete, file is exist :").append(fileStatus).append(" the videoUrl = ").append(this.videoUrl);
        this.params.put(this.material.getAdData().getMediaKey(), filePath);
        AsyncUtils.execute(new MaterialLoader$6$1(this));
    }

    /**
     * Every failure is reported to callback. NETWORK_MAX_SIZE_ERROR also marks the ad ABANDON,
     * removes it from PicksCache and discards the model.
     */
    @Override
    public final void onAdFailed(AdError adError) {
        new StringBuilder("vast:download video file fail\uff1a").append(adError);
        this.nativeAd.reportEvent(AdEvent.DOWNLOAD_FAIL, System.currentTimeMillis() - MaterialLoader.loadStartTime, adError, 0L, this.videoUrl);
        if (AdError.NETWORK_MAX_SIZE_ERROR.equals(adError)) {
            if (!(this.material == null || this.material.getAdData() == null)) {
                AdData adData = this.material.getAdData();
                if (adData != null) {
                    AdEventReporter.updateAdDatabase(adData.getPosid(), adData, AdAction.ABANDON);
                    PicksCache.getInstance(this.context, adData.getPosid()).removeAd(adData);
                }
            }
            new StringBuilder("vast:model is invalid, the key =").append(AdEventReporter.md5Hex(this.material.getKey()));
            MaterialLoader.discardModel(this.material, this.material.getAdData());
        }
        MaterialLoader.notifyFail(this.nativeAd, this.callback, adError);
    }
}
