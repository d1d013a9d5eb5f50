package com.gallevio.baselib.httpcache;

import b.al;

public final class CachedHttpClient extends CachedHttpBase {
	/**
	 * Created on first access of the holder class.
	 */
	public static CachedHttpClient getInstance() {
		return CachedHttpClientHolder.instance;
	}

	private al	client = createClient().a();

	public al getClient() {
		return client;
	}
}
