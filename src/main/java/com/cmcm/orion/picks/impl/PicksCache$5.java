package com.cmcm.orion.picks.impl;

import com.cmcm.orion.picks.loader.model.AdData;

final class PicksCache$5 implements Runnable {
	final PicksCache cache;
	final AdCallback callback;
	final AdData ad;

	PicksCache$5(PicksCache picksCache, AdCallback adCallback, AdData adData) {
		this.cache = picksCache;
		this.callback = adCallback;
		this.ad = adData;
	}

	@Override
	public final void run() {
		if (this.callback != null) {
			new StringBuilder("vast manager,notify success:").append(this.ad.getPkgUrl());
			// Posted to the main thread by access$4600. Nothing happens when the callback is null.
			this.callback.onAdReady(this.ad);
		}
	}
}
