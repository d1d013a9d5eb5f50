package com.gallevio.ad.loader;

/** Told how a native ad loader's load ended. */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed();
}
