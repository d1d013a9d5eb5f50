package com.gallevio.baselib.common;

import java.util.concurrent.Executor;

public final class ThreadPools {

    private ThreadPools() {
    }

    public static Executor getExecutor() {
        return CommonExecutors.THREAD_POOL_EXECUTOR;
    }
}
