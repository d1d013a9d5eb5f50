/*
 * Cancel button handler for the download prompt built by ClickedPackageCallback.showPrompt;
 * choosing it just dismisses the dialog.
 */
package com.cmcm.orion.utils.internal;

import android.content.DialogInterface;

import com.cmcm.orion.picks.impl.AdCallback;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final AdCallback callback;

    NegativeClickListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
