/*
 * Runs the loader's cached-file delivery on the executor; mode 3 of load queues it.
 */
package com.gallevio.baselib.resources;

final class NetworkLoadRunnable implements Runnable {
    final ResourceLoader loader;

    NetworkLoadRunnable(ResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.deliverCached();
    }
}
