package com.gallevio.ad.loader;

import android.content.Context;

/**
 * Loads the native ads of one placement and hands them out; the listener hears how a load ended.
 */
public abstract class BaseAdLoader {
    protected Context context;
    protected String placementId;
    protected AdLoadListener listener;

    protected BaseAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public abstract void load();

    /** The next ad to show, taken out; null when none is ready. */
    public abstract com.cmcm.a.a.INativeAd getAd();
}
