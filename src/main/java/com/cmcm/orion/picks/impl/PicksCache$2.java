package com.cmcm.orion.picks.impl;

import java.util.ArrayList;

final class PicksCache$2 implements Runnable {
	final PicksCache cache;
	final ArrayList list;

	PicksCache$2(PicksCache picksCache, ArrayList arrayList) {
		this.cache = picksCache;
		this.list = arrayList;
	}

	@Override
	public final void run() {
		// Passes false because this list is already the cached one, so it is served without
		// merging.
		PicksCache.access$4600(this.cache, this.list, false);
	}
}
