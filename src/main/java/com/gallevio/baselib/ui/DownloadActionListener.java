/*
 * Declares start and stop notifications for a download action, neither carrying arguments.
 */
package com.gallevio.baselib.ui;

public interface DownloadActionListener {

    public void onStart();

    public void onStop();
}
