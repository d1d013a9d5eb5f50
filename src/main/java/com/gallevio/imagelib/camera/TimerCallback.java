/*
 * Receives elapsed-time ticks and completion from a ProgressTimer.
 */
package com.gallevio.imagelib.camera;

public interface TimerCallback {

    public void onTick(long timerLength);

    public void onFinish();
}
