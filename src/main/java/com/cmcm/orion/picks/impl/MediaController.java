package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.picks.webview.PicksBrowser;
import com.cmcm.orion.utils.HttpUtils;

import java.util.EnumSet;
import java.util.List;

/**
 * Tracks the playing of one video ad, shared by its card and the card's full-screen and detail
 * pages: where the video is, whether it is done, shown in full screen or muted, and tells the
 * ad's VAST servers what happened to it. The callback (the card) hears onDestroy when the video
 * is first seen, onHide when it completes and onShow when its landing page is opened.
 */
public final class MediaController {
    private final AdMaterial material;
    private final CacheInfo cacheInfo;
    /** The events of this pass that are tracked once, and were. */
    private final EnumSet<TrackingEvent> tracked = EnumSet.noneOf(TrackingEvent.class);
    private AdCallback callback;
    private boolean completed;
    private boolean fullScreen;
    private boolean muted = true;
    private int position;
    private int duration;

    public MediaController(AdMaterial material) {
        this.material = material;
        this.cacheInfo = new CacheInfo(material.isCached(), material.isFileCached());
        this.duration = (int) material.getDuration();
    }

    /** Calls each error url of the material with its [ERRORCODE] replaced by code. */
    public static void reportError(AdMaterial material, int code) {
        for (String url : material.getErrorUrls()) {
            HttpUtils.get(url.replace("[ERRORCODE]", String.valueOf(code)), null);
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    AdMaterial getMaterial() {
        return material;
    }

    /** Calls the urls of the event's VAST events; those tracked once, only once a pass. */
    public void trackEvent(TrackingEvent event, long duration, long position) {
        synchronized (tracked) {
            if (event.once && !tracked.add(event)) {
                return;
            }
        }
        if (event == TrackingEvent.CLICK_TRACKING) {
            call(material.getClickTrackingUrls());
        }
        for (String vastEvent : event.vastEvents) {
            call(material.getTrackingUrls(vastEvent));
        }
    }

    public void reportEvent(TrackingEvent event, long duration, long position) {
        trackEvent(event, duration, position);
    }

    private static void call(List<String> urls) {
        for (String url : urls) {
            HttpUtils.get(url, null);
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRunning() {
        return isCompleted();
    }

    /**
     * Marks the video done (or not) with its length. Becoming done calls the complete urls and
     * tells the callback (onHide).
     */
    public void setCompleted(boolean completed, int duration) {
        boolean finished = completed && !this.completed;
        this.completed = completed;
        if (duration > 0) {
            this.duration = duration;
        }
        if (finished) {
            call(material.getTrackingUrls("complete"));
            if (callback != null) {
                callback.onHide();
            }
        }
    }

    public void updateState(boolean completed, int duration) {
        setCompleted(completed, duration);
    }

    /** Rewinds for another pass: back at the start, with its events to be tracked again. */
    public void reset() {
        position = 0;
        synchronized (tracked) {
            tracked.clear();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The length of the video in ms. */
    public int getDuration() {
        return duration;
    }

    public int getCurrentTime() {
        return getDuration();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The player's progress while it plays. */
    public void updateProgress(int duration, int position) {
        setDuration(duration);
        setPosition(position);
    }

    /** The video was first seen, with this length: the callback hears onDestroy. */
    public void markViewCreated(int duration) {
        if (duration > 0) {
            this.duration = duration;
        }
        if (callback != null) {
            callback.onDestroy();
        }
    }

    public void setStartDuration(int duration) {
        markViewCreated(duration);
    }

    public CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    /** Opens the ad's landing page in the SDK's browser and tells the callback (onShow). */
    public void openLandingPage(Context context) {
        PicksBrowser.open(context, material.getLandingUrl());
        if (callback != null) {
            callback.onShow();
        }
    }

    /** Whether the ad's xml and media came from the cache. */
    public static final class CacheInfo {
        private final boolean xmlCached;
        private final boolean videoCached;

        CacheInfo(boolean xmlCached, boolean videoCached) {
            this.xmlCached = xmlCached;
            this.videoCached = videoCached;
        }

        public boolean isXmlCached() {
            return xmlCached;
        }

        public boolean isVideoCached() {
            return videoCached;
        }
    }
}
