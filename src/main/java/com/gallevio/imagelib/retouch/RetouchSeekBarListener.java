package com.gallevio.imagelib.retouch;

/**
 * Hears the retouch sliders move: the smoothing, blend and slim-face values, each 0..100.
 */
public interface RetouchSeekBarListener {

    void onEpsChanged(int progress);

    void onAlphaChanged(int progress);

    void onSlimFaceChanged(int progress);
}
