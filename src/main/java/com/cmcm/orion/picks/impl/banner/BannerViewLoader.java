package com.cmcm.orion.picks.impl.banner;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.banner.web.BannerAdView;

/**
 * Builds the view of an HTML banner: a BannerAdView showing its page, in a BannerContainerView,
 * or for a new banner (extension "2", whose clicks the SDK handles) in a plain frame. Once the
 * page has loaded the callback hears onViewAttached(view) and onRefresh; each link the page opens
 * goes to its onUri.
 */
public final class BannerViewLoader {
    private final Context context;
    private final AdCallback callback;
    private final String html;
    private final boolean isNewAd;

    public BannerViewLoader(Context context, AdCallback callback, String html, boolean isNewAd) {
        this.context = context;
        this.callback = callback;
        this.html = html;
        this.isNewAd = isNewAd;
    }

    public void load() {
        BannerAdView page = new BannerAdView(context);
        final FrameLayout view = isNewAd ? new FrameLayout(context) : new BannerContainerView(context);
        view.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        page.setWebViewClient(new WebViewClient() {
            private boolean loaded;

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (!loaded) {
                    loaded = true;
                    callback.onViewAttached(view);
                    callback.onRefresh();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                callback.onUri(Uri.parse(url));
                return true;
            }
        });
        page.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
