/*
 * Full-size gif rendition, adding nothing to MediaFormat but its own type.
 */
package com.gallevio.baselib.tenor.model.media;

public final class GifMedia extends MediaFormat {
    public GifMedia() {
        super();
    }
}
