package com.cmcm.orion.utils;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The SDK's background threads: a pool for work that may run side by side, and one serial queue
 * for work that must run in order.
 */
public final class AsyncUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(threads("orion-pool"));
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(threads("orion-serial"));

    private AsyncUtils() {
    }

    private static ThreadFactory threads(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    /** Runs the task on the pool. */
    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    /** Runs the task on the serial queue, after every task queued before it. */
    public static void enqueue(Runnable task) {
        SERIAL.execute(task);
    }

    /** Runs the AsyncTask's background step on the pool. */
    @SuppressWarnings("unchecked")
    public static void execute(AsyncTask task, Object... params) {
        task.executeOnExecutor(POOL, params);
    }
}
