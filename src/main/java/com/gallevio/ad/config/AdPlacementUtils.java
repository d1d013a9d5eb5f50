package com.gallevio.ad.config;

import android.text.TextUtils;

import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.manager.AdCacheUtils;
import com.gallevio.cloudlib.ads.LocalConfigBeans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad placements of a config in the shape of assets/localconfigbeans.json
 * ({"poslist":[{"placeid","adtype","info":[{"name","weight","parameter"}]}]}), by placement id,
 * and the network unit ids they give.
 */
public final class AdPlacementUtils {
    private final Map<String, AdConfigEntry> entries = new HashMap<>();

    private AdPlacementUtils() {
    }

    /** The placements of {@code json}; null when it is empty or no such config. */
    public static AdPlacementUtils parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray poslist = new JSONObject(json).getJSONArray("poslist");
            AdPlacementUtils placements = new AdPlacementUtils();
            for (int i = 0; i < poslist.length(); i++) {
                JSONObject pos = poslist.getJSONObject(i);
                AdConfigEntry entry = new AdConfigEntry();
                entry.name = pos.getString("placeid");
                int adtype = pos.getInt("adtype");
                JSONArray info = pos.getJSONArray("info");
                for (int j = 0; j < info.length(); j++) {
                    JSONObject source = info.getJSONObject(j);
                    entry.posBeans.add(new PosBean(source.getString("name"), entry.name,
                            source.getInt("weight"), adtype, source.getString("parameter")));
                }
                placements.entries.put(entry.name, entry);
            }
            return placements;
        } catch (Exception e) {
            return null;
        }
    }

    /** Placement id → its entry. */
    public Map getEntries() {
        return entries;
    }

    /**
     * The networks of placement {@code posId}, heaviest first: from the cached cloud config when
     * it names the placement, else from the local config; empty when neither does.
     */
    public static List<PosBean> getPosBeans(String posId) {
        List<PosBean> beans = null;
        AdPlacementUtils cached = parse(AdCacheUtils.getCachedConfig(""));
        if (cached != null && cached.entries.containsKey(posId)) {
            beans = cached.entries.get(posId).posBeans;
        }
        if (beans == null || beans.isEmpty()) {
            LocalConfigBeans.getInstance();
            beans = LocalConfigBeans.getPosBeans(posId);
        }
        List<PosBean> sorted = beans == null ? new ArrayList<PosBean>() : new ArrayList<>(beans);
        Collections.sort(sorted);
        return sorted;
    }

    /** The unit id of network {@code adName} in placement {@code posId}; "" when it has none. */
    public static String getAdId(String posId, String adName) {
        for (PosBean bean : getPosBeans(posId)) {
            if (bean.getAdName().equals(adName)) {
                return bean.getParameter();
            }
        }
        return "";
    }

    public static String getPlacementId(String posId, String adTypeName) {
        return getAdId(posId, adTypeName);
    }
}
