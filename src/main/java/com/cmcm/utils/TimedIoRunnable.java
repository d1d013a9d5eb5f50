/*
 * Wraps a task run on the IO thread, logging its start and end and warning when it takes 200 ms or
 * more.
 */
package com.cmcm.utils;

final class TimedIoRunnable  implements Runnable {
    private Runnable task;
    public TimedIoRunnable(Runnable task){
        this.task = task;
    }
    @Override
    public final void run() {
        // A null task does nothing; if the task throws, no end log or warning is written.
        if (task != null) {
            final long startTime = System.currentTimeMillis();
            Logger.debug("IOThread task run start");
            task.run();
            final long totalTime = System.currentTimeMillis() - startTime;
            Logger.debug("IOThread task run end");
            if (totalTime >= 200) {
                Logger.warn("IOThread task spent exceed 200 millis");
            }
        }
    }

}
