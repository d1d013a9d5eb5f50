package com.alterel.base.crash;

import java.io.File;

/**
 * Takes a native crash dump into the minidump dir, where the next upload picks it up.
 */
final class CrashReportService {

    /** The alternative crash hosts of ConflictCommons are not in use. */
    static boolean useAltUrls() {
        return false;
    }

    /**
     * Moves the dump file dumpName into the minidump dir as {@code md_<name>} and starts an
     * upload.
     */
    void processDump(String dumpName) {
        File dump = new File(dumpName);
        File dir = new File(MyCrashHandler.getMiniDumpDir());
        dir.mkdirs();
        String name = dump.getName().startsWith("md_") ? dump.getName() : "md_" + dump.getName();
        if (dump.renameTo(new File(dir, name))) {
            DumpUploader.getInstance().startUpload();
        }
    }
}
