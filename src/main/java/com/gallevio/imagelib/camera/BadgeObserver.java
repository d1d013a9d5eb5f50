/*
 * Shows or hides the fragment's badge view from a stream of booleans and records each value in the
 * fragment; an error hides the badge, and nothing happens while the fragment has no badge view.
 */
package com.gallevio.imagelib.camera;

import android.view.View;

final class BadgeObserver implements rx.Observer<Boolean> {

    final CameraPreivewFragment fragment;

    BadgeObserver(CameraPreivewFragment paramCameraPreivewFragment) {
		fragment = paramCameraPreivewFragment;
	}

    @Override
    public final void onCompleted() {}

    @Override
    public final void onNext(Boolean paramBoolean) {
        if (fragment.badgeView != null) {
            fragment.badgeVisible = paramBoolean;
            fragment.badgeView.setVisibility(paramBoolean.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onError(Throwable paramThrowable) {
        if (fragment.badgeView != null)
            fragment.badgeView.setVisibility(View.GONE);
    }
}
