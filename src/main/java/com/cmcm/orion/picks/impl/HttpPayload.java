package com.cmcm.orion.picks.impl;

/** The body of a settings answer that AdCallback.onSettingsChanged hands on; nothing fills it yet. */
public final class HttpPayload {
}
