package com.cmcm.adsdk;

import com.cmcm.utils.AdEventReporter;

import java.util.HashMap;
import java.util.Map;

/** Sends the SDK's own reports about its requests. */
public class AdFactory {

    /** Reports that a request of ad source {@code sourceId} failed with {@code errorCode}. */
    public void doNetworkingReport(String sourceId, String type, String errorCode) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("type", type);
        extras.put("error", errorCode);
        AdEventReporter.reportEvent("networking", sourceId, null, 0, extras, null, null, false);
    }
}
