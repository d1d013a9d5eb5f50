/*
 * Int-keyed object bag backed by a SparseArray; an unset key reads as null and setting a key again
 * replaces its value.
 */
package com.gallevio.imagelib.filter.builder;

import android.util.SparseArray;

public final class FilterParams {
    private final SparseArray<Object> values = new SparseArray<Object>();

    public final void setValue(int key, Object value) {
        values.put(key, value);
    }

    public final Object getValue(int key) {
        return values.get(key);
    }
}
