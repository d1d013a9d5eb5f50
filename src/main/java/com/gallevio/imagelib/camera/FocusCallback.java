package com.gallevio.imagelib.camera;

/**
 * A touch focus: onFocusStart when the camera is asked to focus, onFocusEnd when it has.
 */
public interface FocusCallback {
    void onFocusStart();

    void onFocusEnd();
}
