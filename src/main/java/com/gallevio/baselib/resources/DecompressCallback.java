/*
 * Adapts a download-and-extract task to a TimedResourceCallback. A non-null local path reports
 * success with the destination folder stored at construction rather than the path received, a null
 * one reports error 104, and progress passes straight through.
 */
package com.gallevio.baselib.resources;

import com.gallevio.baselib.ui.DownloadCallback;

final class DecompressCallback implements DownloadCallback {
    final TimedResourceCallback callback;
    final String path;

    DecompressCallback(TimedResourceCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void onComplete(String localPath) {
        if (localPath != null) {
            callback.onSuccess(path);
        } else {
            callback.onError(104, new Exception("decompress exception"));
        }
    }

    @Override
    public final void onProgress(int progress) {
        callback.onProgress(progress);
    }
}
