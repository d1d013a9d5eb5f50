package com.gallevio.imagelib.camera;

import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;

/**
 * Hears the face sticker chosen in the sticker picker; id "0" means no sticker.
 */
public interface FaceSelectListener {
    void onFaceStickerSelected(FaceStickerInfo info);
}
