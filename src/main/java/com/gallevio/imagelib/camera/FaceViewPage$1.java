package com.gallevio.imagelib.camera;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards only scroll-state changes. The page's listener is read on each call, so a null listener
 * is simply skipped.
 */
final class FaceViewPage$1 extends RecyclerView.OnScrollListener {

	final FaceViewPage page;
	FaceViewPage$1(FaceViewPage paramFaceViewPage) {
		page= paramFaceViewPage;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView,
			int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (page.listener != null) {
			page.listener.onStickerListScrollStateChanged(newState);
		}
	}
}
