package com.gallevio.imagelib.camera;

import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.imagelib.resources.music.MusicInfoList;

/**
 * List-load callback; both outcomes are posted to the view's UI thread.
 */
final class MusicListView$1 implements ResourceCallback {

	final MusicListView listView;

	MusicListView$1(MusicListView paramMusicListView) {
		listView = paramMusicListView;
	}

	@Override
	public final void onError(int paramInt, Exception paramException) {
		// The error toast needs the fragment's activity, so it is skipped without a fragment.
		if (listView.fragment != null)
			listView.post(new MusicListView$1$2(this));
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(Object paramObject) {
		MusicInfoList localMusicInfoList = (MusicInfoList) paramObject;
		listView.post(new MusicListView$1$1(this, localMusicInfoList));
	}
}
