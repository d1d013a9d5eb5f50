package com.gallevio.imagelib.camera;

/**
 * Listener of a CameraProgressBar's recording.
 */
public interface RecordListener {
}
