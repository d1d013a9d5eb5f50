/*
 * Runs the camera's self-timer countdown. The mode comes from the stored index
 * "camera_shutter_timer_state" through a SelfTimerList, and the countdown itself runs in
 * SelfTimerHandler on the main looper. The lock guards running, so start, stop and nextMode do not
 * overlap.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.os.Handler;

import com.gallevio.baselib.pref.AppConfig;

public class SelfTimer {

	final static String TAG = SelfTimer.class.getSimpleName();

	private Context context;
	SelfTimerList timerList;
	private Object lock;
	boolean running = false;

	private Handler timerHandler;
	SelfTimerCallback callback;

	public SelfTimer(Context context, SelfTimerCallback callback) {
		super();
		AppConfig.getInstance();
		int index = AppConfig.getInt("camera_shutter_timer_state", 0);
		timerList = new SelfTimerList(this, index, SelfTimerMode.values());
		lock = new Object();
		this.context = context;
		timerHandler = new SelfTimerHandler(this, context.getMainLooper());
		this.callback = callback;
	}

	public final void start() {
		synchronized (lock) {
			// Ignored while a countdown is already running or the current mode has period 0.
			if (!running && timerList.getCurrentMode().getPeriod() > 0) {
				running = true;
				timerHandler.sendMessage(timerHandler.obtainMessage(1000));
			}
		}
	}

	public final void stop() {
		synchronized (lock) {
			cancelTimer();
		}
	}

	public final boolean isEnabled() {
		return timerList.getCurrentMode().getPeriod() != 0;
	}

	public final SelfTimerMode getMode() {
		return timerList.getCurrentMode();
	}
	
	public final boolean isRunning() {
		synchronized(lock) {
			return running;
		}
	}

	public final SelfTimerMode nextMode() {
		synchronized (lock) {
			cancelTimer();
			return timerList.advance();
		}
	}

	/**
	 * Drops every pending handler message, so no further tick or finish arrives. onCancel fires
	 * only if a countdown was actually running.
	 */
	private void cancelTimer() {
		if (running) {
			timerHandler.removeCallbacksAndMessages(null);
			running = false;
			if (callback != null) {
				callback.onCancel();
			}
		}
	}

}
