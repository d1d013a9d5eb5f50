package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** Stand-in for AdMob's {@code com.google.android.gms.ads.formats.NativeAppInstallAd}: an app-install ad. */
public abstract class NativeAppInstallAd extends NativeAd {

    public abstract List<NativeAd.Image> getImages();

    public abstract VideoController getVideoController();
}
