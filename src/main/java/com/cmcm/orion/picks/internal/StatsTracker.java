package com.cmcm.orion.picks.internal;

/**
 * The cards' stats hook. The cards hand it nothing (they only name a VideoEventType beside the
 * call), so there is nothing to record: the events themselves go out through AdEventReporter and
 * the MediaController.
 */
public final class StatsTracker {

    private StatsTracker() {
    }

    public static void track() {
    }
}
