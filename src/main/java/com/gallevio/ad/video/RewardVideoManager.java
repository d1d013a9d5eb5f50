package com.gallevio.ad.video;

import android.app.Activity;

import com.gallevio.ad.config.AdConfig;
import com.gallevio.ad.loader.UnityAdsManager;
import com.mobvista.msdk.out.MVRewardVideoHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The reward videos of the app's scenes ("poster", "sticker", "background"). Each scene's networks
 * come in the order its cloud config gives ("uni": Unity Ads, "mv": Mobvista); a scene has a video
 * ready when one of them has. Unity's placements are named after the scenes; the Mobvista unit of a
 * scene comes as the handler that the screen hands in.
 */
public final class RewardVideoManager {
    public static final String UNITY = "uni";
    public static final String MOBVISTA = "mv";

    private static final Map<String, String> MOBVISTA_UNITS = new HashMap<>();

    static {
        MOBVISTA_UNITS.put("poster", "YOUR_MOBVISTA_POSTER_UNIT_ID");
        MOBVISTA_UNITS.put("sticker", "YOUR_MOBVISTA_STICKER_UNIT_ID");
        MOBVISTA_UNITS.put("background", "YOUR_MOBVISTA_BACKGROUND_UNIT_ID");
    }

    private static RewardVideoManager instance;

    private final UnityAdsManager unityAdsManager = new UnityAdsManager();
    private WeakReference<Activity> unityActivity = new WeakReference<>(null);
    private boolean unityStarted;

    private RewardVideoManager() {
    }

    public static synchronized RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    /**
     * The activity that Unity Ads starts on (it needs one) when a scene that names it first asks
     * for its videos.
     */
    public void init(Activity activity) {
        unityActivity = new WeakReference<>(activity);
    }

    /** Starts loading the scene's videos. */
    public void preload(String scene) {
        load(scene, null);
    }

    /** Whether the scene has a video ready; when it has none, its networks start loading one. */
    public boolean isVideoReady(String scene, MVRewardVideoHandler handler) {
        if (getReadySource(scene, handler) != null) {
            return true;
        }
        load(scene, handler);
        return false;
    }

    /** The first network in the scene's order that has a video ready; null when none has. */
    public String getReadySource(String scene, MVRewardVideoHandler handler) {
        for (String source : getOrder(scene)) {
            if (UNITY.equals(source) && UnityAdsManager.isReady(getUnitId(UNITY, scene))) {
                return source;
            }
            if (MOBVISTA.equals(source) && handler != null && handler.isReady()) {
                return source;
            }
        }
        return null;
    }

    /** The unit of network {@code source} for the scene; "" for another network. */
    public static String getUnitId(String source, String scene) {
        if (UNITY.equals(source)) {
            return scene;
        }
        String unit = MOBVISTA.equals(source) ? MOBVISTA_UNITS.get(scene) : null;
        return unit == null ? "" : unit;
    }

    private void load(String scene, MVRewardVideoHandler handler) {
        for (String source : getOrder(scene)) {
            Activity activity = unityActivity.get();
            if (UNITY.equals(source) && !unityStarted && activity != null) {
                // Once started, Unity Ads keeps every placement's video loaded by itself.
                unityStarted = true;
                unityAdsManager.init(activity);
            } else if (MOBVISTA.equals(source) && handler != null) {
                handler.load();
            }
        }
    }

    private static String[] getOrder(String scene) {
        String order;
        if ("poster".equals(scene)) {
            order = AdConfig.getPosterVideoOrder();
        } else if ("sticker".equals(scene)) {
            order = AdConfig.getStickerVideoOrder();
        } else if ("background".equals(scene)) {
            order = AdConfig.getBackgroundVideoOrder();
        } else {
            return new String[0];
        }
        return order.split(",");
    }
}
