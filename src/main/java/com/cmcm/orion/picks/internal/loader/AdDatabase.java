package com.cmcm.orion.picks.internal.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.loader.model.AdData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the SDK did with each ad it served: one row per placement and ad (key posid_aid), holding
 * the ad's package, its last action and whether it was shown. Kept in the SDK's preferences.
 */
public final class AdDatabase {
    static final String PREFS = "orion_ad_database";

    private static final AdDatabase INSTANCE = new AdDatabase();

    private AdDatabase() {
    }

    public static AdDatabase getInstance() {
        return INSTANCE;
    }

    /** Stores the ad's row under key; nothing is stored before the SDK has its context. */
    public synchronized void update(String key, AdData ad) {
        Context context = AdReporter.getContext();
        if (context == null || key == null || ad == null) {
            return;
        }
        JSONObject row = new JSONObject();
        try {
            row.put("posid", ad.getPosId());
            row.put("aid", ad.getAid());
            row.put("pkg", ad.getPkg());
            row.put("status", ad.getStatus());
            row.put("shown", ad.isShown());
            row.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(key, row.toString()).apply();
    }
}
