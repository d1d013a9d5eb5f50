package com.cmcm.orion.picks.impl;

/** A resource that AdCallback.onRenderRequest asks to render; nothing fills it yet. */
public final class ResourceRequest {
}
