/*
 * Maps plural string resources to ids for Resources.getQuantityString, which picks the wording for
 * a count by locale rules.
 */
package com.gallevio.cloudlib;

public final class R$plurals {
        public static final int timeline_day_ago=0x7f0d0000;
        public static final int timeline_hour_ago=0x7f0d0001;
        public static final int timeline_minute_ago=0x7f0d0002;
        public static final int timeline_sec_ago=0x7f0d0003;
        public static final int timeline_week_ago=0x7f0d0004;
    }
