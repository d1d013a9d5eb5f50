package com.cmcm.orion.picks.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcm.orion.picks.impl.AdEventReporter;

/** The SDK's browser: shows the page of its intent's data url. */
public class PicksBrowser extends Activity {

    /** Opens url in the browser; an empty url or a missing activity opens nothing. */
    public static void open(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        try {
            AdEventReporter.openInPicksBrowser(context, Uri.parse(url.trim()));
        } catch (Exception e) {
            // No browser activity to start: the click opens nothing.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        page.setWebViewClient(new WebViewClient());
        setContentView(page);
        Uri url = getIntent().getData();
        if (url != null) {
            page.loadUrl(url.toString());
        }
    }
}
