/*
 * Click handler whose body is empty, so attaching it to a view makes its clicks do nothing at all.
 */
package com.gallevio.imagelib.camera;

import android.view.View;

/**
 * 点击事件不做处理
  * */
final class NoOpClickListener implements View.OnClickListener
{
    final CameraPreivewFragment fragment;

    NoOpClickListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onClick(final View view) {
    }
}
