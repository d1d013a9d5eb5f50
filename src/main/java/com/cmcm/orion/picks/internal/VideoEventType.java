package com.cmcm.orion.picks.internal;

/** The moments of a brand card that the cards name before they call StatsTracker.track(). */
public enum VideoEventType {
    CLICK, COMPLETE, CREATIVE_IMPRESSION, FIRST_QUARTILE, MIDPOINT, MUTE, START, THIRD_QUARTILE, UNMUTE, VIDEO_VIEW
}
