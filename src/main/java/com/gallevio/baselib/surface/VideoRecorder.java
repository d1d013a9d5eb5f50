package com.gallevio.baselib.surface;

import android.view.Surface;

/**
 * A video encoder fed through a surface: the camera renderer draws the recording overlay into
 * getInputSurface() and then tells the encoder that a frame is there.
 */
public interface VideoRecorder {

    Surface getInputSurface();

    void notifyFrameAvailable();
}
