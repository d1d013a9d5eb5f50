package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.impl.CacheLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Passes an existing cached file path to callback.onTitle. If that file is missing or the load
 * failed, it builds a blurred frame from the video at key instead.
 */
final class MaterialLoader$10 implements AdCallback {
    final AdCallback callback;
    final String key;
    final Context context;

    MaterialLoader$10(AdCallback adCallback, String str, Context context) {
        this.callback = adCallback;
        this.key = str;
        this.context = context;
    }

    @Override
    public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
        if (AdEventReporter.fileExists(filePath)) {
            this.callback.onTitle(filePath);
        } else {
            onAdFailed(AdError.UNKNOWN_ERROR);
        }
    }

    @Override
    public final void onAdFailed(AdError adError) {
        FileOutputStream outputStream = null;
        try {
            // Below API 10 no frame is extracted, and callback gets onNoAd.
            if (Build.VERSION.SDK_INT < 10) {
                AdError.UNKNOWN_ERROR.withMessage("MediaMetadataRetriever is not available");
                this.callback.onNoAd();
                return;
            }
            Bitmap frame = DisplayUtils.getVideoFrame(this.key);
            frame = AdEventReporter.blurBitmap(frame);
            // The file is named by the MD5 hex of key, so one video always maps to one cache file.
            String path = this.context.getCacheDir() + File.separator + AdEventReporter.md5Hex(this.key);
            outputStream = new FileOutputStream(path);
            frame.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            CacheLoader.saveFile(this.context, AdEventReporter.md5Hex(this.key), new File(path), new MaterialLoader$10$1(this));
        } catch (Throwable t) {
            new StringBuilder("retrieveBitmap: onFailed: ").append(t.getMessage());
            AdError.UNKNOWN_ERROR.withMessage(t.getMessage());
            this.callback.onNoAd();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
