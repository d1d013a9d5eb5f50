package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.text.TextUtils;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.loader.model.AdData;

import java.io.InputStream;
import java.util.HashMap;

final class MaterialLoader$4 implements AdCallback {
    final NativeAd2 nativeAd;
    final Context context;
    final AdData adData;
    final HashMap params;
    final AdCallback callback;
    final String vastTag;
    final String vastUrl;

    MaterialLoader$4(NativeAd2 nativeAd, Context context, AdData adData, HashMap hashMap, AdCallback adCallback, String str, String str2) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.adData = adData;
        this.params = hashMap;
        this.callback = adCallback;
        this.vastTag = str;
        this.vastUrl = str2;
    }

    /**
     * Reuses a cached model for the ad when it is a valid, unexpired AdMaterial. Otherwise the
     * cache entry is removed and the model is requested again.
     */
    @Override
    public final void onDataReady(String key, InputStream inputStream) {
        new StringBuilder("brand:read disk model, key:").append(AdEventReporter.md5Hex(key)).append(", inputStream is null:").append(inputStream == null);
        // A missing stream or empty key skips the cache and goes straight to a new request.
        if (!(inputStream == null || TextUtils.isEmpty(key))) {
            Object obj = DisplayUtils.readObject(inputStream);
            if (obj instanceof AdMaterial) {
                AdMaterial material = (AdMaterial) obj;
                boolean expired = AdMaterial.isExpired(key);
                new StringBuilder("brand:model has expired:").append(expired).append(",key =").append(AdEventReporter.md5Hex(key));
                if (!expired) {
                    // PARSE_START and PARSE_SUCCESS are reported back to back, since a cached
                    // model needs no parse.
                    this.nativeAd.reportEvent(AdEvent.PARSE_START);
                    this.nativeAd.reportEvent(AdEvent.PARSE_SUCCESS);
                    String webUrl = material.getMediaUrl(this.context);
                    material.setCached(true);
                    // If the media file is cached too, the ad succeeds at once with the local path
                    // under the ad's media key. Otherwise the media is fetched.
                    if (AdCacheStore.isCached(webUrl)) {
                        new StringBuilder("brand:disk model is valid, callback success,and model title:").append(material.getTitle());
                        this.nativeAd.reportEvent(AdEvent.DOWNLOAD_START);
                        this.nativeAd.reportEvent(AdEvent.DOWNLOAD_SUCCESS);
                        material.setFileCached(true);
                        this.params.put(this.adData.getMediaKey(), AdCacheStore.getCachedPath(material.getMediaUrl(this.context)));
                        MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, material);
                        return;
                    }
                    MaterialLoader.resolveVastAd(this.context, this.nativeAd, webUrl, material, this.callback, this.params);
                    return;
                }
            }
            // Reached for an object that is not an AdMaterial or one that has expired.
            new StringBuilder("brand:to remove this key:").append(AdEventReporter.md5Hex(key));
            AdCacheStore.remove(key);
        }
        new StringBuilder("brand:ad pkg [").append(this.adData.getPkg()).append("],resolve vast url,vast tag:").append(AdEventReporter.md5Hex(this.vastTag));
        // Ads with src 80 are requested even when isWaitingForWifi is true. Other ads fail with
        // NOT_WIFI_ERROR when it is.
        if (this.adData.getSrc() == 80 || !MaterialLoader.isWaitingForWifi(this.context, this.nativeAd)) {
            MaterialLoader.parseMaterial(this.nativeAd, this.context, this.adData, this.vastUrl, new MaterialLoader$4$1(this));
            return;
        }
        MaterialLoader.notifyFail(this.nativeAd, this.callback, AdError.NOT_WIFI_ERROR);
        this.nativeAd.reportEvent(AdEvent.PARSE_FAIL, 0L, AdError.NOT_WIFI_ERROR);
    }
}
