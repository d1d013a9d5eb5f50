/*
 * Key-value settings kept in a ContentProvider, so every read and write goes through the
 * ContentResolver to the config provider's URI. Reads append the key to the URI and get a String
 * back, which each getter parses, falling back to the caller's default. Writes insert a key/value
 * row, with every value turned into a string. Errors in either direction are logged and swallowed,
 * so reads return the default and writes are dropped. The single instance comes from
 * GlobalPrefHolder.
 */
package com.gallevio.baselib.pref;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.provider.PGConfigProvider;

import comroidapp.baselib.util.DebugLog;

public final class GlobalPref {

    private final ContentResolver resolver;

    private static boolean providerChecked = false;
    private static final Object providerLock = new Object();
    private static ContentProviderClient providerClient = null;

    /**
     * Tries to get the provider client at most once per process. The flag is set before the
     * attempt, so a failed or unsupported attempt is not retried, and the lock stops two threads
     * from both trying.
     */
    private static void acquireProviderClient(Uri uri) {
        synchronized (providerLock) {
            if (!providerChecked) {
                providerChecked = true;
                try {
                    Context context = AppContext.getContext();
                    providerClient = context.getContentResolver().acquireContentProviderClient(uri);
                } catch (NoSuchMethodError e) {
                } catch (IncompatibleClassChangeError e) {
                }
            }
        }
    }

    protected GlobalPref() {
        Context context = AppContext.getContext();
        resolver = context.getContentResolver();
    }

    public static GlobalPref getInstance() {
        return GlobalPrefHolder.instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String result = queryValue(key);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a stored "yes"
        // yields false, not the default.
        if (!TextUtils.isEmpty(result)) {
            defaultValue = Boolean.parseBoolean(result);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        String result = queryValue(key);
        // An empty stored string counts as missing and yields the default.
        if (!TextUtils.isEmpty(result)) {
            defaultValue = result;
        }
        return defaultValue;
    }

    public String getStringOrNull(String key, String defaultValue) {
        String result = queryValue(key);
        // Only null falls back to the default; a stored empty string is returned as it is.
        if (result != null) {
            defaultValue = result;
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String result = queryValue(key);
        // A value that does not parse, such as "12a", leaves the default in place.
        if (!TextUtils.isEmpty(result)) {
            try {
                defaultValue = Integer.parseInt(result);
            } catch (Exception e) {
            } catch (NoSuchMethodError e) {
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        String result = queryValue(key);
        if (!TextUtils.isEmpty(result)) {
            try {
                // As in getInt, "9x" or a number beyond the long range leaves the default in
                // place.
                defaultValue = Long.parseLong(result);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public void putString(String key, String value) {
        updateValue(key, value);
    }

    public void putInt(String key, int value) {
        updateValue(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        updateValue(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        updateValue(key, String.valueOf(value));
    }

    /**
     * Returns null when the provider gives no value or the call throws, and every getter treats
     * null as missing.
     */
    private String queryValue(String key) {
        String result = null;
        try {
            Uri uri = Uri.withAppendedPath(PGConfigProvider.CONTENT_URI, key);
            acquireProviderClient(uri);

            // The config provider hands back the stored value through getType().
            result = resolver.getType(uri);
        } catch (Exception e) {
            DebugLog.error("[GlobalPref] queryProvider: " + e.getMessage(), e);
        }
        return result;
    }

    /**
     * The insert goes to the base URI, not the keyed URI that reads use; the key travels in the
     * config_key column.
     */
    private void updateValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("config_key", key);
        values.put("config_value", value);
        try {
            acquireProviderClient(PGConfigProvider.CONTENT_URI);
            resolver.insert(PGConfigProvider.CONTENT_URI, values);
        } catch (Exception e) {
            DebugLog.error("[GlobalPref] updateValue: " + e.getMessage(), e);
        }
    }
}
