package com.cmcm.adsdk;

import android.content.Context;

import com.gallevio.baselib.common.AppContext;

/** The ad SDK's process-wide values: the app context, the app's media id and the report factory. */
public final class CMAdManager {
    /** The app's media id, the prefix of its placement ids (see AppIds). */
    private static final String MID = "2433";

    private CMAdManager() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getMid() {
        return MID;
    }

    public static AdFactory createFactory() {
        return new AdFactory();
    }
}
