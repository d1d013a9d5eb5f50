/*
 * Keeps the user's free-crop stickers as a local list persisted in
 * free_crop_face_sticker_downloaded_list_file, with no server side. Its ResourceCache hooks for
 * URLs, list keys, archive files and paths return null, and readiness is always false. getItemList
 * loads and filters the stored JSON on demand, while getFirst and findById look only at what it
 * has already loaded. FaceStickerMigrator fills this list with its rewritten records.
 */
package com.gallevio.imagelib.resources.facesticker;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceCache;

import comroidapp.baselib.util.DebugLog;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FreeCropStickerManager extends ResourceCache<FaceStickerInfo> {

	private static FreeCropStickerManager instance = null;
	/**
	 * Charset used to read and write the stored sticker lists, both here and in
	 * FaceStickerManager.
	 */
	public static final String FACE_STICKER_DEFAULT_ENCODE = "UTF-8";

	public static FreeCropStickerManager getInstance() {
		if (instance == null) {
			synchronized (FreeCropStickerManager.class) {
				if (instance == null) {
					instance = new FreeCropStickerManager();

				}
			}
		}
		return instance;
	}

	private FreeCropStickerManager() {
		super("free_crop_face_sticker_downloaded_list_file");
	}

	@Override
	protected String getUrlFormat() {
		return null;
	}

	@Override
	protected String getListKey() {
		return null;
	}

	@Override
	protected File getArchiveFile(int type) {
		return null;
	}

	@Override
	protected String getRequestPath() {
		return null;
	}

	@Override
	protected String getArchivesPath(FaceStickerInfo resInfo) {
		return null;
	}

	@Override
	public boolean addResource(FaceStickerInfo resource) {
		return super.addResource(resource);
	}

	@Override
	public boolean removeResource(FaceStickerInfo resource) {
		return super.removeResource(resource);
	}

	@Override
	protected boolean isResourceReady(FaceStickerInfo resInfo, boolean checkArchiveContent) {
		return false;
	}

	@Override
	public LinkedList<FaceStickerInfo> getItemList() {

		if (getFile() == null) {
			return null;
		}

		// Returns null when there is no backing file or its text is empty, and re-reads whenever
		// items is null or empty. An entry is kept only if its logoUrl file exists and the base
		// filter does not reject it.
		if (items == null || items.size() == 0) {
			synchronized (this) {
				if (items == null || items.size() == 0) {
					String json = FileUtils3.readString(getFile(), FACE_STICKER_DEFAULT_ENCODE);

					if (TextUtils.isEmpty(json)) {
						return null;
					}

					List<FaceStickerInfo> list = null;

					try {
						Gson gson = new Gson();
						list = gson.fromJson(json, new TypeToken<LinkedList<FaceStickerInfo>>() {
						}.getType());
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (list != null) {
						LinkedList<FaceStickerInfo> loaded = new LinkedList<FaceStickerInfo>();
						DebugLog.log("Face sticker list :" + list.size());
						Iterator<FaceStickerInfo> iterator = list.iterator();
						while (iterator.hasNext()) {
							FaceStickerInfo sticker = iterator.next();
							if (FileUtils3.exists(sticker.logoUrl, false)) {
								if (!BaseResourcesInfo.filterResourceItem(sticker)) {
									loaded.add(sticker);
								}
							}
						}
						items = loaded;
					}
				}
			}
		}

		return items;
	}

	/**
	 * Reads items directly without loading, so it returns null until getItemList has filled the
	 * cache.
	 */
	public FaceStickerInfo getFirst() {
		if (items != null && items.size() > 0) {
			return items.get(0);
		}
		return null;
	}

	public FaceStickerInfo findById(int id) {
		if (items != null && items.size() > 0) {
			for (FaceStickerInfo info : items) {
				// Compares text, so id 12 matches an entry with id 12 but not one with id 012.
				if (info.id.equals(String.valueOf(id))) {
					return info;
				}
			}
		}
		return null;
	}

	public boolean addDownloaded(FaceStickerInfo resource) {
		return super.addResource(resource);
	}

	public boolean removeFromDownloaded(FaceStickerInfo resource) {
		return super.removeResource(resource);
	}

	public boolean isDownloaded(FaceStickerInfo resource) {
		return containsResource(resource);
	}

	/**
	 * The user's clip stickers (the sticker list's clip group), or null when there are none.
	 */
	public LinkedList<FaceStickerInfo> getClipStickers() {
		return getItemList();
	}

	/**
	 * Gives the same result as getClipStickers; both delegate to getItemList.
	 */
	public LinkedList<FaceStickerInfo> getCachedStickers() {
		return getItemList();
	}

	@Override
	public void initDefaults() {
	}
}
