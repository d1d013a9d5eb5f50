package com.cmcm.orion.picks.impl;

import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;

import java.util.ArrayList;

final class PicksCache$4$1 implements Runnable {
	final PicksCache$4 owner;
	final PicksResult result;

	PicksCache$4$1(PicksCache$4 listener, final PicksResult val) {
		this.owner = listener;
		this.result = val;
	}

	@Override
	public final void run() {
		if (this.result != null) {
			this.owner.cache.reportEvent(AdEvent.LOAD_PICKS_AD_SUCCESS, System.currentTimeMillis() - this.owner.cache.lastRequestTime, null);
			// Works on a copy, so filtering removes entries from a local list and leaves the
			// result's own list untouched.
			ArrayList<AdData> ads = new ArrayList<AdData>();
			ads.addAll(this.result.getAds());
			PicksCache.access$5300(this.owner.cache, ads);
			if (ads.size() > 0) {
				// Merge is true because these are freshly fetched ads.
				PicksCache.access$4600(this.owner.cache, ads, true);
				return;
			}
			// Every fetched ad was filtered out, so the result is marked as no ad and handled as a
			// failure.
			this.result.markNoAd();
		}
		this.owner.onPicksFailed(this.result);
	}
}
