/*
 * Applies a sticker picked from the face list. It chooses a free-crop or normal StickerConfig by
 * numeric id and records the logo URL in CameraState. Dig-face stickers are handed to the dig-face
 * button; other stickers have their config pushed to the renderer. The sticker is then stored as
 * current on the fragment and on the list view, and the face sticker state is refreshed.
 */
package com.gallevio.imagelib.camera;

import android.view.View;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;

import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.StickerConfig;

/**
 * face sticker 选择回调
   * */
final class FaceStickerSelectListener implements FaceSelectListener
{
    final FaceEffectButtonListener owner;

    FaceStickerSelectListener(final FaceEffectButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFaceStickerSelected(final FaceStickerInfo faceStickerInfo) {
        // The sticker id must be a numeric string; otherwise Integer.valueOf throws.
        final int stickerId = Integer.valueOf(faceStickerInfo.id);
        StickerConfig freeCropStickerConfig;
        // Free-crop stickers keep their logo URL in CameraState, while all other stickers clear it
        // to an empty string.
        if (faceStickerInfo.hasFreeCrop) {
            freeCropStickerConfig = FaceLayer.getFreeCropStickerConfig(stickerId);
            CameraState.stickerLogoUrl = faceStickerInfo.logoUrl;
        }
        else {
            freeCropStickerConfig = FaceLayer.getStickerConfig(stickerId);
            CameraState.stickerLogoUrl = "";
        }
        if (faceStickerInfo.hasDigFace) {
            // With exactly two cameras, a dig-face sticker leaves its config in CameraState and
            // clicks the dig-face button, returning before the renderer or the current sticker are
            // touched.
            if (CameraManager.getInstance().getCameraCount() == 2) {
                CameraState.stickerConfig = freeCropStickerConfig;
                owner.fragment.digFaceButton.performClick();
                return;
            }
            this.owner.fragment.setFaceHintEnabled(false);
        }
        else {
            this.owner.fragment.setFaceHintEnabled(true);
        }
        // Id 0 hides the face hint and the sticker tip, and also the face guide when that guide is
        // enabled and visible.
        if (stickerId == 0) {
            this.owner.fragment.faceHintView.setVisibility(View.GONE);
            this.owner.fragment.stickerTipView.setVisibility(View.GONE);
            if (this.owner.fragment.faceGuideEnabled && this.owner.fragment.faceGuideView != null && this.owner.fragment.faceGuideView.getVisibility() == View.VISIBLE) {
                this.owner.fragment.hideFaceGuide();
            }
        }
        // The renderer is updated only when the sticker differs from the current one, so
        // reselecting the same id does not reapply its config.
        if (this.owner.fragment.currentFaceSticker == null || !this.owner.fragment.currentFaceSticker.id.equals(faceStickerInfo.id)) {
            this.owner.fragment.cameraRenderer.applyStickerConfig(stickerId, freeCropStickerConfig, this.owner.fragment, true);
        }
        this.owner.fragment.currentFaceSticker = faceStickerInfo;
        this.owner.fragment.faceListView.setCurrentFaceStickerInfo(this.owner.fragment.currentFaceSticker);
        // The result of checkFaceStickerState(false) is stored as both the last and the current
        // face sticker state.
        this.owner.fragment.lastFaceStickerState = this.owner.fragment.checkFaceStickerState(false);
        owner.fragment.faceStickerState = this.owner.fragment.lastFaceStickerState;
    }
}
