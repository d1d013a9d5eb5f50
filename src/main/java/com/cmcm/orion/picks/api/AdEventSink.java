/*
 * Declares no methods, so it serves only as a type.
 */
package com.cmcm.orion.picks.api;

public interface AdEventSink {
}
