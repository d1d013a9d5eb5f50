/*
 * Applies download events, which DetailDialogListener posts as messages, to a detail dialog on the
 * handler's thread. The dialog is held only weakly, so it can be collected, and late events are
 * then dropped.
 */
package com.gallevio.baselib.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers download events to a weakly referenced detail dialog.
 */
public final class DetailDialogHandler extends Handler {
    private final WeakReference<BaseDetailDialog> dialogRef;

    protected DetailDialogHandler( final BaseDetailDialog dialog) {
        dialogRef = new WeakReference<BaseDetailDialog>(dialog);
    }

    @Override
    public final void handleMessage(final Message msg) {
        final BaseDetailDialog dialog = (dialogRef != null) ? dialogRef.get() : null;
        // Events are ignored once the dialog has been collected or reports itself inactive.
        if(dialog == null || dialog.isInactive())
            return;
        switch (msg.what) {
        case 52162: // download error
            BaseDetailDialog.handleDownloadFailed(dialog, msg);
            break;
        case 52163: // download progress
            // The progress value arrives in arg1 and is applied only when the dialog has a
            // progress bar.
            if(dialog.progressBar != null)
                dialog.progressBar.setProgress(msg.arg1);
            break;
        case 52161: // download finished
            dialog.onDownloadFinished(msg);
            break;
        }
    }
}
