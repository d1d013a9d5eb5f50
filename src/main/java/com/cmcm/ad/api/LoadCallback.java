package com.cmcm.ad.api;

/** Told the result of an ad adapter's load. */
public interface LoadCallback {
}
