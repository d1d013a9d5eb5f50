package com.cmcm.ad.api;

/** Told of an ad adapter's events. */
public interface AdEventListener {
}
