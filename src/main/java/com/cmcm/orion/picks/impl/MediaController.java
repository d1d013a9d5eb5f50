package com.cmcm.orion.picks.impl;

import com.cmcm.orion.utils.HttpUtils;

/** Tells a video ad's VAST servers what happened to it. */
public final class MediaController {

    /** Calls each error url of the material with its [ERRORCODE] replaced by code. */
    public static void reportError(AdMaterial material, int code) {
        for (String url : material.getErrorUrls()) {
            HttpUtils.get(url.replace("[ERRORCODE]", String.valueOf(code)), null);
        }
    }
}
