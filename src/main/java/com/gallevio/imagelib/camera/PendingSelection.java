package com.gallevio.imagelib.camera;

import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;

/**
 * A sticker that the picker is asked to select as it opens (a preset id, or the entry's default):
 * the sticker and its index on the preset group's page. When it must be downloaded first, the
 * download selects it once done.
 */
final class PendingSelection {
    FaceStickerInfo sticker;
    int index;

    /**
     * Looks the id up on the preset group's page; the sticker stays null when it isn't there.
     */
    PendingSelection(FaceListView faceListView, String stickerId) {
        sticker = faceListView.findSticker(stickerId);
        index = faceListView.indexOfSticker(stickerId);
    }

    PendingSelection(FaceListView faceListView) {
    }

    void setIndex(int index) {
        this.index = index;
    }

    void setSticker(FaceStickerInfo sticker) {
        this.sticker = sticker;
    }
}
