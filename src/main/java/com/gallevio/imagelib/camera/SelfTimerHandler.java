/*
 * Steps the self-timer countdown with three message codes: 1000 starts it, 1001 carries the
 * remaining milliseconds, and 1002 finishes it.
 */
package com.gallevio.imagelib.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import comroidapp.baselib.util.DebugLog;

final class SelfTimerHandler extends Handler {

	final SelfTimer owner;
	
	public SelfTimerHandler(SelfTimer owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000: // start
			sendMessage(obtainMessage(1001, Long.valueOf(owner.timerList.getCurrentMode().getPeriod())));
			if (owner.callback != null) {
				owner.callback.onStart(owner.timerList.getCurrentMode().getPeriod());
			}
			break;
		case 1001: { // one-second step
			if (msg.obj instanceof Long) {
				Long remaining = (Long) msg.obj;
				if (remaining == 0) {
					sendMessage(obtainMessage(1002));
				} else {
					// For a 3000 ms mode, onTick receives 3000, 2000, 1000 and 0 at one-second
					// intervals, and then 1002 ends the countdown. The chain stops only when
					// remaining equals exactly 0, as it does for the shown periods, which are
					// multiples of 1000.
					sendMessageDelayed(obtainMessage(1001, Long.valueOf(remaining - 1000)), 1000);
				}
				if (owner.callback != null) {
					owner.callback.onTick(remaining);
				}
			}
			break;
		}
		case 1002: // finish
			// running is cleared here without SelfTimer's lock.
			owner.running = false;
			if (owner.callback != null) {
				owner.callback.onFinish();
			}
			break;
		default:
			DebugLog.d("unknown msg id " + msg.what + " in " + SelfTimer.TAG);
			break;
		}
	}
}
