package com.gallevio.baselib.image;

import com.gallevio.baselib.R$drawable;

/**
 * How the app's images load: the drawable that an image view shows until its image is in.
 */
public final class ImageLoadOptions {

    private ImageLoadOptions() {
    }

    public static int getDefault() {
        return R$drawable.base_loading_area;
    }
}
