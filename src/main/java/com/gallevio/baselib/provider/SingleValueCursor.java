/*
 * One-row, one-column cursor whose only column is the key and whose value is read once when the
 * cursor is built, so later writes to the preferences do not show up.
 */
package com.gallevio.baselib.provider;

import android.content.SharedPreferences;
import android.database.AbstractCursor;

final class SingleValueCursor extends AbstractCursor {
    private final String key;
    private final String value;

    SingleValueCursor(String key, SharedPreferences sharedPreferences) {
        this.key = key;
        // Null when the key is absent; a non-string value makes getString throw ClassCastException
        // here.
        this.value = sharedPreferences.getString(key, null);
    }

    @Override
    public final void close() {
        super.close();
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{this.key};
    }

    @Override
    public final String getString(int i) {
        // Only column 0 exists; any other index gives null rather than an exception.
        if (i == 0) {
            return this.value;
        }
        return null;
    }

    @Override
    public final short getShort(int i) {
        // Numeric getters return zero and isNull returns false, whatever the stored value.
        return (short) 0;
    }

    @Override
    public final int getInt(int i) {
        return 0;
    }

    @Override
    public final long getLong(int i) {
        return 0;
    }

    @Override
    public final float getFloat(int i) {
        return 0.0f;
    }

    @Override
    public final double getDouble(int i) {
        return 0.0d;
    }

    @Override
    public final boolean isNull(int i) {
        return false;
    }
}
