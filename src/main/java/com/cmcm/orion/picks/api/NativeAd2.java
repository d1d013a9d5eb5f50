package com.cmcm.orion.picks.api;

import android.content.Context;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.AdEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * The brand screen-card ad of one placement. Its material steps (MaterialLoader) report through
 * it.
 */
public class NativeAd2 {
    private final Context context;
    private final String posId;

    public NativeAd2(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Video material is downloaded over Wi-Fi only. */
    public boolean requiresWifi() {
        return true;
    }

    public void reportEvent(AdEvent event) {
        reportEvent(event, 0L, null);
    }

    public void reportEvent(AdEvent event, long loadTime, AdError error) {
        reportEvent(event, loadTime, error, 0L, null);
    }

    /** Reports the event to the report server and the SDK's stats, with the video's size and url. */
    public void reportEvent(AdEvent event, long loadTime, AdError error, long videoSize, String videoUrl) {
        Map<String, String> extra = new HashMap<>();
        extra.put("video_length", String.valueOf(videoSize));
        extra.put("video_url", videoUrl);
        AdEventReporter.reportAdEvent(event, null, posId, error != null ? error.getErrorCode() : 0, loadTime, extra);
        AdReporter.report(event, posId, "vav", loadTime, error, extra);
    }
}
