package com.cmcm.adsdk.nativead;

import android.content.Context;

import com.cmcm.a.a.INativeAd;
import com.cmcm.a.a.NativeAdListener;
import com.cmcm.adsdk.CMRequestParams;
import com.cmcm.adsdk.adapter.AdmobBannerAdapter;
import com.cmcm.adsdk.adapter.CustomVideoAdapter;
import com.cmcm.adsdk.adapter.MopubNativeADAdapter;
import com.cmcm.adsdk.adapter.NativeloaderAdapter;
import com.cmcm.adsdk.adapter.OrionBrandScreenCardAdapter;
import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.config.AdPlacementUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loads the native ads of one placement: each network that the placement's config names (by key:
 * "mp" MoPub, "adb" AdMob, "obl" Orion brand cards, a video network) loads one ad through its
 * adapter, and once every network has answered the listener hears adLoaded, or adFailedToLoad
 * when none gave an ad. getAd hands the loaded ads out one by one.
 */
public class NativeAdManager {
    /** The placement's config names no network that could load. */
    public static final int ERROR_NO_NETWORK = 10001;
    /** Every network of the placement failed. */
    public static final int ERROR_NO_FILL = 10002;

    private final Context context;
    private final String placementId;
    private final List<INativeAd> loadedAds = new ArrayList<>();
    private final StringBuilder errorInfo = new StringBuilder();
    private NativeAdListener listener;
    private CMRequestParams requestParams;
    private boolean videoEnabled;
    private int pending;

    public NativeAdManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Lets networks whose adapters play video (CustomVideoAdapter) load too. */
    public void enableVideoAd() {
        videoEnabled = true;
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParams(CMRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    /** Starts a load unless one is running. */
    public void loadAd() {
        if (pending > 0) {
            return;
        }
        errorInfo.setLength(0);
        List<NativeloaderAdapter> adapters = new ArrayList<>();
        List<PosBean> beans = new ArrayList<>();
        for (PosBean bean : AdPlacementUtils.getPosBeans(placementId)) {
            NativeloaderAdapter adapter = createAdapter(bean.getAdName());
            if (adapter == null || (adapter instanceof CustomVideoAdapter && !videoEnabled)) {
                errorInfo.append(bean.getAdName()).append(":unsupported;");
                continue;
            }
            adapters.add(adapter);
            beans.add(bean);
        }
        if (adapters.isEmpty()) {
            errorInfo.append("no network for ").append(placementId);
            if (listener != null) {
                listener.adFailedToLoad(ERROR_NO_NETWORK);
            }
            return;
        }
        pending = adapters.size();
        for (int i = 0; i < adapters.size(); i++) {
            NativeloaderAdapter adapter = adapters.get(i);
            Map<String, Object> extras = new HashMap<>();
            extras.put("placementid", beans.get(i).getParameter());
            adapter.setAdapterResultListener(new AdapterResult(beans.get(i).getAdName()));
            if (adapter instanceof CustomVideoAdapter) {
                ((CustomVideoAdapter) adapter).initVideoSDK(context, extras);
            }
            adapter.loadNativeAd(context, extras);
        }
    }

    public void preloadAd() {
        loadAd();
    }

    /** The next loaded ad that has not expired, taken out; null when there is none. */
    public INativeAd getAd() {
        Iterator<INativeAd> iterator = loadedAds.iterator();
        while (iterator.hasNext()) {
            INativeAd ad = iterator.next();
            iterator.remove();
            if (!ad.hasExpired()) {
                return ad;
            }
        }
        return null;
    }

    /** Why the networks of the last load gave no ad, one "key:reason;" each. */
    public String getRequestErrorInfo() {
        return errorInfo.toString();
    }

    private static NativeloaderAdapter createAdapter(String key) {
        if ("mp".equals(key)) {
            return new MopubNativeADAdapter();
        }
        if ("adb".equals(key)) {
            return new AdmobBannerAdapter();
        }
        if ("obl".equals(key)) {
            return new OrionBrandScreenCardAdapter();
        }
        return null;
    }

    private void onAdapterDone() {
        if (--pending > 0 || listener == null) {
            return;
        }
        if (loadedAds.isEmpty()) {
            listener.adFailedToLoad(ERROR_NO_FILL);
        } else {
            listener.adLoaded();
        }
    }

    /** One network's answer to the running load. */
    private final class AdapterResult implements NativeloaderAdapter.NativeAdapterResultListener {
        private final String key;

        AdapterResult(String key) {
            this.key = key;
        }

        @Override
        public void onNativeAdLoaded(CMBaseNativeAd ad) {
            loadedAds.add(ad);
            onAdapterDone();
        }

        @Override
        public void onNativeAdFailed(String error) {
            errorInfo.append(key).append(':').append(error).append(';');
            onAdapterDone();
        }
    }
}
