/*
 * Exposes one shared OkHttpClient built from createClient. The instance lives in a holder class,
 * so it is created on the first getInstance call.
 */
package com.gallevio.baselib.httpcache;

import okhttp3.OkHttpClient;

public final class CachedHttpClient extends CachedHttpBase {
	public static CachedHttpClient getInstance() {
		return CachedHttpClientHolder.instance;
	}

	private OkHttpClient	client = createClient().build();

	public OkHttpClient getClient() {
		return client;
	}
}
