/*
 * Turns the HTTP response for a UrlResolver request into a single URL, delivered on the main
 * thread. The request's final URL wins when it is valid. Otherwise an HTML body is rendered in a
 * UrlResolveWebView, which reports a URL through onErrorMessage. Failing both, the original URL is
 * returned.
 */
package com.cmcm.orion.utils.internal;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.webview.UrlResolveWebView;
import com.cmcm.orion.utils.CommonUtils;
import com.cmcm.orion.utils.HttpUtils;
import com.cmcm.orion.utils.MainThreadUtils;

import java.io.InputStream;

final class UrlResolverCallback implements AdCallback {
    final UrlResolver resolver;

    UrlResolverCallback(UrlResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onAdClick(AdError error) {
        // Request failure means there is no body, so only the request's final URL or the original
        // URL can result.
        deliver((String) null);
    }

    @Override
    public final void onStreamReady(int statusCode, InputStream inputStream, String encoding, int length) {
        String content = null;
        // Only a 200 response body is read; any other status delivers null content.
        if (statusCode == 200) {
            content = HttpUtils.readString(inputStream, encoding);
        }
        deliver(content);
    }

    private void deliver(final String content) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (null != resolver.request) {
                    String returnPageUrl = resolver.request.getFinalUrl();

                    if (CommonUtils.isValidUrl(returnPageUrl)) {
                        resolver.notifyResult(returnPageUrl);
                    } else if (null != content && content.contains("<html>")) {
                        try {
                            UrlResolveWebView view = new UrlResolveWebView(AdReporter.getContext());

                            // The view's onErrorMessage hands back the URL it found, which
                            // completes the resolution.
                            view.setCallback(new AdCallback() {
                                @Override
                                public final void onErrorMessage(String url) {
                                    resolver.notifyResult(url);
                                }
                            });

                            // Now load the page
                            view.load(content, "", "", "");
                        } catch (Exception ignored) {
                        }
                    } else {
                        resolver.notifyResult(resolver.url);
                    }
                } else {
                    // Without a request object there is nothing to inspect, so the original URL is
                    // returned unchanged.
                    resolver.notifyResult(resolver.url);
                }
            }
        });
    }
}
