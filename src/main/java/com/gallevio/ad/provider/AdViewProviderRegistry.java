/*
 * Holds one shared registry, created lazily inside a static lock, that stores a single
 * AdViewProviderFactory; getFactory returns null until setFactory is called, and each later call
 * replaces the stored factory.
 */
package com.gallevio.ad.provider;

public final class AdViewProviderRegistry {

    private static final Object lock = new Object();

    private static AdViewProviderRegistry instance;

    private AdViewProviderFactory factory;

    private AdViewProviderRegistry() { }

    public static AdViewProviderRegistry getInstance() {
        synchronized (lock) {
            if (instance == null) instance = new AdViewProviderRegistry();
            return instance;
        }
    }

    public final void setFactory(AdViewProviderFactory f) {
        factory = f;
    }

    public final AdViewProviderFactory getFactory() {
        return factory;
    }

}
