package com.gallevio.imagelib.camera;

import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicManager;

import comroidapp.baselib.util.DebugLog;

/**
 * Download callback for one item. info is the clicked item whose download this is.
 */
final class MusicListView$2 implements ResourceCallback {

	final MusicListView view;
	final MusicInfo info;

	MusicListView$2(MusicListView paramMusicListView, MusicInfo paramMusicInfo) {
		view = paramMusicListView;
		info = paramMusicInfo;
	}

	@Override
	public final void onError(int paramInt, Exception paramException) {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(Object paramObject) {
		String archivesPath = (String) paramObject;
		// Results arriving after the fragment is gone or detached are dropped.
		if (view.fragment == null
				|| view.fragment.isAdded() == false)
			return;
		// Updates info, the item that was downloaded, even if another item was clicked during the
		// download.
		info.archieveState = 2;
		info.archivesPath = archivesPath;
		MusicManager.getInstance().addDownloadedMusic(info);
		new StringBuilder("SelfieCam/Music/download/success/")
				.append(info.id);
		Long.valueOf(1L);
		DebugLog.log("download success" + info.id);
		view.selectMusic();
	}
}
