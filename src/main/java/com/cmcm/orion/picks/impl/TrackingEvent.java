package com.cmcm.orion.picks.impl;

/**
 * The moments of a video ad that the cards track through MediaController: each names the VAST
 * tracking events whose urls it calls (CLICK_TRACKING calls the ClickTracking urls), and whether
 * they are called once per pass of the video.
 */
public enum TrackingEvent {
    CLICK_TRACKING(false),
    CREATE_VIEW(true, "creativeView", "start"),
    FIRSTQUARTILE(true, "firstQuartile"),
    FULL_SCREEN(false, "fullscreen"),
    MIDPOINT(true, "midpoint"),
    MUTE(false, "mute"),
    PAUSE(false, "pause"),
    RESUME(false, "resume"),
    SKIP(true, "skip"),
    THIRDQUARTILE(true, "thirdQuartile"),
    UNMUTE(false, "unmute");

    final boolean once;
    final String[] vastEvents;

    TrackingEvent(boolean once, String... vastEvents) {
        this.once = once;
        this.vastEvents = vastEvents;
    }
}
