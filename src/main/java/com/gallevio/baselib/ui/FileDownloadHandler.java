/*
 * Applies FileDownloadListener's messages to a FileDownloadDialog on the handler's thread.
 * Progress updates the bar and the percentage text, an error switches the dialog to the failed
 * state, and finishing dismisses the dialog and reports the path. The dialog is held weakly, and
 * events are dropped once it is collected or no longer added.
 */
package com.gallevio.baselib.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

final class FileDownloadHandler extends Handler
{
    private final WeakReference<FileDownloadDialog> dialogRef;

    FileDownloadHandler(FileDownloadDialog dialog)
    {
        dialogRef = new WeakReference<FileDownloadDialog>(dialog);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        FileDownloadDialog dialog = (dialogRef != null) ? dialogRef.get() : null;
        if (dialog == null || !dialog.isAdded())
            return;

        switch(msg.what)
        {
        case 52162: // download error
            // On failure the title changes, the retry view appears when offered and the progress
            // bar's parent is hidden.
            dialog.setTitleForState(false);
            // refreshView is checked first, and it is set only after onCreateDialog found
            // arguments, so getArguments is non-null when it is read.
            if (dialog.refreshView != null && dialog.getArguments().getBoolean("showRetry"))
                dialog.refreshView.setVisibility(View.VISIBLE);

            if( dialog.progressBar != null)
                ((View)dialog.progressBar.getParent()).setVisibility(View.GONE);
            break;

        case 52163: // download progress
            if (dialog.progressBar != null)
                dialog.progressBar.setProgress(msg.arg1);
            if (dialog.progressText != null)
                dialog.progressText.setText(msg.arg1+"%");
            break;

        case 52161: // download finished
            // The dialog is dismissed before the success callback, which receives obj cast to
            // String.
            dialog.dismiss();
            if(dialog.callback != null)
                dialog.callback.onSuccess((String)msg.obj);
            break;
        }
    }
}
