package com.google.android.gms.ads.formats;

/** Stand-in for AdMob's {@code com.google.android.gms.ads.formats.NativeContentAd}: a content ad. */
public abstract class NativeContentAd extends NativeAd {
}
