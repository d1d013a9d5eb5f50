/*
 * Refresh button in the retry dialog: it closes the dialog, then starts the download again through
 * startDownload, with no new storage permission check.
 */
package com.gallevio.baselib.ui;

import android.view.View;

final class RetryRefreshListener implements android.view.View.OnClickListener {
    final BaseDetailDialog dialog;

    RetryRefreshListener(BaseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.retryDialog != null) {
            this.dialog.retryDialog.dismiss();
        }
        this.dialog.startDownload();
    }
}
