package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.AdChoicesView}: the slot of
 * the ad-choices icon of a native ad; the stand-in has no icon to show in it.
 */
public class AdChoicesView extends RelativeLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
