package com.gallevio.baselib.io;

import android.content.res.AssetManager;

import com.gallevio.baselib.common.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * The app's file helpers: its storage folders, text read and written whole, recursive delete and
 * size, and the names files get. Readers and writers report failure by null or false, not by
 * throwing.
 */
public final class FileUtils3 {

    private FileUtils3() {
    }

    /**
     * The app's storage root, or the folder sub under it; ends with a separator.
     */
    public static String getDirPath(String sub) {
        String root = AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator;
        return sub == null ? root : root + sub + File.separator;
    }

    public static String getStoragePath(String name) {
        return getDirPath(name);
    }

    public static String getRootDir(String name) {
        return getDirPath(name);
    }

    public static String getFolderPath(String name) {
        return getDirPath(name);
    }

    /**
     * The folder name under the app's cache dir, with no trailing separator.
     */
    public static String getCacheDir(String name) {
        return new File(AppContext.getContext().getCacheDir(), name).getAbsolutePath();
    }

    /**
     * True when path exists and is a folder (isDir) or a plain file (!isDir).
     */
    public static boolean exists(String path, boolean isDir) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return isDir ? file.isDirectory() : file.isFile();
    }

    public static String readString(InputStream in, String encoding) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(encoding);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The whole file as text; null when it is missing or can't be read.
     */
    public static String readString(File file, String encoding) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return readString(in, encoding);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static String readFromFile(File file, String encoding) {
        return readString(file, encoding);
    }

    public static String readFileToString(File file, String encoding) {
        return readString(file, encoding);
    }

    /**
     * Replaces the file with text, creating its folder. A null text writes nothing.
     */
    public static boolean writeString(String text, File file, String encoding) {
        if (text == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes(encoding));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static boolean writeToFile(String text, File file, String encoding) {
        return writeString(text, file, encoding);
    }

    public static boolean writeText(String text, File file, String encoding) {
        return writeString(text, file, encoding);
    }

    public static boolean writeStringToFile(String text, File file, String encoding) {
        return writeString(text, file, encoding);
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /**
     * The bytes of the file, or of all the files a folder holds.
     */
    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public static float toMegaBytes(long bytes) {
        return bytes / (1024f * 1024f);
    }

    /**
     * The name with every character that a file name can't hold replaced by '_'.
     */
    public static String sanitizeName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /**
     * The name that a download of path is saved under beside its target until it is complete:
     * the last path segment, sanitized, with ".tmp" added.
     */
    public static String getTempFileName(String path) {
        String trimmed = path;
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return sanitizeName(trimmed.substring(trimmed.lastIndexOf('/') + 1)) + ".tmp";
    }

    public static String toFolderName(String name) {
        return getTempFileName(name);
    }

    /**
     * A file name for the url's cached copy: the MD5 of the url in hex.
     */
    public static String toFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return sanitizeName(url);
        }
    }

    /**
     * Copies the asset to file; false when the asset can't be read or the file written.
     */
    public static boolean copyAsset(AssetManager assets, File file, String asset) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assets.open(asset);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
