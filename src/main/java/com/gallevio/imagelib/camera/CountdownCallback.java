/*
 * Drives the self-timer UI from SelfTimerCallback events: onStart locks the controls and shows the
 * first count, onTick updates and re-animates the number, and onFinish or onCancel hide the count
 * and restore the controls. Only onFinish then takes the picture, and only onCancel clears the
 * fragment's isTimerRunning flag. For the length of a run, both shutter buttons switch their icon
 * text from the selfie glyph to the stop glyph.
 */
package com.gallevio.imagelib.camera;

import android.view.View;
import com.gallevio.imagelib.R;

import java.util.Locale;

/**
 * 自拍倒计时回调
 * */
final class CountdownCallback implements SelfTimerCallback
{
    final CameraPreivewFragment fragment;

    CountdownCallback(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onStart(final long n) {
        // Outside camera mode 12 the fragment also enters countdown mode and closes its open
        // panels before the controls are locked.
        if (fragment.cameraMode != 12) {
            fragment.setCountdownMode(true);
            fragment.closePanels();
        }
        this.fragment.setControlsEnabled(false);
        this.setTimerIconVisible(true);
        if (this.fragment.countdownText != null) {
            // Shows whole seconds by integer division, so 3500 ms reads as 3.
            this.fragment.countdownText.setText(String.format(Locale.getDefault(), "%d", n / 1000L));
            this.fragment.countdownText.setVisibility(View.VISIBLE);
            this.fragment.countdownText.bringToFront();
        }
    }

    @Override
    public final void onTick(final long n) {
        if (this.fragment.countdownText != null) {
            this.fragment.countdownText.setText(String.format(Locale.getDefault(), "%d", n / 1000L));
            this.fragment.countdownText.clearAnimation();
            this.fragment.countdownText.startAnimation(fragment.countdownAnimation);
        }
    }

    @Override
    public final void onFinish() {
        if (this.fragment.countdownText != null) {
            this.fragment.countdownText.clearAnimation();
            this.fragment.countdownText.setVisibility(View.GONE);
        }
        this.fragment.setControlsEnabled(true);
        this.setTimerIconVisible(false);
        // The picture is taken only after the controls are re-enabled, the count is hidden and the
        // shutter icon is restored.
        this.fragment.takePicture();
    }

    @Override
    public final void onCancel() {
        if (this.fragment.countdownText != null) {
            this.fragment.countdownText.clearAnimation();
            this.fragment.countdownText.setVisibility(View.GONE);
        }
        this.fragment.setControlsEnabled(true);
        this.setTimerIconVisible(false);
        this.fragment.isTimerRunning = false;
    }

    /**
     * True shows the stop glyph while counting and false restores the selfie glyph; each shutter
     * button is updated only if it exists.
     */
    private void setTimerIconVisible(final boolean b) {
        int n;
        if (b) {
            n = R.string.iconfont_record_stop;
        }
        else {
            n = R.string.iconfont_selfie_cam;
        }
        if (this.fragment.shutterButton != null) {
            this.fragment.shutterButton.setText(n);
        }
        if (this.fragment.faceShutterButton != null) {
            this.fragment.faceShutterButton.setText(n);
        }
    }
}
