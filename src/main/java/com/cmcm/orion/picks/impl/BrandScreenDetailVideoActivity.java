package com.cmcm.orion.picks.impl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.loader.model.AdData;

import java.util.HashMap;

/**
 * The detail page of a top video card whose ad has a landing page: the card's video, played on
 * like the full-screen player, above the landing page, and a back control. It stays open when the
 * video ends. The card hands over the ad and its controller through setData before it starts it.
 */
public class BrandScreenDetailVideoActivity extends BrandScreenCardVideoActivity {

    public static void setData(AdData ad, HashMap<String, String> paths, MediaController mediaController) {
        setPlayData(ad, paths, mediaController, false);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_brand_detail_video_s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            WebView page = findViewById(R.id.brand_news_webview);
            page.setWebViewClient(new WebViewClient());
            page.loadUrl(adData.getLandingPage().trim());
        }
    }

    @Override
    void onVideoEnd() {
    }
}
