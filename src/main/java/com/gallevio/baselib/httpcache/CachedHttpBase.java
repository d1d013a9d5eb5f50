/*
 * Builds an OkHttp client builder. When the cloud config flag use_server_http_cache is true (true
 * is passed as the fallback), it adds a 5 MB disk cache in a pg_http_cache folder under the app's
 * cache directory.
 */
package com.gallevio.baselib.httpcache;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.proxy.CommonLibrary;

import java.io.File;

public abstract class CachedHttpBase {
	protected static OkHttpClient.Builder createClient() {
		OkHttpClient.Builder b = new OkHttpClient.Builder();

		if(CommonLibrary.getInstance().getCloudConfigBooleanValue(null, "common_control", "use_server_http_cache", true)) {
			File cache_dir = new File(AppContext.getContext().getCacheDir(), "pg_http_cache");

			b.cache(new Cache(cache_dir, 5 * 1024 * 1024)); // 5M cache
		}
		return b;
	}
}
