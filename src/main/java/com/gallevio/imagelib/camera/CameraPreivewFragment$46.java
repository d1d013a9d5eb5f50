package com.gallevio.imagelib.camera;

import com.gallevio.baselib.sns.ResultCallback;

import java.util.List;

/**
 * 列表数据回调，收到列表后刷新贴纸列表
 * */
final class CameraPreivewFragment$46 implements ResultCallback
{
    final CameraPreivewFragment fragment;

    CameraPreivewFragment$46(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final <T> void onResult(final T t) {
        // Reloads only for a non-null List while the fragment is unreleased and the list view
        // exists.
        if (t != null && t instanceof List && !this.fragment.isReleased() && fragment.faceListView != null) {
            fragment.faceListView.loadData();
        }
    }
}
