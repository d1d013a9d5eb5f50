/*
 * Gson model of one rendition: its url and a dims list read as width, then height.
 */
package com.gallevio.baselib.tenor.model.media;

import java.util.List;

public class MediaFormat {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("dims")
    private List<Integer> dims;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("url")
    private String url;

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        // Fewer than two entries gives 0. For example, dims [480] yields width 0 rather than 480,
        // and [480, 270] yields width 480 and height 270.
        if (this.dims == null || this.dims.size() <= 1) {
            return 0;
        }
        return ((Integer) this.dims.get(0)).intValue();
    }

    public final int getHeight() {
        if (this.dims == null || this.dims.size() <= 1) {
            return 0;
        }
        return ((Integer) this.dims.get(1)).intValue();
    }
}
