package com.cmcm.orion.picks.impl;

final class PicksCache$3 implements Runnable {
	final PicksCache cache;

	PicksCache$3(final PicksCache picksCache) {
		this.cache = picksCache;
	}

	@Override
	public final void run() {
		// Queued only when no cached ads remain and the load interval has passed. Starts a network
		// fetch.
		PicksCache.access$5400(this.cache);
	}
}
