package com.cmcm.orion.picks.impl.banner.web;

import android.content.Context;
import android.webkit.WebView;

/** The web view that shows an HTML banner's page. */
public class BannerAdView extends WebView {

    public BannerAdView(Context context) {
        super(context);
    }

    /** Opens link in the banner, where its loader hands it on. */
    public void openLink(String link) {
        loadUrl(link);
    }
}
