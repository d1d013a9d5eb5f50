package com.gallevio.imagelib.resources.music;

import com.gallevio.baselib.resources.BaseResourcesInfo;

import org.json.JSONObject;

/**
 * One piece of music for the camera's video: an archive downloaded into its own folder.
 */
public class MusicInfo extends BaseResourcesInfo {
	/**
	 * A built-in entry (state 3: ready, with no files).
	 */
	public MusicInfo(String id, String packageName, int nativeIconId) {
		super(RESOURCE_KIND_MUSIC);
		this.id = id;
		this.packageName = packageName;
		this.nativeIconId = nativeIconId;
		this.archieveState = RESOURCE_STATE_NATIVE_EXISTS;
	}

	public MusicInfo() {
		super(RESOURCE_KIND_MUSIC);
	}

	/**
	 * An entry of the server list (identifier, path, zip_size, icons.url_165, pinned),
	 * or null when it has no identifier that can name a folder.
	 */
	public static MusicInfo parseJson(JSONObject item) {
		String identifier = item.optString("identifier");
		if (!MusicUtils.isMusicDirName(identifier)) {
			return null;
		}
		MusicInfo info = new MusicInfo();
		info.id = identifier;
		info.packageName = identifier;
		info.author = item.optString("author");
		info.type = item.optInt("pinned") == 1 ? RESOURCE_TYPE_NEW : RESOURCE_TYPE_COMMON;
		info.archivesUrl = item.optString("path");
		info.archivesSize = item.optInt("zip_size");
		JSONObject icons = item.optJSONObject("icons");
		if (icons != null) {
			info.logoUrl = icons.optString("url_165");
		}
		info.archivesPath = MusicUtils.getMusicDir(identifier);
		info.archieveState = MusicUtils.isDownloaded(info, false)
				? RESOURCE_STATE_OK : RESOURCE_STATE_NEED_DOWNLOAD;
		return info;
	}
}
