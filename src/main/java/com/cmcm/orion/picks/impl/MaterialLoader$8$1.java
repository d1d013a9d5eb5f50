package com.cmcm.orion.picks.impl;

import android.graphics.Bitmap;

import com.cmcm.orion.picks.impl.CacheLoader;

final class MaterialLoader$8$1 implements AdCallback {
    final Bitmap bitmap;
    final MaterialLoader$8 parent;

    MaterialLoader$8$1(MaterialLoader$8 anonymousClass8, Bitmap bitmap) {
        this.parent = anonymousClass8;
        this.bitmap = bitmap;
    }

    /**
     * With fileStatus 1, the blurred cover path goes into params as key_video_background_bitmap
     * and the ad succeeds. Otherwise the video load is retried. The bitmap is recycled in both
     * cases and must not be used afterwards.
     */
    @Override
    public final void onUrlProgress(String url, int fileStatus) {
        if (fileStatus == 1) {
            this.parent.params.put("key_video_background_bitmap", CacheLoader.getCachePath(this.parent.context, url));
            MaterialLoader.notifySuccess(this.parent.nativeAd, this.parent.callback, this.parent.params, this.parent.material);
        } else {
            MaterialLoader.downloadVideo(this.parent.nativeAd, this.parent.context, this.parent.material, this.parent.url, this.parent.callback, this.parent.params);
        }
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
    }
}
