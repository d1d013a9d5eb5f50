package com.gallevio.imagelib.camera;

import android.widget.Toast;

final class MusicListView$1$2 implements Runnable {

	final MusicListView$1 outer;

	MusicListView$1$2(MusicListView$1 paramMusicListView$1) {
		outer = paramMusicListView$1;
	}

	/**
	 * Runs on the UI thread after a load error; the fragment's activity is the toast context.
	 */
	@Override
	public final void run() {
		Toast.makeText(outer.listView.fragment.getActivity(),
				"Get Music List Failed", Toast.LENGTH_SHORT).show();
	}
}
