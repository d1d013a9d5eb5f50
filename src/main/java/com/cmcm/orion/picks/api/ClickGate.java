/*
 * NativeAd3 routes a click only when no gate is set or canClick returns true.
 */
package com.cmcm.orion.picks.api;

/**
 * 决定是否响应广告点击。
 */
public interface ClickGate {
	boolean canClick();
}
