/*
 * Confirm button handler for the permission dialog: it sends permission event 3/9 and opens the
 * settings screen for the fragment's activity through PermissionUtils. The dialog is not dismissed
 * here, and nothing happens when the dialog reference is null.
 */
package com.gallevio.imagelib.camera;

import android.content.DialogInterface;

import com.gallevio.baselib.gridlite.PermissionEvent;
import com.gallevio.baselib.permission.PermissionUtils;

/**
 * 权限提示框，确定按钮点击
 * */
final class PermissionSettingsClickListener implements DialogInterface.OnClickListener
{
    final CameraPreivewFragment fragment;

    PermissionSettingsClickListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (dialogInterface != null) {
            PermissionEvent.send((byte)3, (byte)9);

            PermissionUtils.openSettings(fragment.getActivity());
        }
    }
}
