/*
 * Converts download-listener callbacks into messages for a FileDownloadHandler, carrying events
 * from the download thread to the dialog's thread. The handler is held weakly, so events are
 * discarded after it is collected.
 */
package com.gallevio.baselib.ui;

import android.os.Message;

import com.gallevio.baselib.network.DownloadListener;

import java.lang.ref.WeakReference;

final class FileDownloadListener implements DownloadListener
{
    private WeakReference<FileDownloadHandler> handlerRef;

    FileDownloadListener(FileDownloadHandler handler)
    {
        handlerRef = new WeakReference<FileDownloadHandler>(handler);
    }

    private final void forward(Message msg)
    {
        FileDownloadHandler handler = (handlerRef==null)? null: handlerRef.get();
        if (handler != null)
            handler.sendMessage(msg);
    }

    @Override
    public final void onFinished(Object decompressPath)
    {
        // The finished value is cast to String and carried in obj.
        forward(Message.obtain(null, 52161, (String)decompressPath));
    }

    @Override
    public final void onError(int errCode, Exception e)
    {
        // The error code goes in arg1 and the exception in obj; the handler reads neither.
        forward(Message.obtain(null, 52162, errCode, 0, e));
    }

    @Override
    public final void onProgress(int progress)
    {
        forward(Message.obtain(null, 52163, progress, 0));
    }
}
