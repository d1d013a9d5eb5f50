/*
 * Gson model of one Tenor result: its id, its list of media entries, and tags read as untyped
 * objects with no getter. The media list and id stay null when the JSON lacks them, so callers
 * check before indexing into getMedia.
 */
package com.gallevio.baselib.tenor.model;

import java.util.List;

public final class SearchResult {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("media")
    private List<MediaFormats> media = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tags")
    private List<Object> tags = null;

    public final List<MediaFormats> getMedia() {
        return this.media;
    }

    public final String getId() {
        return this.id;
    }
}
