/*
 * Holds the self-timer modes in order and tracks the current one; get, add and set wrap their
 * indexes.
 */
package com.gallevio.imagelib.camera;

import java.util.ArrayList;

final class SelfTimerList extends ArrayList<SelfTimerMode> {

	final SelfTimer owner;
	private SelfTimerMode currentMode;
	
	public SelfTimerList(SelfTimer owner, int pos, SelfTimerMode[] modes) {
		super();
		currentMode = SelfTimerMode.SELF_TIMER_DISABLED;
		this.owner = owner;
		for (SelfTimerMode mode : modes) {
			add(mode);
		}
		try {
			// Wraps with modulo, so with 3 modes a stored 4 selects the mode at position 1. A
			// negative index makes get throw, which leaves the mode at SELF_TIMER_DISABLED.
			currentMode = modeAt(pos);
		} catch (Exception e) {
			// do nothing
		}
	}
	
	private SelfTimerMode modeAt(int index) {
		index = index % this.size();
		return super.get(index);
	}
	
	public final SelfTimerMode getCurrentMode() {
		return currentMode;
	}
	
	public final SelfTimerMode advance() {
        // Relies on each mode's index matching its list position, so the modes cycle 0, 1, 2, 0.
        currentMode = modeAt((currentMode.getIndex() + 1) % size());
		return currentMode;
	}
	
	@Override
	public final void add(int index, SelfTimerMode mode) {
		super.add(index % (size() + 1), mode);
	}

	@Override
	public final SelfTimerMode get(int index) {
		return modeAt(index);
	}
	
	@Override
	public final SelfTimerMode set(int index, SelfTimerMode mode) {
		return super.set(index % (size() + 1), mode);
	}
}
