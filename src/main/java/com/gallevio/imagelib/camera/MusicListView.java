/*
 * Horizontal music picker that loads a list through MusicManager, shows it with a fixed stop entry
 * at position 0, and reports the chosen item to a MusicSelectListener. Loading is asynchronous:
 * the callbacks post their results back to the view, where updateMusicList rebuilds the list and,
 * on the first load only, scrolls near the previously selected id. Clicking an item selects it at
 * once if its file is already downloaded; otherwise a download starts, and its callback marks the
 * item downloaded and then selects. A fragment set through setFragment is needed for downloads and
 * for the error toast.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallevio.baselib.hlistview.AdapterView;
import com.gallevio.baselib.hlistview.HListView;
import com.gallevio.baselib.hlistview.OnHListItemClickListener;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.stickerlist.MusicListAdapter;
import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicInfoList;
import com.gallevio.imagelib.resources.music.MusicManager;
import com.gallevio.imagelib.resources.music.MusicUtils;

import comroidapp.baselib.util.DebugLog;

import java.util.List;

public class MusicListView extends LinearLayout implements OnHListItemClickListener {

	private Context context;
	Fragment fragment;

	private MusicListAdapter adapter;
	public MusicInfoList musicList;
	private MusicSelectListener listener;
	private HListView listView;

	/**
	 * Cleared by the first updateMusicList, so later reloads do not move the scroll position.
	 */
	private boolean firstLoad = true;

	public void setListener(MusicSelectListener l) {
		listener = l;
	}

	/**
	 * Last clicked item; selectMusic always reports this field, including when a download
	 * finishes.
	 */
	MusicInfo selectedMusic;

	/**
	 * Requests type 2 when a list with at least one item is already held, and type 3 otherwise.
	 */
	public final void refresh() {
		if (musicList != null && musicList.size() > 0) {
			fetchMusicList(true);
		} else {
			fetchMusicList(false);
		}
	}

	/**
	 * The result comes back through MusicListCallback, which posts it to this view before anything
	 * is changed.
	 */
	private void fetchMusicList(boolean isCache) {
		int type = isCache ? 2 : 3;
		MusicManager.getInstance().loadMusicList(type, 0, 100, false, MusicInfoList.class,
				new MusicListCallback(this));
	}

	public MusicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MusicListView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The adapter is created while musicList is still null; it gets its items later through
	 * setItems in updateMusicList.
	 */
	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.music_listview_layout, this,
				true);

		if (CameraManager.getInstance().getPreviewMode() == 2) {
			view.setBackgroundColor(getResources().getColor(
					R.color.preview_background_color));
		} else {
			view.setBackgroundColor(getResources().getColor(
					R.color.facelistview_bg));
		}

		listView = (HListView) view.findViewById(R.id.music_list);
		listView.setOnItemClickListener(this);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setOnItemClickListener(this);
		adapter = new MusicListAdapter(context, musicList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int positon) {
		if (listener == null) {
			return;
		}
		MusicInfo info = musicList.get(positon);
		selectedMusic = info;
		if (positon == 0) {
			selectMusic();
		} else {
			// For a file already present, the state is set to 2 and the item is added to the
			// manager's downloaded list when its state is 1, or when it is missing from that list
			// (or the list is null) and its state is not 3. In every case it is then selected.
			if (MusicUtils.isDownloaded(info, true)) {
				// archieveState 2 marks the music as downloaded
				if (selectedMusic.archieveState == 1
						|| (MusicManager.getInstance().getDownloadedMusic() == null && selectedMusic.archieveState != 3) ||
						(MusicManager.getInstance().getDownloadedMusic() != null && MusicManager.getInstance().getDownloadedMusic().contains(selectedMusic) == false && selectedMusic.archieveState != 3)) {
					selectedMusic.archieveState = 2;
					MusicManager.getInstance().addDownloadedMusic(selectedMusic);
				}
				selectMusic();
			} else {
				// A download needs the fragment's FragmentManager and a network, so without a
				// fragment the click has no effect.
				if (fragment != null) {
					if (info == null) {
						return;
					}
					if (NetworkUtils.isNetworkAvailable()) {
						new StringBuilder("SelfieCam/Music/download/click/")
								.append(info.id);
						DebugLog.log("download click" + info.id);
						MusicManager.getInstance().downloadMusic(info,
								fragment.getFragmentManager(),
								new DownloadCallback(this, info));
					} else {
						NetworkUtils.showNoNetworkDialog(context);
					}
				}
			}
		}
	}

	/**
	 * Reuses the existing list object when there is one. Index 0 is always the stop entry with id
	 * "0", so adapter positions are one higher than positions in the loaded list. After that, each
	 * object in the manager's downloaded list that the new list contains gets state 2.
	 */
	public final void updateMusicList(MusicInfoList paramMusicInfoList) {
		if (musicList == null) {
			musicList = new MusicInfoList();
		} else {
			musicList.clear();
		}
		musicList.add(
				0,
				new MusicInfo("0", "null",
						R.drawable.gallevio_imagelib_icon_stop_tracker));
		musicList.addAll(paramMusicInfoList);
		List<MusicInfo> l = MusicManager.getInstance().getDownloadedMusic();
		if(l!=null && l.size()>0){
			for(MusicInfo info : l){
				if(musicList.contains(info))
					info.archieveState = 2;
			}
		}
		adapter.setItems(musicList);
		adapter.notifyDataSetChanged();
		if (firstLoad) {
			firstLoad = false;
			int position = 0;
			for (int i = 0; i < musicList.size(); i++) {
				if (String.valueOf(
						CameraState.selectedMusicId)
						.equals(musicList.get(i).id)) {
					position = i;
					break;
				}
			}
			// Example: a selected id found at index 5 selects position 3, so two items stay
			// visible before it; indexes 0 to 2, or no match, select 0.
			if (position > 2) {
				position -= 2;
			} else {
				position = 0;
			}
			listView.setSelection(position);
		}
	}

	/**
	 * Does nothing when there is no selection or no adapter. Integer.valueOf throws
	 * NumberFormatException for an id that is not numeric; the stop entry gives selectedId 0.
	 */
	void selectMusic() {
		if (selectedMusic == null) {
			return;
		}
		if (adapter != null) {
			new StringBuilder("SelfieCam/Music/click/").append(selectedMusic.id);
			DebugLog.log("click = " + selectedMusic.id);
			adapter.selectedId = Integer.valueOf(selectedMusic.id);
			listener.onMusicSelected(selectedMusic);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both outcomes are posted to the view's queue, so the list and the toast are touched on the
	 * UI thread. Errors are shown only while a fragment is set, and onStart is ignored.
	 */
	static final class MusicListCallback implements ResourceCallback {

		final MusicListView listView;

		MusicListCallback(MusicListView paramMusicListView) {
			listView = paramMusicListView;
		}

		@Override
		public final void onError(int paramInt, Exception paramException) {
			if (listView.fragment != null)
				listView.post(new LoadErrorToastRunnable(this));
		}

		@Override
		public final void onStart() {
		}

		@Override
		public final void onSuccess(Object paramObject) {
			// The cast happens before posting, so a result that is not a MusicInfoList throws here
			// and nothing is posted.
			listView.post(new ApplyMusicListRunnable(this, (MusicInfoList) paramObject));
		}
	}

	static final class ApplyMusicListRunnable implements Runnable {
		final MusicListCallback outer;
		final MusicInfoList musicList;

		ApplyMusicListRunnable(MusicListCallback paramMusicListCallback,
				MusicInfoList paramMusicInfoList) {
			outer = paramMusicListCallback;
			musicList = paramMusicInfoList;
		}

		@Override
		public final void run() {
			outer.listView.updateMusicList(musicList);
		}
	}

	static final class LoadErrorToastRunnable implements Runnable {

		final MusicListCallback outer;

		LoadErrorToastRunnable(MusicListCallback paramMusicListCallback) {
			outer = paramMusicListCallback;
		}

		@Override
		public final void run() {
			// Uses the fragment's activity as the toast context; the fragment was non-null when
			// this was posted.
			Toast.makeText(outer.listView.fragment.getActivity(),
					"Get Music List Failed", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Download callback for one item. info is the clicked item whose download this is.
	 */
	static final class DownloadCallback implements ResourceCallback {

		final MusicListView view;
		final MusicInfo info;

		DownloadCallback(MusicListView paramMusicListView, MusicInfo paramMusicInfo) {
			view = paramMusicListView;
			info = paramMusicInfo;
		}

		/**
		 * Errors are ignored, so a failed download leaves the item neither marked downloaded nor
		 * selected.
		 */
		@Override
		public final void onError(int paramInt, Exception paramException) {
		}

		@Override
		public final void onStart() {
		}

		@Override
		public final void onSuccess(Object paramObject) {
			String archivesPath = (String) paramObject;
			// When the fragment is gone or detached, the downloaded path is not recorded and
			// nothing is selected.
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
			DebugLog.log("download success" + info.id);
			// Reports selectedMusic, the most recent click, which may be a different item from
			// info.
			view.selectMusic();
		}
	}
}
