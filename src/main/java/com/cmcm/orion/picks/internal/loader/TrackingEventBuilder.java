package com.cmcm.orion.picks.internal.loader;

import android.content.Context;
import android.os.Build;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.utils.DeviceUtils;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.internal.gaid.GaidProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The query part of one tracking report: which event (its code) happened to which ad of which
 * placement, on which device.
 */
public final class TrackingEventBuilder {
    private final String posid;
    private final String aid;
    private final int code;
    private String dest;
    private int foreground = -1;
    private Map<String, String> extraParams;

    private TrackingEventBuilder(String posid, String aid, int code) {
        this.posid = posid;
        this.aid = aid;
        this.code = code;
    }

    public static TrackingEventBuilder create(String posid, String aid, int code) {
        return new TrackingEventBuilder(posid, aid, code);
    }

    /** Where the event led; null for nowhere. */
    public TrackingEventBuilder withDest(String dest) {
        this.dest = dest;
        return this;
    }

    public void setForeground(int foreground) {
        this.foreground = foreground;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public String encode() {
        Context context = AdReporter.getContext();
        StringBuilder query = new StringBuilder("sdk=1&ac=").append(code)
                .append("&pos=").append(encode(posid)).append("&adid=").append(encode(aid))
                .append("&mid=").append(encode(AdReporter.getMid()))
                .append("&aid=").append(encode(DeviceUtils.getAndroidId()))
                .append("&gaid=").append(encode(GaidProvider.getInstance().getGaid()))
                .append("&v=24&lv=4.2.7&osl=").append(Build.VERSION.SDK_INT)
                .append("&nt=").append(NetworkUtils.isWifi(context) ? 1 : 2)
                .append("&at=").append(System.currentTimeMillis());
        if (dest != null) {
            query.append("&dest=").append(encode(dest));
        }
        if (foreground >= 0) {
            query.append("&fg=").append(foreground);
        }
        if (extraParams != null) {
            for (Map.Entry<String, String> param : extraParams.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    query.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
                }
            }
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
