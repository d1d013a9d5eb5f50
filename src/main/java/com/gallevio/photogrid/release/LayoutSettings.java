/*
 * Mutable, field-only record of a collage layout's background, geometry, spacing and display
 * flags, with no behaviour of its own. The constructor sets the pattern indices, rotation and
 * selection to zero or false and alpha to 100. Every other field keeps its Java default.
 */
package com.gallevio.photogrid.release;

public final class LayoutSettings {
    public String bgPath;
    public float scale;
    public float outerSpace;
    public float innerSpace;
    public int bgShapeIndex;
    public int bgColor;
    public boolean noBg;
    public int bgType;
    public float offsetX;
    public float offsetY;
    public boolean flipped;
    public int gridMode;
    public int layoutIndex;
    public float cornerRadius;
    public boolean shadowEnabled;
    public boolean borderEnabled;
    public boolean enabledFlag;
    public int pattenIndex0;
    public int pattenIndex1;
    public float rotation;
    public float alpha;
    public boolean selected;

    public LayoutSettings() {
        this.enabledFlag = false;
        this.pattenIndex0 = 0;
        this.pattenIndex1 = 0;
        this.rotation = 0.0f;
        this.alpha = 100.0f;
        this.selected = false;
    }
}
