package com.gallevio.photogrid.release;

import android.content.Context;
import android.graphics.Matrix;

/**
 * An item placed on the collage: its corner points before and after the transform, centre, size,
 * colours, layer position and transform matrix.
 */
public abstract class GridItem {
    protected final Context context;
    public float[] srcPoints;
    public float[] dstPoints;
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public int frameColor;
    public int borderColor;
    public int layerIndex;
    public int layerOrder;
    public final Matrix matrix = new Matrix();

    protected GridItem(final Context context) {
        this.context = context;
    }
}
