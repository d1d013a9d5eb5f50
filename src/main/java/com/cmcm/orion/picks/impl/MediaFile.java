package com.cmcm.orion.picks.impl;

import java.io.Serializable;

/** One media file of a VAST ad: its url and mime type. */
public final class MediaFile implements Serializable {
    private static final long serialVersionUID = 1L;

    final String url;
    final String type;

    MediaFile(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
