package com.gallevio.photogrid.release;

import android.content.Context;

/**
 * A layer over the collage, by layerType: 0 a colour (colorIndex), 2 an image (imagePath at x, y
 * and scale), 3 a text (text, fontName, alpha).
 */
public class ImageLayerItem extends GridItem {
    public int layerType;
    public int zOrder;
    public int colorIndex;
    public int alpha;
    public String imagePath;
    public String text;
    public String fontName;
    public float x;
    public float y;
    public float scale;

    public ImageLayerItem(final Context context) {
        super(context);
    }

    /** An image layer needs its file, a text layer some text; other layers are always drawable. */
    public boolean isValid() {
        switch (layerType) {
            case 2:
                return imagePath != null;
            case 3:
                return text != null && text.length() > 0;
            default:
                return true;
        }
    }
}
