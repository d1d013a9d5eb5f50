package com.gallevio.ad.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcm.adsdk.base.CMBaseNativeAd;

/**
 * The app's small-card ad view: the ad's cover, title, body and call to action in a column, the
 * whole card registered with the ad for its impression and clicks.
 */
public final class CardAdViewProvider extends AdViewProvider {

    /** Builds a card provider for each screen; registered at the app's start. */
    public static final class Factory implements AdViewProviderFactory {
        @Override
        public AdViewProvider createProvider(Context ctx) {
            return new CardAdViewProvider(ctx);
        }
    }

    public CardAdViewProvider(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bind(com.cmcm.a.a.INativeAd ad, LinearLayout container) {
        release();
        this.ad = ad;
        this.container = container;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(ad.getAdCoverImageUrl())) {
            ImageView cover = new ImageView(context);
            cover.setAdjustViewBounds(true);
            card.addView(cover);
            Glide.with(context).load(ad.getAdCoverImageUrl()).into(cover);
        }
        card.addView(text(ad.getAdTitle()));
        card.addView(text(ad.getAdBody()));
        card.addView(text(ad.getAdCallToAction()));
        ad.registerViewForInteraction(card);
        view = card;
    }

    @Override
    public void release() {
        if (ad instanceof CMBaseNativeAd) {
            ((CMBaseNativeAd) ad).unregisterView();
        }
        ad = null;
        view = null;
        container = null;
    }

    private TextView text(String value) {
        TextView textView = new TextView(context);
        textView.setText(value);
        return textView;
    }
}
