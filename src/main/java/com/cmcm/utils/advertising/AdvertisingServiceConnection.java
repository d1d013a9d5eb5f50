/*
 * Connection callback that hands the service binder from the binder thread to a worker thread
 * through a blocking queue.
 */
package com.cmcm.utils.advertising;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 功能: AdvertisingServiceConnection
 */
public final class AdvertisingServiceConnection implements ServiceConnection {
    /**
     * Allows takeBinder to succeed only once; a second call throws IllegalStateException.
     */
    boolean bound = false;
    private final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>();
	
    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        try {
            // The queue is unbounded, so put does not block here.
            this.binderQueue.put(iBinder);
        } catch (InterruptedException ignored) {
            
        }
    }

	@Override
	public final void onServiceDisconnected(ComponentName name) {
	}
	
	public final IBinder takeBinder() throws InterruptedException {
        if (this.bound) {
            throw new IllegalStateException();
        } else {
            this.bound = true;
            // Blocks the calling thread until onServiceConnected has queued a binder.
            return this.binderQueue.take();
        }
    }

}
