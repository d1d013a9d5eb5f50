/*
 * Bridges the download dialog to a ResourceCallback. A non-null result reports success with the
 * destination folder stored at construction, null reports error 104, and dismissal of the dialog
 * is passed on as onStart.
 */
package com.gallevio.baselib.resources;

import com.gallevio.baselib.ui.DownloadDialogCallback;

final class ExtractCallback implements DownloadDialogCallback {
    final ResourceCallback callback;
    final String path;

    ExtractCallback(ResourceCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void onSuccess(String cacheGuid) {
        if (cacheGuid != null) {
            callback.onSuccess(path);
        } else {
            callback.onError(104, new Exception("decompress exception"));
        }
    }

    @Override
    public final void onDismissed() {
        callback.onStart();
    }
}
