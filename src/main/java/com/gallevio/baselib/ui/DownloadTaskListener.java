/*
 * Turns download-listener callbacks into messages sent to a DownloadTaskHandler, moving events
 * from the download thread to the handler's thread. Unlike the dialog listeners, it keeps a strong
 * reference to its handler.
 */
package com.gallevio.baselib.ui;

import android.os.Message;

import com.gallevio.baselib.network.DownloadListener;

final class DownloadTaskListener implements DownloadListener {
    private final DownloadTaskHandler handler;

    DownloadTaskListener(final DownloadTaskHandler handler) {
        this.handler = handler;
    }

    private void forward(Message msg) {
        if (handler != null)
            handler.sendMessage(msg);
    }

    @Override
    public final void onFinished(Object localPath) {
        // The result must be a String, since it is cast before being placed in obj.
        forward(Message.obtain(null, 52129, (String)localPath));
    }

    @Override
    public final void onError(int errCode, Exception e) {
        forward(Message.obtain(null, 52130, errCode, 0, e));
    }

    @Override
    public final void onProgress(int progress) {
        forward(Message.obtain(null, 52131, progress, 0));
    }
}
