package com.gallevio.ad.provider;

/**
 * Listener held by {@link AdListenerManager}.
 */
public interface AdListener2 {
}
