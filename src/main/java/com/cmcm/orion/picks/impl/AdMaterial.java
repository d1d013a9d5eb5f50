package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A video ad's material, parsed from its VAST xml (PicksParser) and cached as an object under its
 * VAST url plus the placement id.
 */
public final class AdMaterial implements Serializable {
    private static final long serialVersionUID = 1L;
    /** A cached material is used for one day after it was stored. */
    static final long CACHE_TIME_MS = 24L * 60 * 60 * 1000;

    String vastKey;
    String title = "";
    String description = "";
    String clickThrough = "";
    /** The length of the video, from the xml's Duration. */
    long durationMs;
    final List<MediaFile> mediaFiles = new ArrayList<>();
    final List<VastExtension> extensions = new ArrayList<>();
    final List<String> errorUrls = new ArrayList<>();
    final List<String> impressionUrls = new ArrayList<>();
    final List<String> clickTrackingUrls = new ArrayList<>();
    /** The Tracking urls by their VAST event name. */
    final HashMap<String, List<String>> trackingUrls = new HashMap<>();
    private AdData adData;
    private String postRollUrl;
    private boolean cached;
    private boolean fileCached;
    private long fileSize;
    private boolean shown;

    /** True when the material stored under key was stored more than CACHE_TIME_MS ago, or never. */
    public static boolean isExpired(String key) {
        long savedAt = DisplayUtils.getTimestamp(AdEventReporter.md5Hex(key));
        return savedAt <= 0 || System.currentTimeMillis() - savedAt > CACHE_TIME_MS;
    }

    /** The first mp4 file, else the first file; null when there is none. */
    public MediaFile getMediaFile(Context context) {
        for (MediaFile file : mediaFiles) {
            if ("video/mp4".equals(file.type)) {
                return file;
            }
        }
        return mediaFiles.isEmpty() ? null : mediaFiles.get(0);
    }

    /** The url of the media file that is played; null when there is none. */
    public String getMediaUrl(Context context) {
        MediaFile file = getMediaFile(context);
        return file == null ? null : file.url;
    }

    public String getMediaFileUrl(Context context) {
        return getMediaUrl(context);
    }

    public String getMediaPath(Context context) {
        return getMediaUrl(context);
    }

    public List<VastExtension> getExtensions() {
        return extensions;
    }

    /** The error urls of the VAST xml; "[ERRORCODE]" in them stands for the code. */
    List<String> getErrorUrls() {
        return errorUrls;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The VAST url the material was parsed from. */
    public String getVastKey() {
        return vastKey;
    }

    public String getCacheKey() {
        return vastKey;
    }

    public String getKeyPrefix() {
        return vastKey;
    }

    /** The key the material is cached under: its VAST url plus the placement id. */
    public String getKey() {
        return vastKey + (adData == null ? "" : adData.getPosId());
    }

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    /** The button text and icon are the ad's own: the xml has none. */
    public String getButtonText() {
        return adData == null ? "" : adData.getButtonText();
    }

    public String getIconUrl() {
        return adData == null ? "" : adData.getIconUrl();
    }

    /** The post-roll image, shown before and after the video; null when it has none. */
    public String getBackgroundImageUrl() {
        return postRollUrl;
    }

    /** The page the ad leads to: the xml's ClickThrough. */
    public String getLandingUrl() {
        return clickThrough;
    }

    /** The size of the downloaded media file. */
    public long getVideoSize() {
        return fileSize;
    }

    /** The length of the video in ms. */
    public long getDuration() {
        return durationMs;
    }

    /** True while it has a media file and is not expired. */
    public boolean isValid() {
        return !mediaFiles.isEmpty() && !isExpired(getKey());
    }

    /** The Tracking urls of a VAST event; none when the xml has none. */
    List<String> getTrackingUrls(String event) {
        List<String> urls = trackingUrls.get(event);
        return urls == null ? Collections.<String>emptyList() : urls;
    }

    List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    /** Calls the Impression urls, the first time it is called. */
    public synchronized void markShown() {
        if (!shown) {
            shown = true;
            for (String url : impressionUrls) {
                HttpUtils.get(url, null);
            }
        }
    }

    public void notifyImpression() {
        markShown();
    }

    /** What a click on the ad does: its ad's action type. */
    public int getActionType() {
        return adData == null ? 0 : adData.getAdType();
    }

    public void setPostRollUrl(String postRollUrl) {
        this.postRollUrl = postRollUrl;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setFileCached(boolean fileCached) {
        this.fileCached = fileCached;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    boolean isCached() {
        return cached;
    }

    boolean isFileCached() {
        return fileCached;
    }
}
