package com.cmcm.orion.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThreadUtils {

    private MainThreadUtils() {
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
