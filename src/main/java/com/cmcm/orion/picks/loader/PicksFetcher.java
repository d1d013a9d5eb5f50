package com.cmcm.orion.picks.loader;

import android.content.Context;
import android.os.Build;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.DeviceUtils;
import com.cmcm.orion.utils.HttpRequest;
import com.cmcm.orion.utils.HttpUtils;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.internal.gaid.GaidProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the ad server for a placement's ads. The answer is {"code": 0, "ads": [ad, ...]}; the
 * callback gets onPicksLoaded with the ads (possibly none), or onPicksFailed with the server's
 * code, REQUEST_FAILED when no answer came or UNREADABLE when the answer made no sense.
 */
public final class PicksFetcher {
    static final int REQUEST_FAILED = 116;
    static final int UNREADABLE = 117;

    private final String posId;
    private int adCount = 1;
    private AdCallback callback;

    public PicksFetcher(String posId) {
        this.posId = posId;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void fetchAds(int count) {
        setAdCount(count);
        fetch();
    }

    /** Fetches on the calling thread and tells the callback there. */
    public void fetch() {
        final PicksResult[] result = {new PicksResult(null, REQUEST_FAILED)};
        new HttpRequest(requestUrl(), null, new AdCallback() {
            @Override
            public void onStreamReady(int status, InputStream in, String charset, int length) {
                result[0] = status == 200 ? parse(HttpUtils.readString(in, charset))
                        : new PicksResult(null, REQUEST_FAILED);
            }

            @Override
            public void onAdClick(AdError error) {
                result[0] = new PicksResult(null, REQUEST_FAILED);
            }
        }).run();
        if (callback != null) {
            if (result[0].getErrorCode() == 0) {
                callback.onPicksLoaded(result[0]);
            } else {
                callback.onPicksFailed(result[0]);
            }
        }
    }

    private PicksResult parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            int code = json.optInt("code", UNREADABLE);
            if (code != 0) {
                return new PicksResult(null, code);
            }
            List<AdData> ads = new ArrayList<>();
            JSONArray list = json.optJSONArray("ads");
            for (int i = 0; list != null && i < list.length(); i++) {
                ads.add(AdData.fromJson(list.getJSONObject(i), posId));
            }
            return new PicksResult(ads, 0);
        } catch (Exception e) {
            return new PicksResult(null, UNREADABLE);
        }
    }

    private String requestUrl() {
        Context context = AdReporter.getContext();
        return AdConfig.getPicksUrl() + "?posid=" + encode(posId) + "&adn=" + adCount
                + "&mid=" + encode(AdReporter.getMid()) + "&aid=" + encode(DeviceUtils.getAndroidId())
                + "&gaid=" + encode(GaidProvider.getInstance().getGaid())
                + "&mcc=" + DeviceUtils.getMcc(context) + "&mnc=" + DeviceUtils.getMnc(context)
                + "&lan=" + encode(DeviceUtils.getLanguage(context) + "_" + DeviceUtils.getCountry(context))
                + "&nt=" + (NetworkUtils.isWifi(context) ? 1 : 2) + "&osl=" + Build.VERSION.SDK_INT + "&v=24";
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
