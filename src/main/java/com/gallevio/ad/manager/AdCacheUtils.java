/*
 * Reads the ad SDK's cached config string from shared preferences, using the SDK's own context.
 */
package com.gallevio.ad.manager;

import com.cmcm.adsdk.CMAdManager;
import com.gallevio.ad.log.AdLog;

public final class AdCacheUtils {
    static AdCacheUtils instance = null;

    /**
     * The SDK's mid is read once, when the class loads, so the preference file name does not
     * follow later changes to it.
     */
    private static String prefsName = String.format("%s_%s", "cmadsdk", CMAdManager.getMid());

    public static synchronized String getCachedConfig(String defValue) {
        String value;
        try {
            value = CMAdManager.getContext().getSharedPreferences(prefsName, 0).getString("config_cache", defValue);
        } catch (Exception e) {
            AdLog.logInfo("SharePreferenceUtils", "get cache json error..." + e.getMessage());
            // On any failure the result is an empty string, not defValue. defValue is returned
            // only when the key is absent.
            value = "";
        }
        return value;
    }
}
