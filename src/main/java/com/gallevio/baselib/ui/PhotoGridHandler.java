/*
 * Keeps a strong reference to its fragment and answers every message by calling the fragment's
 * static hook, ignoring the message's contents.
 */
package com.gallevio.baselib.ui;

import android.os.Handler;
import android.os.Message;

final class PhotoGridHandler extends Handler {
    final PhotoGridDialogFragment fragment;

    PhotoGridHandler(final PhotoGridDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        PhotoGridDialogFragment.onMessageReceived();
    }

}
