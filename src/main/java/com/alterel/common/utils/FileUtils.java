package com.alterel.common.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Moves fromDir + fileName to toDir + fileName, creating toDir. Both folders end with a
     * separator. False when the source is missing or the move fails.
     */
    public static boolean moveFile(String fromDir, String fileName, String toDir) {
        File source = new File(fromDir + fileName);
        if (!source.exists()) {
            return false;
        }
        File target = new File(toDir);
        target.mkdirs();
        return source.renameTo(new File(target, fileName));
    }
}
