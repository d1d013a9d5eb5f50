/*
 * The JVM initializes this class on first access, so the instance is created once, under the JVM's
 * class-initialization lock.
 */
package com.gallevio.baselib.httpcache;

final class CachedHttpClientHolder {
	final static CachedHttpClient instance = new CachedHttpClient();
}
