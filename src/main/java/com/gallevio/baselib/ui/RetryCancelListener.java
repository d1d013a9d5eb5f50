/*
 * Cancel button of the retry dialog: it only closes that dialog, so the detail dialog stays in
 * DOWNLOAD with no download running.
 */
package com.gallevio.baselib.ui;

import android.content.DialogInterface;

final class RetryCancelListener implements android.content.DialogInterface.OnClickListener {
    final BaseDetailDialog dialog;

    RetryCancelListener(BaseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The parameter hides the field, so this closes the retry dialog and leaves the detail
        // dialog open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
