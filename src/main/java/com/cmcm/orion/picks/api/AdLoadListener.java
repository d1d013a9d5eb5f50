/*
 * NativeAd3 calls this on the main thread with either itself or an error code.
 */
package com.cmcm.orion.picks.api;

/**
 * 广告请求回调。
 */
public interface AdLoadListener {
	void onAdLoaded(NativeAd3 ad);

	void onFailed(int errorCode);
}
