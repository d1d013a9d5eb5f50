package com.gallevio.baselib.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared background executors: a pool for independent work and one thread for work that must
 * run in order.
 */
public final class CommonExecutors {

    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

    public static final Executor SINGLE_EXECUTOR = Executors.newSingleThreadExecutor();

    private CommonExecutors() {
    }
}
