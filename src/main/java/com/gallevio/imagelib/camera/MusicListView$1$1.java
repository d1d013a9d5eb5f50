package com.gallevio.imagelib.camera;

import com.gallevio.imagelib.resources.music.MusicInfoList;

/**
 * Applies a loaded list on the UI thread, where updateMusicList touches the adapter and list view.
 */
final class MusicListView$1$1 implements Runnable {
	final MusicListView$1 outer;
	final MusicInfoList musicList;

	MusicListView$1$1(MusicListView$1 paramMusicListView$1,
			MusicInfoList paramMusicInfoList) {
		outer = paramMusicListView$1;
		musicList = paramMusicInfoList;
	}

	@Override
	public final void run() {
		outer.listView.updateMusicList(musicList);
	}
}
