/*
 * Resource callback that records its creation time and passes it to optional timed hooks, so
 * subclasses receive the start time with each outcome; onStart does nothing and onProgress must be
 * supplied.
 */
package com.gallevio.baselib.resources;

public abstract class TimedResourceCallback<T> implements ResourceCallback<T> {

    private long startTime = 0;

    public TimedResourceCallback() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public final void onSuccess(T result) {
        onSuccessTimed(result, startTime);
    }

    @Override
    public final void onError(int error, Exception ex) {
        // The status code and exception are dropped; only the start time reaches onFailureTimed.
        onFailureTimed(startTime);
    }

    public abstract void onProgress(int progress);

    public void onSuccessTimed(T result, long startTime) {
        // do nothing
    }

    public void onFailureTimed(long startTime) {
        // do nothing
    }
}
