package com.gallevio.baselib.permission;

import android.content.DialogInterface;

import com.gallevio.baselib.gridlite.PermissionEvent;

final class PermissionRequester$2 implements DialogInterface.OnClickListener {
    final PermissionRequester requester;

    PermissionRequester$2(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Repeats the request only when a callback and non-empty permissions are set. Event 11 is
        // sent either way.
        if (requester.callback != null && requester.isNotEmpty(requester.permissions)) {
            requester.request(requester.callback, requester.permissions);
        }
        PermissionEvent.send(requester.source, (byte) 11);
    }
}
