/*
 * Sends one "user_impression" event for a native ad when the user really sees it, reusing the
 * placement, request and position data captured when the task was built. nativeAd must be
 * non-null.
 */
package com.cmcm.utils;

import com.cmcm.adsdk.nativead.CMNativeAd;

import java.util.Map;

public final class UserImpressionTask {

    public UserImpressionTask(String placementId, String requestId, int position,
                              Map<String, String> extra, String source, String adType,
                              boolean skipChannelLimit, CMNativeAd nativeAd) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.position = position;
        this.extras = extra;
        this.source = source;
        this.adType = adType;
        this.skipReport = skipChannelLimit;
        this.nativeAd = nativeAd;
    }

    private CMNativeAd nativeAd;
    private String placementId;
    private String adType;
    private String requestId;

    private Map<String, String> extras;
    private int position;
    private boolean skipReport = false;

    private String source;

    public final void reportUserImpression() {
        //记录用户真实看到广告
        Logger.log(LogTags.TAG, "report title = " + nativeAd.getAdTitle());
        // Reads the ad's earlier impression flag before the next line sets it, so a repeat call is
        // marked as a duplicate in the extras.
        extras = nativeAd.addDupReportExtra(false, nativeAd.hasReportUserImpression(), extras);
        nativeAd.setHasReportUserImpression(true);
        nativeAd.isNativeAd();
        // source fills the ontime slot, adType fills adplaceform, and skipReport fills cache, so a
        // true skipReport drops the event entirely.
        AdEventReporter.reportEvent("user_impression", placementId, requestId, position,
                extras, source, adType, skipReport);
    }
}
