package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.utils.CommonUtils;
import com.cmcm.orion.utils.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The SDK's file cache (cache dir "orion_picks", one file per key, named by the key's MD5):
 * downloaded images and videos under their url, and files the SDK made under their own keys.
 */
public final class CacheLoader {
    private static final String DIR = "orion_picks";
    /** The largest file the cache takes: 50 MB. */
    private static final long MAX_FILE_BYTES = 50L * 1024 * 1024;

    private CacheLoader() {
    }

    public static String getCachePath(Context context, String key) {
        File dir = new File(context.getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, AdEventReporter.md5Hex(key)).getAbsolutePath();
    }

    /**
     * Gives the file of key on the calling thread: onPageLoaded(key, path, true) from the cache,
     * else, for an http url and unless cacheOnly (waiting for Wi-Fi), after downloading it:
     * onPageLoaded(key, path, false). Otherwise onAdFailed: NOT_WIFI_ERROR when cacheOnly,
     * NETWORK_MAX_SIZE_ERROR when the file is larger than MAX_FILE_BYTES.
     */
    public static void loadFile(Context context, final String key, boolean cacheOnly, final AdCallback callback) {
        final File file = new File(getCachePath(context, key));
        if (file.isFile()) {
            callback.onPageLoaded(key, file.getPath(), true);
        } else if (cacheOnly) {
            callback.onAdFailed(AdError.NOT_WIFI_ERROR);
        } else if (!CommonUtils.isValidUrl(key)) {
            callback.onAdFailed(AdError.UNKNOWN_ERROR.withMessage("not cached: " + key));
        } else {
            final AdError[] error = {null};
            new HttpRequest(key, null, new AdCallback() {
                @Override
                public void onStreamReady(int status, InputStream in, String charset, int length) {
                    error[0] = save(file, status, in, length);
                }

                @Override
                public void onAdClick(AdError failure) {
                    error[0] = failure;
                }
            }).run();
            if (error[0] == null) {
                callback.onPageLoaded(key, file.getPath(), false);
            } else {
                callback.onAdFailed(error[0]);
            }
        }
    }

    private static AdError save(File file, int status, InputStream in, int length) {
        if (status != 200 || in == null) {
            return AdError.UNKNOWN_ERROR.withMessage("HTTP " + status);
        }
        if (length > MAX_FILE_BYTES) {
            return AdError.NETWORK_MAX_SIZE_ERROR;
        }
        File part = new File(file.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                total += n;
                if (total > MAX_FILE_BYTES) {
                    out.close();
                    part.delete();
                    return AdError.NETWORK_MAX_SIZE_ERROR;
                }
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            return AdError.EXCEPTION_ERROR.withException(e);
        }
        return part.renameTo(file) ? null : AdError.UNKNOWN_ERROR.withMessage("cannot keep " + file);
    }

    /** Moves file into the cache under key, then onUrlProgress(key, 1), or 0 when it can't. */
    public static void saveFile(Context context, String key, File file, AdCallback callback) {
        File target = new File(getCachePath(context, key));
        boolean saved = target.getPath().equals(file.getPath()) || file.renameTo(target);
        callback.onUrlProgress(key, saved ? 1 : 0);
    }
}
