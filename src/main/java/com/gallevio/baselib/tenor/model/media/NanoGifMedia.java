/*
 * Small nanogif rendition, adding nothing to MediaFormat but its own type.
 */
package com.gallevio.baselib.tenor.model.media;

public final class NanoGifMedia extends MediaFormat {
    public NanoGifMedia() {
        super();
    }
}
