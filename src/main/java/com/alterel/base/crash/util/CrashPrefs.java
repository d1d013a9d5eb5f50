package com.alterel.base.crash.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alterel.base.crash.MyCrashHandler;

/**
 * The crash SDK's saved times and counters, in the host app's SharedPreferences "crash_prefs".
 */
public final class CrashPrefs {

    private CrashPrefs() {
    }

    private static SharedPreferences prefs() {
        return MyCrashHandler.getBaseDependence().getContext()
                .getSharedPreferences("crash_prefs", Context.MODE_PRIVATE);
    }

    public static long getLastUpdateDbTime() {
        return prefs().getLong("last_update_db_time", 0L);
    }

    public static long getAppStartTime() {
        return prefs().getLong("app_start_time", 0L);
    }

    public static void saveRecentCrashTime(long time) {
        prefs().edit().putLong("recent_crash_time", time).commit();
    }

    public static long getLastCrashFeedbackTime() {
        return prefs().getLong("last_crash_feedback_time", 0L);
    }

    public static void setLastCrashFeedbackTime(long time) {
        prefs().edit().putLong("last_crash_feedback_time", time).apply();
    }

    public static int getLastBugFeedCount() {
        return prefs().getInt("last_bug_feed_count", 0);
    }

    public static long getLastBugFeedTime() {
        return prefs().getLong("last_bug_feed_time", 0L);
    }

    public static void setLastBugFeedCount(int count) {
        prefs().edit().putInt("last_bug_feed_count", count).apply();
    }

    public static void setLastBugFeedTime(long time) {
        prefs().edit().putLong("last_bug_feed_time", time).apply();
    }
}
