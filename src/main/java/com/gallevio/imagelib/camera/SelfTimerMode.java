package com.gallevio.imagelib.camera;

/**
 * The index must match the declaration position, because SelfTimerList.advance uses it. Periods
 * are in milliseconds, and 0 disables the timer.
 */
public enum SelfTimerMode {
	/**
	 * Disable the self-timer
	 */
	SELF_TIMER_DISABLED(0, 0L), 
	/**
	 * 3 seconds remaining from being triggered
	 */
	SELF_TIMER_3_SECS(1, 3000L), 
	/**
	 * 10 seconds remaining from being triggered
	 */
	SELF_TIMER_10_SECS(2, 10000L);

	private int mIndex;
	private long mPeriod;
	
	private SelfTimerMode(int index, long period) {
		mIndex = index;
		mPeriod = period;
	}
	
	public final int getIndex() {
		return mIndex;
	}
	
	public final long getPeriod() {
		return mPeriod;
	}
}
