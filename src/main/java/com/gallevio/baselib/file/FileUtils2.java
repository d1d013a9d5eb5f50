package com.gallevio.baselib.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Path-string helpers for writing one output file: its folder, the file made ready to be
 * written, and a stream to it.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Makes the file's parent folder; false when it can't be made.
     */
    public static boolean prepareFile(String path) {
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    /**
     * The file's absolute path, or null when the name can't stand for a file to write (empty,
     * ending with a separator, or naming a folder).
     */
    public static String resolveFileName(String path) {
        if (path == null || path.isEmpty() || path.endsWith(File.separator)) {
            return null;
        }
        File file = new File(path);
        return file.isDirectory() ? null : file.getAbsolutePath();
    }

    public static OutputStream openOutputStream(String path) throws IOException {
        return new FileOutputStream(path);
    }
}
