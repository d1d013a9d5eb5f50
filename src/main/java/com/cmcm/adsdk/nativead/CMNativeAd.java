package com.cmcm.adsdk.nativead;

import com.cmcm.a.a.INativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A native ad with its report state: whether the user's real impression of it has been reported,
 * so that a repeat is marked as such in the report's extras.
 */
public abstract class CMNativeAd implements INativeAd {
    private boolean reportedUserImpression;

    public boolean isNativeAd() {
        return true;
    }

    public boolean hasReportUserImpression() {
        return reportedUserImpression;
    }

    public void setHasReportUserImpression(boolean reported) {
        reportedUserImpression = reported;
    }

    /**
     * A copy of {@code extras} (empty when null) that also says whether this click or impression
     * report repeats an earlier one.
     */
    public Map<String, String> addDupReportExtra(boolean click, boolean reported,
            Map<String, String> extras) {
        Map<String, String> result = extras == null
                ? new HashMap<String, String>() : new HashMap<String, String>(extras);
        result.put(click ? "click_dup" : "imp_dup", reported ? "1" : "0");
        return result;
    }
}
