package com.cmcm.ad.api;

/** An ad adapter of the ad API. */
public interface AdAdapter {
}
