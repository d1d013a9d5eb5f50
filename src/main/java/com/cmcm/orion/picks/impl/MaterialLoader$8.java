package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.CacheLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

final class MaterialLoader$8 implements AdCallback {
    final HashMap params;
    final String url;
    final Context context;
    final NativeAd2 nativeAd;
    final AdCallback callback;
    final AdMaterial material;

    MaterialLoader$8(HashMap hashMap, String str, Context context, NativeAd2 nativeAd, AdCallback adCallback, AdMaterial adMaterial) {
        this.params = hashMap;
        this.url = str;
        this.context = context;
        this.nativeAd = nativeAd;
        this.callback = adCallback;
        this.material = adMaterial;
    }

    /**
     * Stores the cover path, then saves a blurred copy as a JPEG at quality 100 in the cache dir,
     * named by the MD5 of url. Any failure, including a bitmap that did not decode, leads to
     * downloadVideo.
     */
    @Override
    public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
        this.params.put("key_video_cover_bitmap", filePath);
        FileOutputStream fOut = null;
        try {
            String key = AdEventReporter.md5Hex(this.url);
            Bitmap bt = DisplayUtils.decodeBitmap(filePath);
            bt = AdEventReporter.blurBitmap(bt);
            String path = this.context.getCacheDir() + File.separator + key;
            fOut = new FileOutputStream(path);
            bt.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            CacheLoader.saveFile(this.context, key, new File(path), new MaterialLoader$8$1(this, bt));
        } catch (Throwable th) {
            th.printStackTrace();
            new StringBuilder("to retrieved post-roll exception!!").append(th.getMessage());
            MaterialLoader.downloadVideo(this.nativeAd, this.context, this.material, this.url, this.callback, this.params);
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * A failed cover load retries the video load instead of failing the ad.
     */
    @Override
    public final void onAdFailed(AdError adError) {
        MaterialLoader.downloadVideo(this.nativeAd, this.context, this.material, this.url, this.callback, this.params);
    }
}
