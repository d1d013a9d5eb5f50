/*
 * Resolves an ad URL to its landing URL: load starts a GET whose UrlResolverCallback reads the
 * response and calls notifyResult, which forwards the result to the callback's onUrl.
 */
package com.cmcm.orion.utils.internal;

import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.utils.HttpRequest;
import com.cmcm.orion.utils.HttpUtils;

/**
 * 获取真实url
 */
public final class UrlResolver {

    private AdCallback callback = null;
    String url;
    /**
     * Read by UrlResolverCallback for its final URL.
     */
    HttpRequest request;

    public UrlResolver(String url, AdCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public final void load() {
        if (this.url == null) {
            notifyResult(null);
        } else {
            request = HttpUtils.get(this.url, new UrlResolverCallback(this));
        }
    }

    final void notifyResult(String url) {
        if (callback != null) {
            callback.onUrl(url);
        }
    }
}
