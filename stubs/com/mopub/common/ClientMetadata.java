package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for MoPub's {@code com.mopub.common.ClientMetadata}: the device facts that the SDK
 * sends with its ad requests. The stand-in sends no requests, so it keeps nothing.
 */
public class ClientMetadata {

    private static ClientMetadata instance;

    public static synchronized ClientMetadata getInstance(Context context) {
        if (instance == null) {
            instance = new ClientMetadata();
        }
        return instance;
    }

    public void setAdvertisingInfo(String advertisingId, boolean doNotTrack) {
    }
}
