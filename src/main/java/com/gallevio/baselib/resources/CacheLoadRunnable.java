/*
 * Runs the loader's cached-file delivery on an executor thread for load mode 2.
 */
package com.gallevio.baselib.resources;

final class CacheLoadRunnable implements Runnable {
    final ResourceLoader loader;

    CacheLoadRunnable(ResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.deliverCached();
    }
}
