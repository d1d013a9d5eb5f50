/*
 * Resolves where face stickers live on disk and decides whether a downloaded sticker is usable.
 * getStickerDir builds every sticker path from faceStickerDir. isReady gives either a quick check
 * or a deep one, and the deep check deletes any sticker folder whose content does not match its
 * JSON description.
 */
package com.gallevio.imagelib.resources.facesticker;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.face.FaceBean;
import jp.co.cyberagent.android.gpuimage.face.FaceStickerBaseHandler;
import jp.co.cyberagent.android.gpuimage.face.FaceStickerConfig;

public final class FaceStickerFiles {
	public static final String faceStickerDir = FileUtils3.getStoragePath("face_sticker");
	public static final String listUrl = "https://sticker-cdn.example/v1/wow?ml=8&new=%d&page=%d&pagesize=%d&local=%d&country=%s";

	public static File getInfoFile(int type) {
		return AppContext.getApplication().getFileStreamPath("face_sticker_info" + type);
	}

	/**
	 * archieveState 3 counts as ready without touching disk; otherwise the sticker folder must
	 * exist, and isCheckArchive adds the content check.
	 */
	public static boolean isReady(FaceStickerInfo info, boolean isCheckArchive) {
		if (info != null) {
			if (info.archieveState == 3) {
				return true;
			} else if (FileUtils3.exists(getStickerDir(info.packageName), true)) {
				//check json
				if (isCheckArchive) {
					return isArchiveValid(info);
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Every failed check deletes the whole sticker folder before returning false, so a later
	 * isReady reports it missing. Integer.valueOf throws NumberFormatException for a non-numeric
	 * id.
	 */
	private static boolean isArchiveValid(FaceStickerInfo info) {
		if (info == null) {
			return false;
		}
		String faceJson = FaceStickerBaseHandler.getFaceJsonFromSdcard(Integer.valueOf(info.id),
				FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME);
		if (TextUtils.isEmpty(faceJson)) {
			deleteSticker(info);
			return false;
		}
		FaceBean mFaceBean = null;
		try {
			Gson gson = new Gson();
			mFaceBean = gson.fromJson(faceJson, FaceBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mFaceBean == null) {
			deleteSticker(info);
			return false;
		}
		if (mFaceBean.itemList == null || mFaceBean.itemList.size() == 0) {
			deleteSticker(info);
			return false;
		}
		for (FaceBean.Item item : mFaceBean.itemList) {
			String folderName = item.folderName;
			if (TextUtils.isEmpty(folderName)) {
				deleteSticker(info);
				return false;
			}
			String mStickerPath = getStickerDir(info.packageName) + folderName + File.separator;
			if (!FileUtils3.exists(mStickerPath, true)) {
				deleteSticker(info);
				return false;
			} else {
				int frameCount = item.frameCount;
				// Frames are numbered from 0: folderName f with frameCount 3 needs f/0.png,
				// f/1.png and f/2.png, while a frameCount of 0 checks none.
				for (int i = 0; i < frameCount; i++) {
					File file = new File(mStickerPath + i + ".png");
					if (!file.exists()) {
						deleteSticker(info);
						return false;
					}
				}
			}
		}
		return true;
	}

	private static boolean deleteSticker(FaceStickerInfo info) {
		if (info == null) {
			return false;
		}
		String dirPath = getStickerDir(info.packageName);
		FileUtils3.delete(new File(dirPath));
		return true;
	}

	/**
	 * Callers pass packageName here; the result always ends with the separator, so relative names
	 * can be appended directly.
	 */
	public static String getStickerDir(String id) {
		return faceStickerDir + id + File.separator;
	}

	public static int getDefaultVersion() {
		return 0;
	}

}
