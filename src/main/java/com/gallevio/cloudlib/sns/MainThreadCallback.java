/*
 * Adapts a network Callback to a ResultCallback: each request event is optionally logged, then
 * handed to the delegate on the calling thread, posted to the main looper as a MainThreadTask, or
 * both. All instances share one static Handler on the main looper, so posted tasks run on the UI
 * thread in the order they were posted. Logging happens only after setLogInfo has been called.
 * With a null delegate, onSuccess, onFailure and notifyStart can still log, and notifyProgress and
 * notifyEnd do nothing.
 */
package com.gallevio.cloudlib.sns;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.Pair;

final class MainThreadCallback<T> implements com.gallevio.baselib.network.Callback<T> {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ResultCallback<T> delegate;
	private String requestName;
	private boolean verbose;
	private boolean logEnabled;

	public MainThreadCallback(ResultCallback<T> resultDelegate) {
		delegate = resultDelegate;
	}

	/**
	 * Turns on logging for all later events, with verbose choosing info level over debug; without
	 * this call requestName stays null and nothing is logged.
	 */
	public final void setLogInfo(String name, boolean isVerbose) {
		requestName = name;
		verbose = isVerbose;
		logEnabled = true;
	}

	@Override
	public final void onSuccess(T result) {
		if (logEnabled) {
			if (verbose) {
				Logger.info("SNS", "Request", requestName + "/Success");
			} else {
				Logger.debug("SNS", "Request", requestName + "/Success");
			}
		}
		if (delegate != null) {
			delegate.onSuccess(result);
			// The delegate first gets onSuccess synchronously on whatever thread reported the
			// result. A posted task later calls onResult with the same value on the main thread.
			mainHandler.post(new MainThreadTask<T>(MainThreadTask.TYPE_SUCCESS, result, delegate));
		}
	}

	@Override
	public final void onFailure(int errorCode, Exception error) {
		if (logEnabled) {
			int exCode = 0;
			if (error instanceof RequestException) {
				exCode = ((RequestException) error).getCode();
			}
			// Example: name "Login", errorCode 404 and a RequestException with code 7 give
			// "Login/Failed404-7"; any other exception type logs 0 as the second code.
			String logMsg = requestName + "/Failed" + errorCode + "-" + exCode;
			if (verbose) {
				Logger.info("SNS", "Request", logMsg);
			} else {
				Logger.debug("SNS", "Request", logMsg);
			}
		}
		if (delegate != null) {
			delegate.onFailure(errorCode, error);
			// The pair carries both failure values through the single Object payload;
			// MainThreadTask unpacks it on the main thread.
			mainHandler.post(new MainThreadTask<T>(MainThreadTask.TYPE_FAIL, new Pair<Integer, Exception>(errorCode, error), delegate));
		}
	}

	public final void notifyStart() {
		if (logEnabled) {
			if (verbose) {
				Logger.info("SNS", "Request", requestName + "/Start");
			} else {
				Logger.debug("SNS", "Request", requestName + "/Start");
			}
		}
		if (delegate != null) {
			mainHandler.post(new MainThreadTask<T>(MainThreadTask.TYPE_START, null, delegate));
		}
	}
	
	/**
	 * Progress and end events are only posted, never logged.
	 */
	public final void notifyProgress(T progress) {
		if (delegate != null) {
			mainHandler.post(new MainThreadTask<T>(MainThreadTask.TYPE_PROGRESS, progress, delegate));
		}
	}

	public final void notifyEnd() {
		if (delegate != null) {
			mainHandler.post(new MainThreadTask<T>(MainThreadTask.TYPE_END, null, delegate));
		}
	}
}
