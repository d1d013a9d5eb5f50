package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.Ad} (the SDK is not on this
 * build's class path): the type of an ad that a listener is told about.
 */
public interface Ad {
}
