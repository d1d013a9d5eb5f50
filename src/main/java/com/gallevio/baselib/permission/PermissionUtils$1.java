package com.gallevio.baselib.permission;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.gallevio.baselib.gridlite.PermissionEvent;

final class PermissionUtils$1 implements DialogInterface.OnClickListener {
    final Fragment fragment;

    PermissionUtils$1(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionEvent.send((byte) 1, (byte) 9);
        PermissionUtils.openAppSettings(this.fragment, 1003);
    }
}
