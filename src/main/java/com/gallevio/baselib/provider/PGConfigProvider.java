/*
 * Exposes ConfigStore to other components through a content provider. query returns a cursor over
 * the keys in the projection, getType returns the stored value for the URI's last path segment,
 * and insert stores one key and value pair. delete and update change nothing and return 0.
 */
package com.gallevio.baselib.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class PGConfigProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.photogrid.lite.config");
    private ConfigStore store;

    @Override
    public boolean onCreate() {
        this.store = ConfigStore.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection names preference keys: one key gives a snapshot cursor, more give a live
        // one.
        return this.store != null ? this.store.createCursor(projection) : null;
    }

    @Override
    public String getType(Uri uri) {
        // For a URI ending in /some_key this yields the value stored under some_key, including
        // getValue's long and int fallbacks.
        String lastPathSegment = uri.getLastPathSegment();
        return this.store != null ? this.store.getValue(lastPathSegment) : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Both entries are cast to String, so non-string values throw ClassCastException here.
        String key = (String) contentValues.get("config_key");
        String value = (String) contentValues.get("config_value");
        if (this.store != null) {
            this.store.setValue(key, value);
        }
        // Observers of this URI are notified only for the key unhandled_app_list; insert returns
        // null in every case.
        if ("unhandled_app_list".equals(key)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
