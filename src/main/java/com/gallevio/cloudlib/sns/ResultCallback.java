package com.gallevio.cloudlib.sns;

/**
 * Hears one SNS request. onSuccess and onFailure run on the thread the request finished on;
 * onStart, onResult, onProgress and onEnd run on the main thread.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(int code, Exception e);

    void onStart();

    void onResult(T result);

    void onProgress(T progress);

    void onEnd();
}
