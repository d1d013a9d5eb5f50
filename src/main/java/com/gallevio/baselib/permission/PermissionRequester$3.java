package com.gallevio.baselib.permission;

import android.content.DialogInterface;

import com.gallevio.baselib.gridlite.PermissionEvent;

final class PermissionRequester$3 implements DialogInterface.OnClickListener {
    final PermissionRequester requester;

    PermissionRequester$3(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only sends event 12 with requester.source, and no request follows.
        PermissionEvent.send(requester.source, (byte) 12);
    }
}
