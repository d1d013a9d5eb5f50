package com.cmcm.orion.picks.impl;

/**
 * Queued by requestAd. Runs the cache and throttle check in access$3400.
 */
final class PicksCache$1 implements Runnable {
	final PicksCache cache;

	PicksCache$1(final PicksCache picksCache) {
		this.cache = picksCache;
	}

	@Override
	public final void run() {
		PicksCache.access$3400(this.cache);
	}
}
