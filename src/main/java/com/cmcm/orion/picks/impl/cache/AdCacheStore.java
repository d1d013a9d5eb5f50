package com.cmcm.orion.picks.impl.cache;

import android.content.Context;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.picks.impl.CacheLoader;
import com.cmcm.orion.utils.AsyncUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The SDK's file cache seen by key alone (CacheLoader's files, through the SDK's context): the
 * downloaded media of a url, and the parsed video materials stored as objects.
 */
public final class AdCacheStore {

    private AdCacheStore() {
    }

    /** Where key's file is or would be; null before the SDK has its context. */
    public static String getCachedPath(String key) {
        Context context = AdReporter.getContext();
        return context == null || key == null ? null : CacheLoader.getCachePath(context, key);
    }

    /** The cached file of url, or null. */
    public static String get(String url) {
        String path = getCachedPath(url);
        return path != null && new File(path).isFile() ? path : null;
    }

    public static boolean isCached(String url) {
        return get(url) != null;
    }

    /** On a background thread: onDataReady(key, the stored object's stream, or null). */
    public static void load(final String key, final AdCallback callback) {
        AsyncUtils.execute(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                String path = get(key);
                try {
                    in = path == null ? null : new FileInputStream(path);
                } catch (Exception e) {
                    // An unreadable file counts as nothing stored.
                }
                callback.onDataReady(key, in);
            }
        });
    }

    /** Stores object under key, then onUrlProgress(key, 1), or 0 when it can't. */
    public static void save(String key, Object object, AdCallback callback) {
        String path = getCachedPath(key);
        boolean saved = false;
        try {
            saved = path != null && AdEventReporter.writeObjectToStream(object, new FileOutputStream(path));
        } catch (Exception e) {
            saved = false;
        }
        callback.onUrlProgress(key, saved ? 1 : 0);
    }

    public static void remove(String key) {
        String path = getCachedPath(key);
        if (path != null) {
            new File(path).delete();
        }
    }
}
