package com.gallevio.baselib.network;

/**
 * The outcome of one request: its result, or a status code (-1 when no response came) and the
 * cause.
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(int code, Exception e);
}
