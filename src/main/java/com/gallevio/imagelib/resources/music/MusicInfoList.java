package com.gallevio.imagelib.resources.music;

import com.gallevio.baselib.resources.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The music list of the server's answer, data.packages, in its order.
 */
public class MusicInfoList extends ArrayList<MusicInfo> implements JsonParser {
	@Override
	public void parseJson(JSONObject json, boolean isVipUser, boolean isAddListener, int cacheType) {
		JSONObject data = json.optJSONObject("data");
		JSONArray packages = data == null ? null : data.optJSONArray("packages");
		if (packages == null) {
			return;
		}
		for (int i = 0; i < packages.length(); i++) {
			JSONObject item = packages.optJSONObject(i);
			MusicInfo info = item == null ? null : MusicInfo.parseJson(item);
			if (info != null) {
				add(info);
			}
		}
	}
}
