package com.gallevio.baselib.common;

/**
 * Where a BaseAsyncTask stands: not started, started, or finished (its result handed to the main
 * thread).
 */
public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
