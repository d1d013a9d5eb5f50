package com.cmcm.orion.picks.loader;

import com.cmcm.orion.picks.loader.model.AdData;

import java.util.ArrayList;
import java.util.List;

/** What one fetch of a placement gave: its ads (a list the caller may change) or an error code. */
public final class PicksResult {
    /** The code of a fetch that gave no ad. */
    static final int NO_AD = 114;

    private final List<AdData> ads;
    private int errorCode;

    PicksResult(List<AdData> ads, int errorCode) {
        this.ads = ads == null ? new ArrayList<AdData>() : ads;
        this.errorCode = errorCode;
    }

    public List<AdData> getAds() {
        return ads;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void markNoAd() {
        errorCode = NO_AD;
    }
}
