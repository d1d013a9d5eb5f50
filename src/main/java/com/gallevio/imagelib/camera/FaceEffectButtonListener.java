/*
 * Reacts to the face-effect controls: onFaceClick opens the face sticker panel, creating its
 * FaceListView on first use and sending selections to a FaceStickerSelectListener; onReset brings
 * back the normal bottom controls; onAnyClick reports which camera is in use. The fragment's
 * isFaceListShown flag is set by the first path and cleared by the second.
 */
package com.gallevio.imagelib.camera;

import android.view.View;
import android.text.TextUtils;

import com.gallevio.imagelib.camera.facecontrol.FaceEffectListener;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

/**
  * face sticker 的相关效果回调
   * */
final class FaceEffectButtonListener implements FaceEffectListener
{
    final CameraPreivewFragment fragment;

    FaceEffectButtonListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onFaceClick() {
        // The whole panel-opening path is skipped while the self-timer is running.
        if (!this.fragment.isTimerRunning) {
            this.fragment.faceShutterButton.setVisibility(View.VISIBLE);
            if (!this.fragment.isVideoMode && this.fragment.extraButtonEnabled) {
                this.fragment.extraButton.setVisibility(View.GONE);
            }
            this.fragment.bottomControls.setVisibility(View.INVISIBLE);
            this.fragment.switchPanel(1);
            // Hides the face shutter when no stickers are cached and the pager is on its first
            // page; on the first open the list view is still null, so this check is skipped.
            if (FreeCropStickerManager.getInstance().getCachedStickers() == null && this.fragment.faceListView != null && this.fragment.faceListView.getViewPager() != null && this.fragment.faceListView.getViewPager().getCurrentItem() == 0) {
                this.fragment.faceShutterButton.setVisibility(View.GONE);
            }
            if (this.fragment.faceListView == null) {
                this.fragment.faceListView = new FaceListView(this.fragment.getActivity(), this.fragment.initialFaceId, this.fragment.initialFaceGroup, this.fragment.faceListOption);
                this.fragment.faceListView.setFragment(this.fragment);
                this.fragment.faceListView.setEnterFrom(this.fragment.enterFrom);
                this.fragment.faceListView.setListener(new FaceStickerSelectListener(this));
                // The new list view loads its stickers right away unless enterFrom is 2.
                if (this.fragment.enterFrom != 2) {
                    this.fragment.faceListView.loadStickers();
                }
            }
            this.fragment.showBottomView(this.fragment.faceListView, "FACE_LIST_VIEW");
            this.fragment.faceListContainer.setVisibility(View.VISIBLE);
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            this.fragment.setBottomBarVisibility(this.fragment.showBottomBar ? 0 : 8);
            if (this.fragment.currentFaceSticker != null) {
                try {
                    Integer.parseInt(this.fragment.currentFaceSticker.id);
                }
                catch (NumberFormatException ex) {}
            }
            this.fragment.isFaceListShown = true;
            int intValue;
            // An empty initial group reports event 16 with group 0; otherwise the group string is
            // parsed, e.g. "14" gives 14, and reported with the event. A non-numeric group makes
            // Integer.valueOf throw NumberFormatException here.
            if (TextUtils.isEmpty(this.fragment.initialFaceGroup)) {
                intValue = 0;
                this.fragment.report((byte)16);
            }
            else {
                intValue = Integer.valueOf(this.fragment.initialFaceGroup);
                this.fragment.report((byte)16, intValue);
            }
            // Event 33 is also reported when no stickers are cached and the group is 14.
            if (FreeCropStickerManager.getInstance().getCachedStickers() == null && intValue == 14) {
                this.fragment.report((byte)33, intValue);
            }
        }
    }

    @Override
    public final void onReset() {
        this.fragment.bottomControls.setVisibility(View.VISIBLE);
        this.fragment.setBottomBarVisibility(8);
        this.fragment.isFaceListShown = false;
        this.fragment.restoreControls();
    }

    @Override
    public final void onAnyClick() {
        // Reports 1 for the front camera and 2 for any other camera.
        this.fragment.report((byte)5, this.fragment.isFrontCamera ? (byte)1 : (byte)2);
    }
}
