/*
 * Names five int IDs with consecutive values 2131558400 through 2131558404, all compile-time
 * constants inlined into callers.
 */
package com.gallevio.imagelib;

public final class R$plurals {
    public static final int timeline_day_ago = 2131558400;
    public static final int timeline_hour_ago = 2131558401;
    public static final int timeline_minute_ago = 2131558402;
    public static final int timeline_sec_ago = 2131558403;
    public static final int timeline_week_ago = 2131558404;
}
