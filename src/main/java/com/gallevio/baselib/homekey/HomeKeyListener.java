/*
 * Callback used by HomeKeyMonitor. event is the reason string from the close-system-dialogs
 * broadcast, either homekey or recentapps.
 */
package com.gallevio.baselib.homekey;

public interface HomeKeyListener {
    void onHomeKeyEvent(String event);
}
