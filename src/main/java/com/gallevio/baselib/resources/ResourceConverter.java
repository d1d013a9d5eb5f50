/*
 * Post-parse step ResourceLoader applies to a freshly parsed object before delivering it.
 */
package com.gallevio.baselib.resources;

public interface ResourceConverter<T> {
    T convert(T t);
}
