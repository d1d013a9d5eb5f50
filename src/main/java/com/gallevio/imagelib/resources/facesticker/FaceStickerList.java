/*
 * Builds a sticker list from a response whose data.packages array holds one entry per sticker,
 * placing pinned stickers (type 2) ahead of normal ones (type 1).
 */
package com.gallevio.imagelib.resources.facesticker;

import java.util.ArrayList;

import com.gallevio.baselib.resources.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaceStickerList extends ArrayList<FaceStickerInfo> implements JsonParser {
	@Override
	public void parseJson(JSONObject json, boolean honorCountryCode, boolean honorPermission, int stickerTag) {
		JSONObject data = json.optJSONObject("data");
		if (data == null) {
			return;
		}

		JSONArray packages = data.optJSONArray("packages");
		if (packages == null) {
			return;
		}
        if (packages == null || packages.length() == 0) {
            return;
        }

		ArrayList<FaceStickerInfo> pinList = new ArrayList<FaceStickerInfo>();
		ArrayList<FaceStickerInfo> normalList = new ArrayList<FaceStickerInfo>();
		// Null entries and entries that parseJsonForFaceSticker rejects are skipped. Order is kept
		// within each group, so types 1,2,1,2 come out as the two type 2 entries followed by the
		// two type 1 entries.
		for (int i = 0; i < packages.length(); i++) {
			JSONObject item = packages.optJSONObject(i);
            if (null != item) {
				FaceStickerInfo newSticker = FaceStickerInfo.parseJsonForFaceSticker(item, null, honorCountryCode);
				if (newSticker == null) {
					continue;
				}

				switch (newSticker.type) {
				case 2:
					pinList.add(newSticker);
					break;
				case 1:
					normalList.add(newSticker);
					break;
				default:
					break;
				}
            }
		}
		// Appends to whatever the list already holds; the list is not cleared first.
		this.addAll(pinList);
		this.addAll(normalList);
	}
}
