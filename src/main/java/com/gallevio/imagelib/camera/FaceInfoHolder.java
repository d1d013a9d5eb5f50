package com.gallevio.imagelib.camera;

/**
 * Face data the GL renderer may hold for its preview: which camera it came from, and its release
 * with the renderer.
 */
public interface FaceInfoHolder {
    boolean isFrontFacing();

    void release(boolean all);
}
