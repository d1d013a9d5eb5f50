package com.cmcm.orion.picks.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.loader.model.AdData;

import java.util.HashMap;

/**
 * The detail page of an image card whose ad has a power link: the card's image above the power
 * link's page, and a back control. The card hands over the ad and its downloaded files (by url)
 * through setAdData before it starts the page.
 */
public class BrandScreenDetailImageActivity extends Activity {
    private static AdData adData;
    private static HashMap<String, String> localPaths;

    public static void setAdData(AdData ad, HashMap<String, String> paths) {
        adData = ad;
        localPaths = paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (adData == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_brand_detail_image_s);
        findViewById(R.id.brand_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String imagePath = localPaths == null ? null : localPaths.get(adData.getImageUrl());
        Bitmap image = imagePath == null ? null : DisplayUtils.decodeBitmap(imagePath);
        View imageView = DisplayUtils.createBitmapView(image, this);
        if (imageView != null) {
            ViewGroup root = findViewById(R.id.brand_image_root_view);
            root.addView(imageView, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDisplayMetrics().heightPixels / 3));
        }
        WebView page = findViewById(R.id.brand_news_webview);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(adData.getPowerLinkUrl().trim());
    }
}
