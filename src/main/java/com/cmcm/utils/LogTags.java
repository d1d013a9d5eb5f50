package com.cmcm.utils;

/** The log tag of the ad SDK. */
public final class LogTags {
    public static final String TAG = "CMCMADSDK";

    private LogTags() {
    }
}
