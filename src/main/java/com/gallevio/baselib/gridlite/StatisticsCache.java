/*
 * Holds a lazily created, process-wide cache with SparseArray slots for int, boolean and object
 * values keyed by int. getInstance is synchronized, so only one instance is created.
 */
package com.gallevio.baselib.gridlite;

import android.util.SparseArray;

public final class StatisticsCache {
	private static StatisticsCache instance = null;
	
	private long			lastTime = 0;
	private final SparseArray<Integer> intValues = new SparseArray<Integer>();
	private final SparseArray<Boolean> boolValues = new SparseArray<Boolean>();
	/**
	 * setFlag treats -1 as the state in which no write happens.
	 */
	private byte mode = -1;

	private boolean enabled = false;
	
	public static synchronized StatisticsCache getInstance() {
		if(null == instance) {
			instance = new StatisticsCache();
		}
		return instance;
	}

    private SparseArray<Object> objectValues = new SparseArray<Object>();

    public final void setFlag(int flag, boolean value) {
        if (mode != -1) {
			this.boolValues.put(1, Boolean.valueOf(true));
		}
    }
}
