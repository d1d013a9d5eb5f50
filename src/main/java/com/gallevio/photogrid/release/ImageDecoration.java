package com.gallevio.photogrid.release;

/**
 * The drop shadow of a photo item.
 */
public class ImageDecoration {
    public float shadowX;
    public float shadowY;
    public float shadowBlur;
    public float shadowSpread;
    public float shadowAlpha;
    public int shadowColor;
}
