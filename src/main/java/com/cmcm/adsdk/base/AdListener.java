package com.cmcm.adsdk.base;

/** Told of an ad adapter's results. */
public interface AdListener {
}
