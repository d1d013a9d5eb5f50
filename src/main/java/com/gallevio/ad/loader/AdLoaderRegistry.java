package com.gallevio.ad.loader;

import com.gallevio.baselib.common.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The process's ad loaders, one per placement id, created when first asked for: whoever loads a
 * placement's ads and whoever shows them reach the same loader.
 */
public final class AdLoaderRegistry {
    private static AdLoaderRegistry instance;

    private final Map<String, BaseAdLoader> nativeLoaders = new HashMap<>();
    private final Map<String, InterstitialLoader> interstitialLoaders = new HashMap<>();

    private AdLoaderRegistry() {
    }

    public static synchronized AdLoaderRegistry getInstance() {
        if (instance == null) {
            instance = new AdLoaderRegistry();
        }
        return instance;
    }

    public synchronized BaseAdLoader getLoader(String placementId) {
        BaseAdLoader loader = nativeLoaders.get(placementId);
        if (loader == null) {
            loader = new ResultPageNativeLoader(AppContext.getContext(), placementId);
            nativeLoaders.put(placementId, loader);
        }
        return loader;
    }

    public BaseAdLoader getNativeLoader(String placementId) {
        return getLoader(placementId);
    }

    public synchronized InterstitialLoader getInterstitialLoader(String placementId) {
        InterstitialLoader loader = interstitialLoaders.get(placementId);
        if (loader == null) {
            loader = new InterstitialLoader(AppContext.getContext(), placementId);
            interstitialLoaders.put(placementId, loader);
        }
        return loader;
    }
}
