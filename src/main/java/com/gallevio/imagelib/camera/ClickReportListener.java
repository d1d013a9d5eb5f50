/*
 * View click handler that first runs the shared ClickHelper hook and then has the fragment report
 * event code 71; the clicked view itself is not used.
 */
package com.gallevio.imagelib.camera;

import android.view.View;

import com.gallevio.baselib.common.ClickHelper;

final class ClickReportListener implements View.OnClickListener
{
    final CameraPreivewFragment fragment;

    ClickReportListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onClick(final View view) {
        ClickHelper.onClick();
        fragment.report((byte)71);
    }
}
