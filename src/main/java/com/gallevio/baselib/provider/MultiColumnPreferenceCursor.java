/*
 * One-row cursor over SharedPreferences whose columns are preference keys; each string cell is
 * read from the preferences at the moment getString is called.
 */
package com.gallevio.baselib.provider;

import android.content.SharedPreferences;
import android.database.AbstractCursor;

final class MultiColumnPreferenceCursor extends AbstractCursor {
    private final String[] columns;
    private final SharedPreferences preferences;

    MultiColumnPreferenceCursor(String[] columns, SharedPreferences sharedPreferences) {
        // The names are copied, so later changes to the caller's array do not alter the columns.
        this.columns = new String[columns.length];
        System.arraycopy(columns, 0, this.columns, 0, columns.length);
        this.preferences = sharedPreferences;
    }

    @Override
    public final void close() {
        super.close();
    }

    @Override
    public final int getCount() {
        // columns is final and set by the constructor, so this is one row.
        return this.columns != null ? 1 : 0;
    }

    @Override
    public final String[] getColumnNames() {
        return this.columns;
    }

    @Override
    public final String getString(int i) {
        if (i >= this.columns.length) {
            new Exception("PGConfigCursor Column Out Of Index");
        }
        // Gives null for a missing key; a non-string value under the key makes SharedPreferences
        // throw ClassCastException.
        return this.preferences.getString(this.columns[i], null);
    }

    @Override
    public final short getShort(int i) {
        // Numeric getters ignore the column and return zero, so only strings carry data.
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
        // Reports non-null even when getString would return null.
        return false;
    }
}
