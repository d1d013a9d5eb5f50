package com.sdk.aw;

import android.content.Context;

import app.appwall.AppWallManager;
import nativesdk.ad.common.modules.activityad.preload.Preloader;
import nativesdk.ad.common.modules.activityad.preload.PreloaderFactory;

/**
 * The app wall module's entry, found by name (SdkInterfaceLoader): it hands the core the market's
 * preloader.
 */
public final class AwInterface implements PreloaderFactory {
    private static final AwInterface instance = new AwInterface();

    public static AwInterface getInstance() {
        return instance;
    }

    @Override
    public Preloader getMarketLoader(Context context) {
        return AppWallManager.getInstance(context);
    }
}
