package com.cmcm.ad.api;

/** One loaded ad of an adapter. */
public interface AdItem {
    boolean hasExpired();
}
