/*
 * Runs light background work on one lazily started shared HandlerThread, timing each task, and
 * starts AsyncTasks on the thread pool executor where the platform has it.
 */
package com.cmcm.utils;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在无合适线程执行异步操作时，可选择该类进行异步操作。该类提供了一个全局IO线程以执行轻量级异步超作，如
 * 共享存储的IO操作，而耗时较高的操作应当放在独立的线程中。
 */
public final class IoThreads {

       private static HandlerThread ioThread;
       private static  Handler handler = null;

       /**
        * 在无合适线程执行异步操作时，可选择此方法以进行异步操作。该方法使用了一个全局IO线程以执行轻量级异步操作，
        * 如共享存储的IO等操作。
        *
        * @param task 执行异步操作的任务
        */
       public static synchronized void runOnIoThread(Runnable task) {
           // Synchronized, so concurrent first calls create only one thread and handler; every
           // task then runs in post order on that single thread.
           if (ioThread == null) {
               ioThread = new HandlerThread("IOThread");
               ioThread.start();
           }
           if (handler == null) {
               handler = new Handler(ioThread.getLooper());
            }
           handler.post(new TimedIoRunnable(task));
       }

    /**
     * 执行AsyncTask，使用线程池版本
     *
     * @param task AsyncTask任务
     * @param params AsyncTask执行参数
     */
    public static <T> void executeAsyncTask(final AsyncTask<T, ?, ?> task, final T... params) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // From Honeycomb on, plain execute runs tasks serially, so the pool executor
                    // is chosen to let tasks run in parallel; any throwable, such as from a task
                    // already started, is ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                    } else {
                        task.execute(params);
                    }
                } catch (Throwable t) {
                    // ignore
                }
            }
        });
    }
}
