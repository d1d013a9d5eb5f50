/*
 * Turns download-listener callbacks into messages for a DetailDialogHandler, so events from the
 * download thread reach the handler's thread. The handler is held weakly, and once it is gone,
 * events are silently discarded.
 */
package com.gallevio.baselib.ui;

import android.os.Message;

import com.gallevio.baselib.network.DownloadListener;

import java.lang.ref.WeakReference;

public class DetailDialogListener implements DownloadListener {
    private WeakReference<DetailDialogHandler> dialogHandlerRef;

    protected DetailDialogListener(DetailDialogHandler dialogHandler) {
        dialogHandlerRef = new WeakReference<DetailDialogHandler>(dialogHandler);
    }

    private void forward(Message msg) {
        DetailDialogHandler dialogHandler = dialogHandlerRef==null? null: dialogHandlerRef.get();
        if (dialogHandler != null)
            dialogHandler.sendMessage(msg);
    }

    @Override
    public void onFinished(Object localPath) {
        // The local path travels in msg.obj under the code that the handler treats as finished.
        forward(Message.obtain(null, 52161, localPath));
    }

    @Override
    public void onError(int errCode, Exception e) {
        // The error code goes in arg1 and the exception in obj; arg2 is always 0.
        forward(Message.obtain(null, 52162, errCode, 0, e));
    }

    @Override
    public void onProgress(int progress) {
        forward(Message.obtain(null, 52163, progress, 0));
    }

}
