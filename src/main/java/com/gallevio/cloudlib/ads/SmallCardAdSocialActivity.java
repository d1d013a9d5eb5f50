/*
 * Base activity that shows one native ad in its R.id.layout_ad container. Each resume before an ad
 * is shown fetches the loader for a fixed placement, rebuilds the renderer and renders any ad
 * already loaded; otherwise onAdLoaded renders it later. onDestroy tears everything down and
 * detaches the listener.
 */
package com.gallevio.cloudlib.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.gallevio.ad.loader.AdLoadListener;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.ad.loader.BaseAdLoader;
import com.gallevio.ad.provider.AdViewProvider;
import com.gallevio.ad.provider.AdViewProviderRegistry;
import com.gallevio.cloudlib.R;

public abstract class SmallCardAdSocialActivity extends Activity implements AdLoadListener {
    private BaseAdLoader adLoader;
    private AdViewProvider adRenderer;
    private LinearLayout adContainer;
    /**
     * Set once a view is actually added; later resumes then leave the shown ad alone.
     */
    private boolean adRendered;

    @Override
    protected void onResume() {
        super.onResume();
        if (!adRendered) {
            adLoader = AdLoaderRegistry.getInstance().getLoader("2433101");
            adLoader.setListener(this);
            // A renderer from an earlier resume that never produced a view is released before the
            // new one replaces it.
            if (adRenderer != null) {
                adRenderer.release();
            }
            adRenderer = AdViewProviderRegistry.getInstance().getFactory().createProvider(this);
            adContainer = (LinearLayout) findViewById(R.id.layout_ad);
            if (adContainer != null) {
                // Hidden until renderAd succeeds, so an empty slot never shows.
                adContainer.setVisibility(View.GONE);
            }
            com.cmcm.a.a.INativeAd adItem = adLoader.getAd();
            if (adItem != null) {
                renderAd(adItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (adRenderer != null) {
            adRenderer.release();
            adRenderer = null;
        }
        this.adRendered = false;
        if (adLoader != null) {
            // Removes this activity as the loader's listener before dropping the loader.
            adLoader.setListener(null);
            adLoader = null;
        }
    }

    @Override
    public final void onAdLoaded() {
        com.cmcm.a.a.INativeAd adItem = adLoader.getAd();
        if (adItem != null) {
            renderAd(adItem);
        }
    }

    @Override
    public final void onAdFailed() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void renderAd(com.cmcm.a.a.INativeAd adItem) {
        if (adRenderer != null) {
            adRenderer.bind(adItem, adContainer);
            // Only a non-null view counts as rendered; otherwise the container stays hidden and
            // the next resume retries.
            if (adRenderer.getView() != null) {
                adContainer.removeAllViews();
                adContainer.addView(adRenderer.getView());
                adContainer.setVisibility(View.VISIBLE);
                adRendered = true;
            }
        }
    }
}
