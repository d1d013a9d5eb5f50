package com.gallevio.imagelib.camera.facecontrol;

public interface FaceEffectListener
{
    /**
     * Called when the icon is clicked in the show-icon state, and from notifyPrimary.
     */
    void onFaceClick();

    /**
     * Called after resetState has switched the button back to the icon.
     */
    void onReset();

    // called after every click on the button, whatever its state
    void onAnyClick();
}
