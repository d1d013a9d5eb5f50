/*
 * Tracks a timed progress percentage against PremiumDelay's delay, recomputed whenever the caller
 * invokes update. The registered views are redrawn when the timer starts.
 */
package com.gallevio.imagelib.camera;

import android.os.SystemClock;
import android.view.View;

import com.gallevio.baselib.preload.PremiumDelay;

import java.util.ArrayList;

public class ProgressTimer {

	private static final String TAG = ProgressTimer.class.getSimpleName();
	private long startTime;
	private float progress;
	private boolean finished = true;
	private TimerCallback listener;

	private long elapsed = 0L;
	/**
	 * Views to redraw on start; postInvalidate lets start run off the UI thread.
	 */
	ArrayList<View> views;

	ProgressTimer() {
		views = new ArrayList<View>();
	}

	public final void addView(View view) {
		views.add(view);
	}

	public final void start() {
		finished = false;
		// Progress reads 100 until the first update recomputes it from elapsed time.
		progress = 100;
		startTime = SystemClock.uptimeMillis();
		for (View view : views) {
			view.postInvalidate();
		}
	}

	public final void finish() {
		finished = true;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setStartTime(long time) {
		synchronized(this) {
			startTime = time;
		}
	}
	
	public final float getProgress() {
		return progress;
	}

	public final void update() {
		synchronized(this) {
			elapsed = SystemClock.uptimeMillis() - startTime;
			if (listener != null) {
				listener.onTick(elapsed);
			}
			PremiumDelay.getInstance();
			// Progress rises from 0 toward 100 as time passes. For example, a delay of 2000 ms and
			// 500 ms elapsed gives 25.
			progress = elapsed * 100.0f / PremiumDelay.getDelayMillis();
			
			// onFinish fires on every update once progress passes 100, because update does not
			// check finished first.
			if (Float.compare(progress, 100.0f) > 0) {
				if (listener != null) {
					listener.onFinish();
				}
				finished = true;
			}
		}
	}

	public final void setListener(TimerCallback listener) {
		this.listener = listener;
	}

	public final boolean isExpired() {
		// Uses a fixed 3000 ms, independent of PremiumDelay's delay.
		return elapsed > 3000;
	}

	public final long getRemaining() {
		return 3000 - elapsed;
	}

	public final void reset() {
		progress = 100.0f;
	}
	

}
