package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** Stand-in for AdMob's {@code com.google.android.gms.ads.formats.NativeAppInstallAdView}. */
public final class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }
}
