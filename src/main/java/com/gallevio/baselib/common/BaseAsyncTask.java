package com.gallevio.baselib.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background work that reports back on the main thread: doInBackground runs on the executor given
 * to executeOnExecutor, progress and the result reach onProgressUpdate and onPostExecute on the
 * main looper. A task runs once. After cancel, no more progress is delivered and the result is
 * dropped.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {

    public static final Executor THREAD_POOL_EXECUTOR = CommonExecutors.THREAD_POOL_EXECUTOR;

    public static final Executor SINGLE_EXECUTOR = CommonExecutors.SINGLE_EXECUTOR;

    private volatile TaskStatus status = TaskStatus.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private Thread worker;

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    /**
     * Throws IllegalStateException when the task has already been started.
     */
    @SafeVarargs
    public final BaseAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor,
                                                                        final Params... params) {
        if (status != TaskStatus.PENDING) {
            throw new IllegalStateException("a task runs only once");
        }
        status = TaskStatus.RUNNING;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                synchronized (BaseAsyncTask.this) {
                    worker = Thread.currentThread();
                }
                try {
                    if (!isCancelled()) {
                        result = doInBackground(params);
                    }
                } finally {
                    synchronized (BaseAsyncTask.this) {
                        worker = null;
                        // an interrupt from cancel must not reach the pool's next task
                        Thread.interrupted();
                    }
                    finish(result);
                }
            }
        });
        return this;
    }

    /**
     * True the first time. With mayInterruptIfRunning the worker thread is interrupted too.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean first = cancelled.compareAndSet(false, true);
        if (mayInterruptIfRunning) {
            synchronized (this) {
                if (worker != null) {
                    worker.interrupt();
                }
            }
        }
        return first;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final TaskStatus getStatus() {
        return status;
    }

    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        if (!isCancelled()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    private void finish(final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status = TaskStatus.FINISHED;
                if (!isCancelled()) {
                    onPostExecute(result);
                }
            }
        });
    }
}
