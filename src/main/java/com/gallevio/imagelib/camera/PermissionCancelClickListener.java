/*
 * Cancel button handler for the permission dialog: it sends permission event 3/10 and then
 * dismisses the dialog. Both steps are skipped when the dialog reference is null, and the button
 * index is ignored.
 */
package com.gallevio.imagelib.camera;

import android.content.DialogInterface;

import com.gallevio.baselib.gridlite.PermissionEvent;

/**
   * 权限提示框，取消按钮点击
   * */
final class PermissionCancelClickListener implements DialogInterface.OnClickListener
{
    final CameraPreivewFragment fragment;

    PermissionCancelClickListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (dialogInterface != null) {
            PermissionEvent.send((byte)3,(byte)10);
            dialogInterface.dismiss();
        }
    }
}
