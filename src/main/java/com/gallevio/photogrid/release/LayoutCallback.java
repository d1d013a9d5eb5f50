package com.gallevio.photogrid.release;

import android.graphics.Bitmap;

/**
 * Receives what a render task published: the builder with the output's settings and the collage
 * it rendered, and the side that the task pinned (its size, or the offset of a rescale).
 */
public interface LayoutCallback {
    void onLayoutDone(GridLayoutBuilder builder, Bitmap collage, int side);
}
