/*
 * Reports a load's start, result or failure; codes used here are 101 for construction failure and
 * 104 for extraction failure.
 */
package com.gallevio.baselib.resources;

public interface ResourceCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onError(int statusCode, Exception ex);
}
