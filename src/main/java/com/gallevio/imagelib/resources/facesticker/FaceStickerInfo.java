/*
 * Holds one face sticker's metadata on top of BaseResourcesInfo and carries it between JSON,
 * Parcel and the UI. parseJsonForFaceSticker fills a record from a package entry and rejects
 * identifiers that would not map to a folder directly under the sticker root. It also derives
 * archieveState from what is on disk. writeToParcel and CREATOR must stay in step, and
 * getDisplayNanme picks a localized name with fallbacks.
 */
package com.gallevio.imagelib.resources.facesticker;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppLocale;
import com.gallevio.baselib.resources.BaseResourcesInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.cyberagent.android.gpuimage.face.DefaultFaceStickerHelper;

import org.json.JSONObject;

public class FaceStickerInfo extends BaseResourcesInfo {
	public static final int INFO_LIMIT_DEFAULT = 0; // 不限制时间的状态
	public static final int INFO_TIME_LIMIT = 1; // 限制时间的状态

	public HashMap<String, String> displayNameMap = new HashMap<String, String>();
	public String localPath;
	public int hasVoice;
	public int timeLimit; // TimeLimitState
	public String big225IconUrl;
	public boolean has3DSticker;
	public boolean hasFreeCrop; // 自由裁剪
	public boolean hasDigFace; // 面部挖空
	public String timeLimitBgColor;
	public String limitEndTime;

	/**
	 * Sets archieveState 3, so FaceStickerFiles.isReady treats the record as ready without
	 * checking disk.
	 */
	public FaceStickerInfo(String id, String packageName, int nativeIconId) {
		super(3);
		this.id = id;
		this.packageName = packageName;
		this.nativeIconId = nativeIconId;
		this.archieveState = 3;
		this.hasVoice = 0;
		this.timeLimit = INFO_LIMIT_DEFAULT;
	}

	/**
	 *
	 * @param archivesPath 文件存放的路径
	 * @param logoUrl 文件存放的Logo路径
	 */
	public FaceStickerInfo(String id, String archivesPath, String logoUrl) {
		// Used for free-crop stickers kept as local files: packageName is forced equal to id and
		// the record starts ready with archieveState 3.
		super(3);
		this.archieveState = 3;
		this.id = id;
		this.packageName = id;
		this.archivesPath = archivesPath;
		this.logoUrl = logoUrl;
		this.hasFreeCrop = true;
		this.has3DSticker = false;
		this.timeLimit = INFO_LIMIT_DEFAULT;
	}

	public FaceStickerInfo() {
		super(3);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// CREATOR must read the fields after the base part in exactly this order and with the same
		// types. has3DSticker, hasFreeCrop and hasDigFace are not part of this sequence.
		out.writeString(logoUrl);
		out.writeString(author);
		out.writeInt(nativeIconId);
		out.writeInt(hasVoice);
		out.writeString(localPath);
		out.writeInt(timeLimit);
		out.writeMap(displayNameMap);
		out.writeString(big225IconUrl);
		out.writeString(timeLimitBgColor);
		out.writeString(limitEndTime);
	}

	public static final Parcelable.Creator<FaceStickerInfo> CREATOR = new Parcelable.Creator<FaceStickerInfo>() {
		@Override
		public FaceStickerInfo createFromParcel(Parcel source) {
			FaceStickerInfo info = new FaceStickerInfo();
			info.baseCreateFromParcel(source);
			info.logoUrl = source.readString();
			info.author = source.readString();
			info.nativeIconId = source.readInt();
			info.hasVoice = source.readInt();
			info.localPath = source.readString();
			info.timeLimit = source.readInt();
			info.displayNameMap = source.readHashMap(HashMap.class.getClassLoader());
			info.big225IconUrl = source.readString();
			info.timeLimitBgColor = source.readString();
			info.limitEndTime = source.readString();

			return info;
		}

		@Override
		public FaceStickerInfo[] newArray(int size) {
			return new FaceStickerInfo[size];
		}
	};

	public static FaceStickerInfo parseJsonForFaceSticker(JSONObject item, FaceStickerInfo info, boolean includeNever) {

		if (item == null) {
			return null;
		}

		// The identifier becomes a folder name, so it must resolve to a direct child of
		// faceStickerDir. For example, abc passes, while ../x or a/b resolve elsewhere and the
		// entry is dropped with null.
		if (!isStickerDirName(item.optString("identifier"))) {
			return null;
		}

		if (info == null) {
			info = new FaceStickerInfo();
		}
		info.id = item.optString("identifier");
		info.author = item.optString("author");
		info.packageName = item.optString("identifier");

		int pinned = item.optInt("pinned");
		// pinned 1 gives type 2 and anything else gives type 1; FaceStickerList uses this to put
		// pinned stickers first.
		if (pinned == 1) {
			info.type = 2;
		} else {
			info.type = 1;
		}

		info.archivesUrl = item.optString("path");
		info.archivesSize = item.optInt("zip_size");

		JSONObject icons = item.optJSONObject("icons");
		if (icons != null) {
			info.logoUrl = icons.optString("url_165");
			info.big225IconUrl = icons.optString("url_225");
		}
		info.archivesUrl = item.optString("path");

		info.timeLimitBgColor = item.optString("time_limit_background_color");
		info.limitEndTime = item.optString("endTime");

		// Only unlockType 1 changes lockState, setting it to 2; any other value leaves lockState
		// as it was.
		switch (item.optInt("unlockType", 0)) {
			case 1:
				info.lockState = 2;
				break;
		}

		info.archivesPath = FaceStickerFiles.getStickerDir(info.packageName);

		// The order matters: a local path or a built-in sticker gets 3 without disk checks, an
		// existing folder gets 2, and anything else gets 1.
		if (!TextUtils.isEmpty(info.localPath)) {
			info.archieveState = 3;
		} else if (DefaultFaceStickerHelper.isLocalSticker(info.id)) {
			info.archieveState = 3;
		} else if (FaceStickerFiles.isReady(info, false)) {
			info.archieveState = 2;
		} else {
			info.archieveState = 1;
		}

		info.hasVoice = item.optInt("isVoice", 0);
		info.timeLimit = item.optInt("timeLimit", INFO_LIMIT_DEFAULT);

		// Parse display name
		JSONObject json = item.optJSONObject("name");
		// Keys are added to the existing map, so entries already held by a reused info stay unless
		// the same key overwrites them.
		if (json != null) {
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = String.valueOf(keys.next());
				String value = json.optString(key);
				if (key != null && value != null) {
					info.displayNameMap.put(key, value);
				}
			}
		}

		return info;
	}

	private static boolean isStickerDirName(String id) {
		try {
			File base = new File(FaceStickerFiles.faceStickerDir).getCanonicalFile();
			File dir = new File(FaceStickerFiles.getStickerDir(id)).getCanonicalFile();
			return base.equals(dir.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Tries the lowercased country code, then en, then default, and falls back to packageName if
	 * the chosen entry is empty. Example: country FR with only en and default keys returns the en
	 * name.
	 */
	public String getDisplayNanme() {
		String currentLocal = AppLocale.getLocale().getCountry().toLowerCase();
		if (currentLocal == null || !displayNameMap.containsKey(currentLocal)) {
			currentLocal = "en";
		}
		if (!displayNameMap.containsKey(currentLocal)) {
			currentLocal = "default";
		}
		String name = displayNameMap.get(currentLocal);
		if (TextUtils.isEmpty(name)) {
			name = packageName;
		}
		return name;
	}
}
