/*
 * Base for classes that build an ad view from the Context given at construction; subclasses return
 * that view, bind an INativeAd into a LinearLayout container, and release it.
 */
package com.gallevio.ad.provider;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AdViewProvider {

    protected Context context;

    protected View view;

    protected com.cmcm.a.a.INativeAd ad;

    protected LinearLayout container;

    public AdViewProvider(Context ctx) {
        context = ctx;
    }

    public abstract View getView();

    public abstract void bind(com.cmcm.a.a.INativeAd ad, LinearLayout container);

    public abstract void release();

}
