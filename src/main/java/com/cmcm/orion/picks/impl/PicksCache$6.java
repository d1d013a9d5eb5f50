package com.cmcm.orion.picks.impl;

final class PicksCache$6 implements Runnable {
	final PicksCache cache;
	final AdCallback callback;
	final int code;

	PicksCache$6(PicksCache picksCache, AdCallback adCallback, int i) {
		this.cache = picksCache;
		this.callback = adCallback;
		this.code = i;
	}

	@Override
	public final void run() {
		if (this.callback != null) {
			// Every failure from PicksCache reaches its listener through onCode, with the code
			// chosen by the caller.
			this.callback.onCode(this.code);
		}
	}
}
