/*
 * Receives DownloadTaskListener's messages on its Looper thread and passes progress and completion
 * to the DownloadCallback. On error or completion it cancels the owning task's downloader and
 * clears it. The task is held strongly.
 */
package com.gallevio.baselib.ui;

import android.os.Handler;
import android.os.Message;

final class DownloadTaskHandler extends Handler {
    final DownloadTask owner;
    private final DownloadCallback callback;

    public DownloadTaskHandler(final DownloadTask owner, final DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // With no callback every message is ignored, errors included, so the downloader is never
        // cleared.
        if (callback == null)
            return;
        switch (msg.what) {
        // Errors are not passed to the callback; the downloader is only cancelled and nulled.
        case 52130: // download error
            if(owner.downloader != null)
                owner.downloader.cancel();
            owner.downloader = null;
            break;
        case 52131: // download progress
            callback.onProgress(msg.arg1);
            break;
        case 52129: // download finished
            // obj is cast to String, which the listener supplies.
            callback.onComplete((String)msg.obj);
            if(owner.downloader != null)
                owner.downloader.cancel();
            owner.downloader = null;
            break;
        }
    }
}
