/*
 * NativeAd3 calls onAdImpression on every tracked impression and onAdClick once click routing
 * completes.
 */
package com.cmcm.orion.picks.api;

/**
 * 广告的展示点击监听。
 */
public interface AdInteractionListener {
	void onAdImpression();

	void onAdClick();
}
