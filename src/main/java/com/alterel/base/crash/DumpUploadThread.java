/*
 * Background worker that lists crash, minidump, ANR and app-ANR files by name prefix in their
 * directories. It applies a persisted rate limit and hands each non-empty group to the owner's
 * zipAndUpload, using the main or alternate URL. The finally block clears the owner's uploading
 * flag under the owner's lock, so every return and exception frees DumpUploader.startUpload to
 * launch another run.
 */
package com.alterel.base.crash;

import android.util.Log;

import java.io.File;

final class DumpUploadThread extends Thread {
    final DumpUploader owner;

    DumpUploadThread(DumpUploader owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            File[] crashFiles = MyCrashHandler.getInstance().listFiles(MyCrashHandler.getInstance().getCrashDir(), "crash_");
            File[] miniDumpFiles = MyCrashHandler.getInstance().listFiles(MyCrashHandler.getMiniDumpDir(), "md_");
            File[] anrFiles = MyCrashHandler.getInstance().listFiles(MyCrashHandler.getAnrDir(), "anr_");
            File[] appAnrFiles = MyCrashHandler.getInstance().listFiles(MyCrashHandler.getAppAnrDir(), "data_app_anr");

            // When there is nothing to send, it returns before the counters are touched, so an
            // empty run uses up no slot.
            if ((crashFiles == null || crashFiles.length == 0)
                    && (miniDumpFiles == null || miniDumpFiles.length == 0)
                    && (anrFiles == null || anrFiles.length == 0)
                    && (appAnrFiles == null || appAnrFiles.length == 0)) {
                return;
            }

            int count = MyCrashHandler.getBaseDependence().getLastBugFeedCount();
            long time = MyCrashHandler.getBaseDependence().getLastBugFeedTime();
            long now = System.currentTimeMillis();

            // at most 3 uploads, 30 minutes apart; after that wait a day
            boolean allow = true;
            // Counts 0, 1 and 2 each need 30 min (1800000 ms) since the last run. At 3, the next
            // run needs 24 h (86400000 ms), which restarts the count at 1 and proceeds.
            if (count >= 3) {
                if ((now - time) >= 86400000L) {
                    MyCrashHandler.getBaseDependence().setLastBugFeedCount(1);
                } else {
                    allow = false;
                }
            } else {
                // Example: count 2 with the last run 40 minutes ago gives 2400000 ≥ 1800000, so
                // count becomes 3 and the upload goes ahead. A run 10 minutes later sees count 3
                // and is blocked until 24 hours have passed.
                if ((now - time) >= 1800000L) {
                    MyCrashHandler.getBaseDependence().setLastBugFeedCount(count + 1);
                } else {
                    allow = false;
                }
            }

            if (!allow) {
                return;
            }

            // The count and time are saved before any upload is tried, so a run that then fails
            // still uses up its slot.
            MyCrashHandler.getBaseDependence().setLastBugFeedTime(now);

            if (crashFiles != null && crashFiles.length != 0) {
                // useAltUrls is read again for each group. An exception in one zipAndUpload jumps
                // to the catch and skips the groups after it.
                owner.zipAndUpload(crashFiles, MyCrashHandler.getInstance().getCrashDir(), CrashReportService.useAltUrls() ? DumpUploader.crashLogUrlAlt : DumpUploader.crashLogUrl);
            }
            if (miniDumpFiles != null && miniDumpFiles.length != 0) {
                owner.zipAndUpload(miniDumpFiles, MyCrashHandler.getMiniDumpDir(), CrashReportService.useAltUrls() ? DumpUploader.miniDumpUrlAlt : DumpUploader.miniDumpUrl);
            }
            if (anrFiles != null && anrFiles.length != 0) {
                owner.zipAndUpload(anrFiles, MyCrashHandler.getAnrDir(), CrashReportService.useAltUrls() ? DumpUploader.anrDumpUrlAlt : DumpUploader.anrDumpUrl);
            }
            if (appAnrFiles != null && appAnrFiles.length != 0) {
                owner.zipAndUpload(appAnrFiles, MyCrashHandler.getAppAnrDir(), CrashReportService.useAltUrls() ? DumpUploader.appAnrLogUrlAlt : DumpUploader.appAnrLogUrl);
            }
        } catch (Exception e) {
            new StringBuilder("err:").append(Log.getStackTraceString(e));
        } finally {
            synchronized (owner.lock) {
                owner.uploading = false;
            }
        }
    }
}
