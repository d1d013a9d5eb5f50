package com.gallevio.photogrid.release;

import android.content.Context;

/**
 * A photo item: the cell it shows, its spacing, corner, rotation, scale, type and shadow. A
 * disabled item stays in the collage but takes no touches.
 */
public class ImageGridItem extends GridItem {
    public GridCell gridCell;
    public float innerSpace;
    public float outerSpace;
    public float cornerRadius;
    public float rotation;
    public float scale;
    public int itemType;
    public ImageDecoration decoration = new ImageDecoration();
    private boolean enabled = true;

    public ImageGridItem(final Context context) {
        super(context);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
