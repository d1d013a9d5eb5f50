package com.cmcm.orion.adsdk;

/**
 * What the SDK did with an ad. The value is stored on the ad (AdData.setAction) and in the ad
 * database, and compared with AdData.getStatus().
 */
public enum AdAction {
    /** The ad was dropped: its material failed or it was filtered out. */
    ABANDON(1);

    public final int mValue;

    AdAction(int value) {
        this.mValue = value;
    }
}
