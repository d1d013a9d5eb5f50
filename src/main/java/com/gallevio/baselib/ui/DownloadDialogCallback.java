/*
 * Tells a download dialog's client that it was dismissed, or that it succeeded with a local path.
 */
package com.gallevio.baselib.ui;

public interface DownloadDialogCallback {
    public void onDismissed();
    public void onSuccess(String localPath);
}
