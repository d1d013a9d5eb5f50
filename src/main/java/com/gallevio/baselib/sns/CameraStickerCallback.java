package com.gallevio.baselib.sns;

import com.gallevio.baselib.sns.data.response.CameraStickerModel;

import java.util.List;

/**
 * Hears the camera stickers that a catalogue fetch delivered.
 */
public interface CameraStickerCallback {

    void onStickersLoaded(List<CameraStickerModel> models);
}
