/*
 * Supplies the crash library's environment hooks from settings on the CrashHandlerSDK singleton,
 * values persisted in CrashPrefs, and the package manager. Missing required settings fail loudly:
 * an unset channel id throws a RuntimeException, while an empty crash key or a negative data
 * version throws an Error. Optional names and paths fall back to fixed defaults, and many hooks
 * return constants or do nothing. The bug-feed count and time accessors read and write the values
 * that DumpUploadThread uses for its rate limit.
 */
package com.alterel.base.crash;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.alterel.base.crash.util.CrashPrefs;

final class SdkDependence extends BaseDependence {
    final CrashHandlerSDK sdk;
    Context context = null;

    public SdkDependence(CrashHandlerSDK sdk, Context context) {
        this.sdk = sdk;
        // Keeps the application context rather than the one passed in, and a null context throws
        // here.
        this.context =  context.getApplicationContext();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getVersionCode(Context ctx) {
        // Stays -1 when the package lookup fails. ComponentName takes ctx's package name, so the
        // lookup is for ctx's own package.
        int versionCode = -1;
        final ComponentName mComp = new ComponentName(ctx,
                ctx.getClass());
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(
                    mComp.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    @Override
    public final int getVERSION_CODE() {
        // A value of -1 on the SDK means no version code was set, so the installed package's
        // version code is used instead.
        if(CrashHandlerSDK.INSTANCE.versionCode == -1) {
            return getVersionCode(context);
        } else {
            return CrashHandlerSDK.INSTANCE.versionCode;
        }
    }

    @Override
    @Deprecated
    public final String getDB_NAME_COMMON() {
        return "";
    }

    @Override
    @Deprecated
    public final boolean IsServiceProcess() {
        return true;
    }

    @Override
    public final long GetLastUpdateDbTime() {
        return CrashPrefs.getLastUpdateDbTime();
    }

    @Override
    public final long GetAppStartTime() {
        return CrashPrefs.getAppStartTime();
    }

    @Override
    public final String getChannelIdString() {
        // An unset id throws, and ChannelIdTask catches this and stores "".
        if(CrashHandlerSDK.INSTANCE.channelId == null) {
            throw new RuntimeException("\n call CrashHandlerSDK.INSTANCE.setChannelIdString() to set ChannelId!!");
        }
        return CrashHandlerSDK.INSTANCE.channelId;
    }

    @Override
    public final String getSQLiteDatabaseVersion() {
        return "3.0";
    }

    @Override
    public final boolean isMobileRoot() {
        return CrashHandlerSDK.INSTANCE.mobileRoot;
    }

    @Override
    public final boolean checkRoot() {
        return false;
    }

    @Override
    public final String getCrashKey() {
        // Both null and empty count as unset. The Error is not caught by handlers that catch only
        // Exception.
        if(TextUtils.isEmpty(CrashHandlerSDK.INSTANCE.crashKey)) {
            throw new Error("\n call CrashHandlerSDK.INSTANCE.setCrashKey() to set CrashId!!");
        } else {
            return CrashHandlerSDK.INSTANCE.crashKey;
        }
    }

    @Override
    public final String GetProcName() {
        return CrashHandlerSDK.INSTANCE.procName;
    }

    @Override
    public final boolean IsUIProcess() {
        return CrashHandlerSDK.INSTANCE.uiProcess;
    }

    @Override
    public final String getFileSavePath() {
        // Each of these three getters returns its fixed default when the SDK value is null or
        // empty.
        return TextUtils.isEmpty(CrashHandlerSDK.INSTANCE.fileSavePath) ? "/sdcard/cm_crash_demo/" :CrashHandlerSDK.INSTANCE.fileSavePath;
    }

    @Override
    public final String getLogFileName() {
        return TextUtils.isEmpty(CrashHandlerSDK.INSTANCE.logFileName) ? "crash_demo" : CrashHandlerSDK.INSTANCE.logFileName;
    }

    @Override
    public final String getLogTagName() {
        return TextUtils.isEmpty(CrashHandlerSDK.INSTANCE.logTagName) ? "crash_demo_tag" : CrashHandlerSDK.INSTANCE.logTagName;
    }

    @Override
    public final void saveRecentCrashTime(long mm) {
        CrashPrefs.saveRecentCrashTime(mm);
    }

    @Override
    public final void onFinishReport() {

    }

    @Override
    public final void onAppFinish() {

    }

    /**
     * Sleeps 1.5 s, kills its own process, then calls System.exit(10) if still alive. An interrupt
     * during the sleep is caught and skips both.
     */
    @Override
    public final void killMyself() {
        try {
            Thread.sleep(1500);
            Process.killProcess(Process.myPid());
            System.exit(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int GetActivityNumber() {
        return 0;
    }

    @Override
    public final String GetForegroundActName() {
        return "";
    }

    @Override
    public final void clearDbFiles() {

    }

    @Override
    public final boolean isHasGmail(Context context) {
        // Returns true only when a context is given and getPackageInfo finds the named package; a
        // lookup failure gives false.
        boolean isHasGmail = false;
        if(context != null) {
            isHasGmail = true;
            try {
                context.getPackageManager().getPackageInfo("com.google.android.gm", 256);
            } catch (Exception e) {
                isHasGmail = false;
            }
        }
        return isHasGmail;
    }

    @Override
    public final long getLastCrashFeedbackTime() {
        return CrashPrefs.getLastCrashFeedbackTime();
    }

    @Override
    public final void setLastCrashFeedbackTime(long t) {
        CrashPrefs.setLastCrashFeedbackTime(t);
    }

    @Override
    public final boolean isAllowAccessNetwork(Context context) {
        // Always returns true, so this check never blocks DumpUploader.isWifiConnected.
        return true;
    }

    @Override
    public final int getLastBugFeedCount() {
        return CrashPrefs.getLastBugFeedCount();
    }

    @Override
    public final long getLastBugFeedTime() {
        return CrashPrefs.getLastBugFeedTime();
    }

    @Override
    public final void setLastBugFeedCount(int val) {
        CrashPrefs.setLastBugFeedCount(val);
    }

    @Override
    public final void setLastBugFeedTime(long t) {
        CrashPrefs.setLastBugFeedTime(t);
    }

    @Override
    public final void reportProbeExpToInfoC(int shiftcnt, int expType,
                                            String autoAlloc) {
        // Only writes the arguments to the error log under the tag "report".
        Log.e("report","reportProbeExpToInfoC:"+ shiftcnt +":"+ expType + ":\n" + autoAlloc);
    }

    @Override
    public final int getDataVersionInt() {
        // Any negative value counts as unset and throws; 0 is accepted.
        if(CrashHandlerSDK.INSTANCE.dataVersion < 0) {
            throw new Error("\n call CrashHandlerSDK.INSTANCE.setDataVersionInt() to set dbVersion!!");
        }
        return CrashHandlerSDK.INSTANCE.dataVersion;
    }

    @Override
    public final String getVIP_Assert() {
        return "";
    }

    @Override
    public final boolean onCrashFeedback(Context context, String crashPath, String saveCrashLog) {
        return false;
    }
}
