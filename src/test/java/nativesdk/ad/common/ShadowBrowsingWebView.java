package nativesdk.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Test host for {@link WebView}, whose Robolectric shadow loads nothing: a url it is asked to load
 * is fetched over HTTP, and, as a browser does, each redirect is offered to the
 * {@link WebViewClient} ({@code shouldOverrideUrlLoading}) and followed unless the client takes
 * it; a page ends in {@code onPageFinished}, a failed request in {@code onReceivedError}. The
 * network runs on a worker thread, the client's callbacks on the main looper.
 */
@Implements(WebView.class)
public class ShadowBrowsingWebView extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        browse(url);
    }

    private void browse(String url) {
        Thread worker = new Thread(() -> fetch(url), "web-view-load");
        worker.setDaemon(true);
        worker.start();
    }

    private void fetch(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> client().onPageStarted(view, url, null));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setReadTimeout(60000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (code / 100 == 3 && location != null) {
                String next = URI.create(url).resolve(location).toString();
                main.post(() -> {
                    if (!wasDestroyCalled() && !client().shouldOverrideUrlLoading(view, next)) {
                        browse(next);
                    }
                });
            } else {
                main.post(() -> client().onPageFinished(view, url));
            }
        } catch (IOException e) {
            main.post(() -> client().onReceivedError(view, WebViewClient.ERROR_CONNECT,
                    String.valueOf(e), url));
        }
    }

    private WebViewClient client() {
        return getWebViewClient() != null && !wasDestroyCalled() ? getWebViewClient() : new WebViewClient();
    }
}
