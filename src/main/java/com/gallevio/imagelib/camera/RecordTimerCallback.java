/*
 * Recording timer callback: each tick shows the time left as minutes and seconds, and finishing
 * stops the recording on the fragment.
 */
package com.gallevio.imagelib.camera;

import java.util.Locale;

/**
  * 计时器回调
  **/
final class RecordTimerCallback implements TimerCallback
{
    final CameraPreivewFragment fragment;

    RecordTimerCallback(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onFinish() {
        this.fragment.stopRecording();
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        final int n = (int) (millisUntilFinished / 1000L);
        // Remaining milliseconds become whole seconds, then m:ss; e.g. 125400 ms gives 125 s and
        // "2:05". The label update is skipped when the label is absent.
        final String string = n / 60 + ":" + String.format(Locale.getDefault(), "%02d", n % 60);
        if (fragment.recordTimeText != null) {
            fragment.recordTimeText.setText(string);
        }
    }
}
