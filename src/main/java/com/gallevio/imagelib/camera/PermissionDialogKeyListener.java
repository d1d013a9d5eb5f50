/*
 * Key handler for the permission dialog that reacts only to the back key: it dismisses the dialog
 * and forwards the same event to the activity, returning whether the activity consumed it.
 */
package com.gallevio.imagelib.camera;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回键关闭对话框，并把按键交给 Activity 处理
 * */
final class PermissionDialogKeyListener implements DialogInterface.OnKeyListener
{
    final CameraPreivewFragment fragment;

    PermissionDialogKeyListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        boolean dispatchKeyEvent;
        // 4 is KeyEvent.KEYCODE_BACK, matched on both down and up events; other keys return false,
        // so the dialog handles them itself.
        if (n == 4) {
            dialogInterface.dismiss();
            dispatchKeyEvent = fragment.getActivity().dispatchKeyEvent(keyEvent);
        }
        else {
            dispatchKeyEvent = false;
        }
        return dispatchKeyEvent;
    }
}
