/*
 * Receives a download's progress value and, at the end, its local path string.
 */
package com.gallevio.baselib.ui;

public interface DownloadCallback {
    public void onProgress(int progress);
    public void onComplete(String localPath);
}
