package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.formats.NativeAd}: a loaded native ad.
 * The stand-in's service fills nothing, so none is ever made.
 */
public abstract class NativeAd {

    /** An image of the creative. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
