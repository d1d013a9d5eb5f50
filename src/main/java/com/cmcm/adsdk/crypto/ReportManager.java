package com.cmcm.adsdk.crypto;

import android.text.TextUtils;

import com.cmcm.adsdk.CMAdManager;
import com.cmcm.utils.advertising.AdvertisingIdHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an ad event report and sends it to the report server. The device's advertising id goes
 * in the encrypted parameter.
 */
public final class ReportManager {
    static final String REPORT_HOST = "https://ad-report.example";
    static final String REPORT_PATH = "/rp/";

    private ReportManager() {
    }

    public static void report(String en, String placementId, String requestId, int adIndex,
            Map<String, String> extras, String ontime, String adplaceform, boolean ver2Http) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("en", en);
        put(params, "rid", requestId);
        params.put("adindex", String.valueOf(adIndex));
        put(params, "ontime", ontime);
        put(params, "adplaceform", adplaceform);
        if (extras != null) {
            params.putAll(extras);
        }
        int posId = 0;
        try {
            posId = Integer.parseInt(placementId);
        } catch (NumberFormatException e) {
            // a placement that is not a number is reported as 0
        }
        String privateParams = "gaid=" + AdvertisingIdHelper.getInstance().getAdvertisingId();
        RequestHelper.send(REPORT_HOST, REPORT_PATH, CMAdManager.getMid(), posId, params, null,
                privateParams, ver2Http);
    }

    private static void put(Map<String, String> params, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(name, value);
        }
    }
}
