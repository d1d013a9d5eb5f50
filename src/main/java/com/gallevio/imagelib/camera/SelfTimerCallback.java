/*
 * Receives self-timer events: start, remaining-time ticks, finish and cancel.
 */
package com.gallevio.imagelib.camera;

public interface SelfTimerCallback {
	
	public void onStart(long timerLength);
	
	public void onTick(long timerLength);
	
	public void onFinish();
	
	public void onCancel();

}
