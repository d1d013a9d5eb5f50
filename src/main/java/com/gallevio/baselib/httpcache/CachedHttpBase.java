package com.gallevio.baselib.httpcache;

import b.am;
import b.c_2;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.proxy.CommonLibrary;

import java.io.File;

public abstract class CachedHttpBase {
	protected static am createClient() {
		am b = new am();

		// The disk cache is on unless cloud config turns it off; the default is true.
		if(CommonLibrary.getInstance().getCloudConfigBooleanValue(null, "common_control", "use_server_http_cache", true)) {
			File cache_dir = new File(AppContext.getContext().getCacheDir(), "pg_http_cache");

			// 5 * 1024 * 1024 = 5,242,880 bytes, kept under the app cache dir.
			b.a(new c_2(cache_dir, 5 * 1024 * 1024)); // 5M cache
		}
		return b;
	}
}
