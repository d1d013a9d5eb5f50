package com.gallevio.baselib.permission;

import android.content.DialogInterface;

import com.gallevio.baselib.gridlite.PermissionEvent;

final class PermissionUtils$2 implements DialogInterface.OnClickListener {
    PermissionUtils$2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionEvent.send((byte) 1, (byte) 10);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
