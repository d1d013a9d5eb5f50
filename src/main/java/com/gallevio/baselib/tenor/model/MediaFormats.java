/*
 * Gson model of one media entry of a result, holding its gif and nanogif renditions under those
 * JSON keys. Either getter returns null when its key was absent from the reply.
 */
package com.gallevio.baselib.tenor.model;

import com.gallevio.baselib.tenor.model.media.GifMedia;
import com.gallevio.baselib.tenor.model.media.NanoGifMedia;

public final class MediaFormats {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("gif")
    private GifMedia gif;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("nanogif")
    private NanoGifMedia nanogif;

    public final GifMedia getGif() {
        return this.gif;
    }

    public final NanoGifMedia getNanoGif() {
        return this.nanogif;
    }
}
