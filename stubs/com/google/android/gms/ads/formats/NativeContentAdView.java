package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** Stand-in for AdMob's {@code com.google.android.gms.ads.formats.NativeContentAdView}. */
public final class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
    }
}
