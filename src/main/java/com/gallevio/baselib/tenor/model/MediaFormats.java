package com.gallevio.baselib.tenor.model;

import com.gallevio.baselib.tenor.model.media.GifMedia;
import com.gallevio.baselib.tenor.model.media.NanoGifMedia;

/**
 * One entry of a result's media list. Either getter returns null when the response lacks that
 * format.
 */
public final class MediaFormats {
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "gif")
    private GifMedia gif;
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "nanogif")
    private NanoGifMedia nanogif;

    public final GifMedia getGif() {
        return this.gif;
    }

    public final NanoGifMedia getNanoGif() {
        return this.nanogif;
    }
}
