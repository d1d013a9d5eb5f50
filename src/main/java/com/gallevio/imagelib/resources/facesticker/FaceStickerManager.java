/*
 * Caches the face stickers the user has downloaded and persists them as JSON in the
 * face_sticker_downloaded_list_file store managed by ResourceCache. The overrides point the
 * cache's hooks at FaceStickerFiles for paths and readiness. getItemList lazily loads and filters
 * the stored list, and initDefaults seeds that store from the bundled face_sticker_info asset.
 * loadArchive hands back a ready sticker folder or downloads one.
 */
package com.gallevio.imagelib.resources.facesticker;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceCache;
import com.gallevio.baselib.resources.ResourceDownloader;
import com.gallevio.baselib.resources.ResourceFileUtils;
import com.gallevio.baselib.resources.TimedResourceCallback;

import comroidapp.baselib.util.DebugLog;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.face.DefaultFaceStickerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceStickerManager extends ResourceCache<FaceStickerInfo> {

	private static volatile FaceStickerManager instance = null;
	/**
	 * Double-checked locking on the volatile field creates the single instance only once across
	 * threads.
	 */
	public static FaceStickerManager getInstance() {
		if (instance == null) {
			synchronized (FaceStickerManager.class) {
				if (instance == null) {
					instance = new FaceStickerManager();

				}
			}
		}
		return instance;
	}

	private FaceStickerManager() {
		super("face_sticker_downloaded_list_file");
	}

	@Override
	protected String getUrlFormat() {
		final Context context = AppContext.getApplication().getApplicationContext();
		// listUrl still holds its format placeholders; only the platform and the app version are
		// appended here.
		return FaceStickerFiles.listUrl + "&platform=android&version=" + AppSession.getVersion(context);
	}

	@Override
	protected String getListKey() {
		return "face_sticker_info";
	}

	@Override
	protected String getRequestPath() {
		return "facesticker_check_cycle";
	}

	@Override
	protected File getArchiveFile(int type) {
		return FaceStickerFiles.getInfoFile(type);
	}

	@Override
	protected String getArchivesPath(FaceStickerInfo resInfo) {
		return FaceStickerFiles.getStickerDir(resInfo.packageName);
	}

	@Override
	protected boolean isResourceReady(FaceStickerInfo resInfo, boolean checkArchiveContent) {
		return FaceStickerFiles.isReady(resInfo, checkArchiveContent);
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
	public LinkedList<FaceStickerInfo> getItemList() {

		// Returns null when there is no backing file or its text is empty. The file is re-read
		// whenever items is null or empty, so an empty result is loaded again on the next call. A
		// JSON parse failure leaves items unchanged.
		if (getFile() == null) {
			return null;
		}

		if (items == null || items.size() == 0) {
			synchronized (this) {
				if (items == null || items.size() == 0) {
					String json = FileUtils3.readString(getFile(), FreeCropStickerManager.FACE_STICKER_DEFAULT_ENCODE);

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
						DebugLog.log("" + list.size());
						Iterator<FaceStickerInfo> iterator = list.iterator();
						while (iterator.hasNext()) {
							FaceStickerInfo sticker = iterator.next();
							if (sticker != null) {
								// Keeps only entries that pass the base filter, whose folder
								// exists or whose archieveState is 3, and that are not built-in
								// stickers.
								if (!BaseResourcesInfo.filterResourceItem(sticker) && FaceStickerFiles.isReady(sticker, false)
										&& !DefaultFaceStickerHelper.isLocalSticker(sticker.id)) {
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

	public boolean addDownloaded(FaceStickerInfo resource) {
		return super.addResource(resource);
	}

	public boolean removeFromDownloaded(FaceStickerInfo resource) {
		return super.removeResource(resource);
	}

	public boolean isDownloaded(FaceStickerInfo resource) {
		return containsResource(resource);
	}

	public LinkedList<FaceStickerInfo> getDownloadedList() {
		return getItemList();
	}

	@Override
	public void initDefaults() {
		String json = ResourceFileUtils
			.readAssetText("face_sticker_info");
		if (json != null) {
			FaceStickerList list = new FaceStickerList();
			try {
				JSONObject jsonObj = new JSONObject(json);
				list.parseJson(jsonObj, false, true, 1);
				// re-generate json file
				FaceStickerList resultList = new FaceStickerList();
				// Built-in stickers get archieveState 3 during parsing, so they pass isReady here
				// and are written to the stored file, but getItemList later drops them.
				for (FaceStickerInfo info : list) {
					if (FaceStickerFiles.isReady(info, false)) {
						resultList.add(info);
					}
				}

				Gson gson = new Gson();
				 String str = gson.toJson(resultList);
				DebugLog.log("" + resultList.size());

				FileUtils3.writeString(str, getFile(), FreeCropStickerManager.FACE_STICKER_DEFAULT_ENCODE);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void loadArchive(final FaceStickerInfo sticker, final TimedResourceCallback<String> callback) {
		// The deep check deletes a folder with incomplete content before the download extracts
		// into it. On success the callback receives the folder path, which ends with a separator.
		if (isResourceReady(sticker, true)) {
			callback.onSuccess(FaceStickerFiles.getStickerDir(sticker.packageName));
		} else {
			ResourceDownloader.downloadAndExtract(sticker.archivesUrl, FaceStickerFiles.getStickerDir(sticker.packageName),
				sticker.packageName, callback);
		}
	}
}
