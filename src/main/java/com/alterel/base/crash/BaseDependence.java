package com.alterel.base.crash;

import android.content.Context;

/**
 * What the crash handler asks of the app that hosts it: its context and version, the settings of
 * the SDK, where logs go, the upload rate-limit counters, and hooks around a crash.
 */
public abstract class BaseDependence {

    public abstract Context getContext();

    public abstract int getVersionCode(Context ctx);

    public abstract int getVERSION_CODE();

    public abstract String getDB_NAME_COMMON();

    public abstract boolean IsServiceProcess();

    public abstract long GetLastUpdateDbTime();

    public abstract long GetAppStartTime();

    public abstract String getChannelIdString();

    public abstract String getSQLiteDatabaseVersion();

    public abstract boolean isMobileRoot();

    public abstract boolean checkRoot();

    public abstract String getCrashKey();

    public abstract String GetProcName();

    public abstract boolean IsUIProcess();

    public abstract String getFileSavePath();

    public abstract String getLogFileName();

    public abstract String getLogTagName();

    public abstract void saveRecentCrashTime(long mm);

    public abstract void onFinishReport();

    public abstract void onAppFinish();

    public abstract void killMyself();

    public abstract int GetActivityNumber();

    public abstract String GetForegroundActName();

    public abstract void clearDbFiles();

    public abstract boolean isHasGmail(Context context);

    public abstract long getLastCrashFeedbackTime();

    public abstract void setLastCrashFeedbackTime(long t);

    public abstract boolean isAllowAccessNetwork(Context context);

    public abstract int getLastBugFeedCount();

    public abstract long getLastBugFeedTime();

    public abstract void setLastBugFeedCount(int val);

    public abstract void setLastBugFeedTime(long t);

    public abstract void reportProbeExpToInfoC(int shiftcnt, int expType, String autoAlloc);

    public abstract int getDataVersionInt();

    public abstract String getVIP_Assert();

    public abstract boolean onCrashFeedback(Context context, String crashPath, String saveCrashLog);
}
