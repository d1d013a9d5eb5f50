/*
 * Download button handler for the prompt: it dismisses the dialog and then calls onReceive, the
 * same path showPrompt takes when no prompt is needed.
 */
package com.cmcm.orion.utils.internal;

import android.content.DialogInterface;

import com.cmcm.orion.picks.impl.AdCallback;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    final AdCallback callback;

    PositiveClickListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onReceive();
    }
}
