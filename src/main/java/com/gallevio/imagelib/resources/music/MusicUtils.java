package com.gallevio.imagelib.resources.music;

import com.gallevio.baselib.io.FileUtils3;

import java.io.File;
import java.io.IOException;

/**
 * Where music lives: the server list and one folder a piece of music.
 */
public final class MusicUtils {
	public static final String musicDir = FileUtils3.getStoragePath("music");
	/**
	 * The list: refresh flag, page, page size, local flag, country.
	 */
	public static final String listUrl = "https://sticker-cdn.example/v1/music?new=%d&page=%d&pagesize=%d&local=%d&country=%s";

	private MusicUtils() {
	}

	public static String getMusicDir(String id) {
		return musicDir + id + File.separator;
	}

	/**
	 * State 3 (built in) is ready as it is; otherwise the music's folder must exist and, with
	 * checkArchive, hold its files.
	 */
	public static boolean isDownloaded(MusicInfo info, boolean checkArchive) {
		if (info == null) {
			return false;
		}
		if (info.archieveState == 3) {
			return true;
		}
		File dir = new File(getMusicDir(info.packageName));
		if (!dir.isDirectory()) {
			return false;
		}
		String[] files = dir.list();
		return !checkArchive || (files != null && files.length > 0);
	}

	/**
	 * The identifier names a folder: it must resolve to a direct child of the music folder.
	 */
	static boolean isMusicDirName(String id) {
		try {
			File base = new File(musicDir).getCanonicalFile();
			return base.equals(new File(getMusicDir(id)).getCanonicalFile().getParentFile());
		} catch (IOException e) {
			return false;
		}
	}
}
