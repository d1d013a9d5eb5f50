package com.gallevio.imagelib.camera;

import com.gallevio.baselib.sns.CameraStickerCallback;
import com.gallevio.baselib.sns.data.response.CameraStickerModel;

import java.util.List;

/**
 * 列表数据回调，收到列表后刷新贴纸列表
 * */
final class StickerListCallback implements CameraStickerCallback
{
    final CameraPreivewFragment fragment;

    StickerListCallback(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onStickersLoaded(final List<CameraStickerModel> list) {
        // Reloads only for a list while the fragment is unreleased and the list view
        // exists.
        if (list != null && !this.fragment.isReleased() && fragment.faceListView != null) {
            fragment.faceListView.loadStickers();
        }
    }
}
