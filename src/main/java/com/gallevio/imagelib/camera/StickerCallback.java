/*
 * Called by CameraEffectController on the UI thread with the applied sticker and liquify mode.
 */
package com.gallevio.imagelib.camera;

import jp.co.cyberagent.android.gpuimage.face.StickerConfig;

public interface StickerCallback {
    void onStickerApplied(StickerConfig stickerConfig, boolean isWallPaper, int faceLiquifyMode);
}
