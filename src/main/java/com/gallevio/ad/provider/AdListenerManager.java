/*
 * Provides one shared instance, created lazily inside a static lock, that holds a single
 * AdListener2; each setListener call replaces the previous one, and passing null clears it.
 */
package com.gallevio.ad.provider;

public final class AdListenerManager {

    private static final Object lock = new Object();

    private static AdListenerManager instance;

    private AdListener2 listener;

    public static AdListenerManager getInstance() {
        synchronized (lock) {
            if (instance == null) instance = new AdListenerManager();
            return instance;
        }
    }

    public final void setListener(AdListener2 l) {
        listener = l;
    }

}
