/*
 * Forwards a named ad event to ReportManager, except when the name is empty, the cache flag is
 * set, or the event is "insertview".
 */
package com.cmcm.utils;

import android.text.TextUtils;

import java.util.Map;

public final class AdEventReporter {

    static public void reportEvent(String en, String placementid, String requestid, int adindex, Map<String, String> extras, String ontime, String adplaceform, boolean cache) {

        if (TextUtils.isEmpty(en) || cache) {
            return;
        }

        if ("insertview".equals(en)) {
            return;
        }


        // The final argument is always false here, whatever cache was, since cached calls have
        // already returned above.
        com.cmcm.adsdk.crypto.ReportManager.report(en, placementid, requestid, adindex, extras, ontime, adplaceform, false);
    }
}
