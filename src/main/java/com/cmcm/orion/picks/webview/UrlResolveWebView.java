package com.cmcm.orion.picks.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcm.orion.picks.impl.AdCallback;

/**
 * An unseen web view that renders a page a click url answered with, to learn where the page
 * sends the user: the first url it navigates to goes to the callback's onErrorMessage.
 */
public final class UrlResolveWebView extends WebView {
    private AdCallback callback;
    private boolean resolved;

    public UrlResolveWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!resolved && callback != null) {
                    resolved = true;
                    callback.onErrorMessage(url);
                }
                return true;
            }
        });
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /** Renders html; an empty base url, mime type or encoding takes the plain default. */
    public void load(String html, String baseUrl, String mimeType, String encoding) {
        loadDataWithBaseURL(TextUtils.isEmpty(baseUrl) ? null : baseUrl, html,
                TextUtils.isEmpty(mimeType) ? "text/html" : mimeType,
                TextUtils.isEmpty(encoding) ? "UTF-8" : encoding, null);
    }
}
