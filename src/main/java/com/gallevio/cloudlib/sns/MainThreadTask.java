/*
 * Runnable posted to the main looper that delivers one request event to a ResultCallback, chosen
 * by the type constant given at construction. The payload is an untyped Object so one class can
 * carry both result values and the failure pair.
 */
package com.gallevio.cloudlib.sns;

import android.support.v4.util.Pair;

final class MainThreadTask<T> implements Runnable {

	static final int TYPE_SUCCESS = 0;
	static final int TYPE_FAIL = 1;
	static final int TYPE_PROGRESS = 2;
	static final int TYPE_END = 3;
	static final int TYPE_START = 4;

	private ResultCallback<T> callback;
	private int type;
	private Object payload;

	MainThreadTask(int type, Object payload, ResultCallback<T> callback) {
		this.type = type;
		this.payload = payload;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		if (callback != null) {
			switch (type) {
				case TYPE_SUCCESS:
					callback.onResult((T) payload);
					break;
				case TYPE_FAIL:
					// A failure first ends the request on the callback, then passes the error code
					// and exception to the shared RequestErrorHandler instance.
					Pair<Integer, Exception> errPair = (Pair<Integer, Exception>) payload;
					callback.onEnd();
					RequestErrorHandler.getInstance().handle(errPair.first, errPair.second);
					break;
				case TYPE_PROGRESS:
					callback.onProgress((T) payload);
					break;
				case TYPE_END:
					callback.onEnd();
					break;
				case TYPE_START:
					callback.onStart();
					break;
				// Unknown types deliver nothing.
				default:
					break;
			}
		}
		// Clearing the callback makes any later run of the same task a no-op and drops the
		// reference to the delegate.
		callback = null;
	}
}
