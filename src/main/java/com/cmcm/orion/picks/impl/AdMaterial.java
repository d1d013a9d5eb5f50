package com.cmcm.orion.picks.impl;

import android.content.Context;

import com.cmcm.orion.picks.loader.model.AdData;

import java.io.Serializable;
import java.util.ArrayList;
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
    final List<MediaFile> mediaFiles = new ArrayList<>();
    final List<VastExtension> extensions = new ArrayList<>();
    final List<String> errorUrls = new ArrayList<>();
    private AdData adData;
    private String postRollUrl;
    private boolean cached;
    private boolean fileCached;
    private long fileSize;

    /** True when the material stored under key was stored more than CACHE_TIME_MS ago, or never. */
    public static boolean isExpired(String key) {
        long savedAt = DisplayUtils.getTimestamp(AdEventReporter.md5Hex(key));
        return savedAt <= 0 || System.currentTimeMillis() - savedAt > CACHE_TIME_MS;
    }

    /** The url of the first mp4 file, else of the first file; null when there is none. */
    public String getMediaUrl(Context context) {
        for (MediaFile file : mediaFiles) {
            if ("video/mp4".equals(file.type)) {
                return file.url;
            }
        }
        return mediaFiles.isEmpty() ? null : mediaFiles.get(0).url;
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

    /** The VAST url the material was parsed from. */
    public String getVastKey() {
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
}
