package com.cmcm.orion.utils;

import android.text.TextUtils;

/** The time window in which an ad may be shown. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * True when now lies in range, "start,end" in seconds since 1970 (an end of 0 has no end).
     * An empty range answers validWhenEmpty, one that can't be read answers validWhenUnreadable.
     */
    public static boolean isWithinTimeRange(String range, boolean validWhenEmpty, boolean validWhenUnreadable) {
        if (TextUtils.isEmpty(range)) {
            return validWhenEmpty;
        }
        String[] bounds = range.split(",");
        if (bounds.length != 2) {
            return validWhenUnreadable;
        }
        try {
            long start = Long.parseLong(bounds[0].trim());
            long end = Long.parseLong(bounds[1].trim());
            long now = System.currentTimeMillis() / 1000;
            return now >= start && (end == 0 || now <= end);
        } catch (NumberFormatException e) {
            return validWhenUnreadable;
        }
    }

    public static boolean isValid(String range, boolean validWhenEmpty, boolean validWhenUnreadable) {
        return isWithinTimeRange(range, validWhenEmpty, validWhenUnreadable);
    }
}
