/*
 * Key handler for the volume-key shutter promotion dialog. Volume keys are always consumed, and
 * when the fragment can capture, they close the dialog and then take a picture through the
 * volume-key shutter path.
 */
package com.gallevio.imagelib.camera;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.gallevio.baselib.pref.AppConfig;

/**
 * 音量键快门引导提示框
   * */
final class PromotionKeyListener implements DialogInterface.OnKeyListener
{
    final CameraPreivewFragment fragment;

    PromotionKeyListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        boolean b = false;
        // 25 and 24 are the KeyEvent codes for volume down and volume up; any other key returns
        // false.
        if (n == 25 || n == 24) {
            b = true;
            if (this.fragment.canCapture()) {
                AppConfig.getInstance();
                // Stores 2 as the promotion show count before the dialog is closed and the capture
                // starts.
                AppConfig.putInt("volume_key_shutter_promotion_show_count", 2);
                this.fragment.promotionDialog.dismiss();
                this.fragment.shutterByVolumeKey(true);
            }
        }
        return b;
    }
}
