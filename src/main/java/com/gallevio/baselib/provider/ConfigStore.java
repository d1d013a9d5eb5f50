/*
 * Keeps configuration strings in a private SharedPreferences file named global_preference behind
 * one shared instance, which the content provider uses. The first construction copies the default
 * SharedPreferences into that file, then records the keys whose values are null. Each of these
 * steps is guarded by a flag kept in the same file, so it runs once. Reads, writes and cursor
 * creation are synchronized on the instance.
 */
package com.gallevio.baselib.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.AbstractCursor;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public final class ConfigStore {
    private static ConfigStore instance;
    private final SharedPreferences preferences;

    /**
     * Creates the instance on the first call, using that call's context; later calls return it and
     * ignore their context.
     */
    public static synchronized ConfigStore getInstance(Context context) {
        ConfigStore configStore;
        synchronized (ConfigStore.class) {
            if (instance == null) {
                instance = new ConfigStore(context);
            }
            configStore = instance;
        }
        return configStore;
    }

    private ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences("global_preference", 0);
        // Migration runs before the null-value check, and both read the default preferences rather
        // than the migrated copy.
        migrateDefaultPreferences(context);
        checkBrokenValues(context);
    }

    /**
     * columns must be non-null. One column gives a cursor holding that key's value as read now;
     * any other count gives a cursor that reads each value when asked.
     */
    final synchronized AbstractCursor createCursor(String[] columns) {
        AbstractCursor cursor;
        if (columns.length == 1) {
            cursor = new SingleValueCursor(columns[0], this.preferences);
        } else {
            cursor = new MultiColumnPreferenceCursor(columns, this.preferences);
        }
        return cursor;
    }

    public final synchronized void setValue(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        // apply writes to disk asynchronously; below API 9 only the synchronous commit is
        // available.
        if (Build.VERSION.SDK_INT >= 9) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    // Reads the value as a string, falling back to long and int values stored under the same key.
    public final synchronized String getValue(String key) {
        String value = null;
        try {
            value = this.preferences.getString(key, null);
        } catch (ClassCastException e) {
        }
        // Example: a key stored as long 42 makes getString throw ClassCastException, which is
        // caught, and getLong yields "42". An int 7 fails both getString and getLong and yields
        // "7" from getInt. Absent keys and other types give null, as does a long equal to
        // Long.MIN_VALUE, since it reads as absent and getInt then throws.
        if (value == null) {
            try {
                long longValue = this.preferences.getLong(key, Long.MIN_VALUE);
                if (longValue != Long.MIN_VALUE) {
                    value = new StringBuilder().append(longValue).toString();
                }
            } catch (ClassCastException e2) {
            }
            if (value == null) {
                try {
                    int intValue = this.preferences.getInt(key, Integer.MIN_VALUE);
                    if (intValue != Integer.MIN_VALUE) {
                        value = new StringBuilder().append(intValue).toString();
                    }
                } catch (ClassCastException e3) {
                }
            }
        }
        return value;
    }

    private void migrateDefaultPreferences(Context context) {
        // Copies each entry with a non-empty key and a non-null value as its toString, so a
        // boolean true is stored as the string "true". The flag is committed synchronously, while
        // setValue may apply asynchronously.
        if (!this.preferences.getBoolean("pref_has_migration", false)) {
            Map all = PreferenceManager.getDefaultSharedPreferences(context).getAll();
            if (all != null) {
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    if (!(entry == null || entry.getKey() == null || entry.getValue() == null || TextUtils.isEmpty((CharSequence) entry.getKey()))) {
                        setValue((String) entry.getKey(), entry.getValue().toString());
                    }
                }
            }
            this.preferences.edit().putBoolean("pref_has_migration", true).commit();
        }
    }

    private void checkBrokenValues(Context context) {
        if (!this.preferences.getBoolean("pref_has_check_broken", false)) {
            Map all = PreferenceManager.getDefaultSharedPreferences(context).getAll();
            if (all != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    // Collects only entries whose key is set and whose value is null, joined by
                    // semicolons: keys a and b give "a;b", which is stored under debug_null_value
                    // when non-empty.
                    if (!(entry == null || entry.getKey() == null || entry.getValue() != null)) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(";").append((String) entry.getKey());
                        } else {
                            stringBuilder.append((String) entry.getKey());
                        }
                    }
                }
                String brokenKeys = stringBuilder.toString();
                try {
                    if (!TextUtils.isEmpty(brokenKeys)) {
                        setValue("debug_null_value", brokenKeys);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The flag is set even when no such key was found, so later constructions skip the
            // check.
            this.preferences.edit().putBoolean("pref_has_check_broken", true).commit();
        }
    }
}
