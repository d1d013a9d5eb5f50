package com.gallevio.imagelib.resources.music;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.ResourceCache;
import com.gallevio.baselib.resources.ResourceCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.LinkedList;

/**
 * The music list from the server and the downloaded music, kept in music_downloaded_list_file.
 * The camera's music picker calls the cache's members by the names below.
 */
public class MusicManager extends ResourceCache<MusicInfo> {

	private static volatile MusicManager instance;

	public static MusicManager getInstance() {
		if (instance == null) {
			synchronized (MusicManager.class) {
				if (instance == null) {
					instance = new MusicManager();
				}
			}
		}
		return instance;
	}

	private MusicManager() {
		super("music_downloaded_list_file");
	}

	public void loadMusicList(int loadMode, int page, int pageSize, boolean refresh,
			Class<MusicInfoList> cls, ResourceCallback<MusicInfoList> callback) {
		fetchFromServer(loadMode, page, pageSize, refresh, cls, callback);
	}

	public void downloadMusic(MusicInfo info, FragmentManager manager, ResourceCallback<String> callback) {
		downloadResource(info, manager, callback);
	}

	public boolean addDownloadedMusic(MusicInfo info) {
		return addResource(info);
	}

	public LinkedList<MusicInfo> getDownloadedMusic() {
		return getItemList();
	}

	public boolean isDownloaded(MusicInfo info) {
		return containsResource(info);
	}

	@Override
	protected File getArchiveFile(int mode) {
		return AppContext.getContext().getFileStreamPath("music_info" + mode);
	}

	@Override
	protected String getRequestPath() {
		return "music_check_cycle";
	}

	@Override
	protected String getUrlFormat() {
		return MusicUtils.listUrl;
	}

	@Override
	protected String getListKey() {
		return "music_info";
	}

	/**
	 * No music comes with the app.
	 */
	@Override
	protected void initDefaults() {
	}

	@Override
	protected boolean isResourceReady(MusicInfo info, boolean checkArchive) {
		return MusicUtils.isDownloaded(info, checkArchive);
	}

	/**
	 * Read from the list file the first time; null while it is empty.
	 */
	@Override
	protected LinkedList<MusicInfo> getItemList() {
		if (items == null) {
			synchronized (this) {
				String json = FileUtils3.readString(getFile(), "UTF-8");
				if (items == null && !TextUtils.isEmpty(json)) {
					try {
						items = new Gson().fromJson(json, new TypeToken<LinkedList<MusicInfo>>() {
						}.getType());
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return items;
	}

	@Override
	protected String getArchivesPath(MusicInfo info) {
		return MusicUtils.getMusicDir(info.packageName);
	}
}
