/*
 * NativeAd3 hands an instance to ViewabilityTracker, which calls it when an impression is
 * detected.
 */
package com.cmcm.orion.picks.api;

/**
 * 监控广告展示。
 */
public interface ImpressionTracker {
	void onImpression();
}
