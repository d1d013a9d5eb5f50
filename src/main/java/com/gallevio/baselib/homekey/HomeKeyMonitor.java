/*
 * Tells registered listeners when the home or recent-apps key closes system dialogs. A single
 * instance keeps the application context and a map of listeners. The broadcast receiver is
 * registered when the first listener is added and unregistered when the last one is removed.
 * onReceive forwards the matching reasons to every listener in the map.
 */
package com.gallevio.baselib.homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;

public final class HomeKeyMonitor {
    private static HomeKeyMonitor instance = null;

    private final Context context;
    HashMap<Integer, HomeKeyListener> listeners = new HashMap<Integer, HomeKeyListener>();

    private HomeKeyMonitor(Context c) {
        // Keeping the application context lets the singleton live on without holding the activity
        // or service that first asked for it.
        context = c.getApplicationContext();
    }

    public static synchronized HomeKeyMonitor getInstance(Context c) {
        if (instance == null) {
            instance = new HomeKeyMonitor(c);
        }

        return instance;
    }

    /**
     * The receiver is registered before the put, only when the map is empty, so this happens once
     * for each change from zero listeners. Listeners are keyed by hashCode, so adding the same
     * listener twice keeps one entry.
     */
    public final void addListener(HomeKeyListener l) {
        if (l != null) {
            if (this.listeners.isEmpty()) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                this.context.registerReceiver(this.receiver, filter);
            }

            this.listeners.put(l.hashCode(), l);
        }
    }

    public final void removeListener(HomeKeyListener l) {
        // A null listener, or one that was never added, is ignored. This keeps the receiver from
        // being unregistered when it was never registered.
        if (l != null && this.listeners.containsKey(l.hashCode())) {
            this.listeners.remove(l.hashCode());

            if (this.listeners.isEmpty()) {
                this.context.unregisterReceiver(this.receiver);
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The cause arrives in the reason extra. Any other reason, or no reason at all, is
            // ignored.
            final String action = intent.getStringExtra("reason");
            if (HOME_KEY.equals(action) || RECENTAPPS.equals(action)) {
                for (Integer index : listeners.keySet()) {
                    if (listeners.get(index) != null) {
                        listeners.get(index).onHomeKeyEvent(action);
                    }
                }
            }
        }
    };
    private static final String RECENTAPPS = "recentapps";
    private static final String HOME_KEY = "homekey";
}
