/*
 * Listener that ignores successful responses and, on error, files a networking report for its
 * source id with status "2" and the error's code through the factory from CMAdManager.
 */
package com.cmcm.adsdk.loader;

import com.cmcm.adsdk.AdError;
import com.cmcm.adsdk.AdFactory;
import com.cmcm.adsdk.CMAdManager;
import com.cmcm.utils.ResponseListener;

import java.io.InputStream;
import java.util.HashMap;

class ReportCallback implements ResponseListener {
    final AdLoader owner;
    final int sourceId;

    ReportCallback(AdLoader o, int s) {
        owner = o;
        sourceId = s;
    }

    @Override
    public void onResponse(int pos, HashMap<String, String> headers, InputStream s, String requestId,
            int clientExpiretime) {
        // ad response, ignore
    }

    @Override
    public void onError(int pos, AdError e) {
        AdFactory factory = CMAdManager.createFactory();
        // Without a factory the error goes unreported.
        if (factory == null) return;
        // For example, source 5 and error code 10001 give ("5", "2", "10001").
        factory.doNetworkingReport("" + sourceId, "2", "" + e.getErrorCode());
    }
}
