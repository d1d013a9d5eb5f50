package com.cmcm.adsdk.crypto;

import android.text.TextUtils;

import com.cmcm.utils.HttpRequester;
import com.cmcm.utils.ResponseListener;
import com.gallevio.baselib.common.ServerSetting;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one request to an ad server: the media id, the placement, the parameters and the cookie
 * URL-encoded, and the already encrypted and encoded parameter as "ep". A GET query, or a POST
 * body for the version 2 protocol.
 */
public final class HttpSender {

    private HttpSender() {
    }

    public static void request(String hostUrl, String url, int placementId, String key,
            ResponseListener listener, Map<String, String> params, String adCookie,
            String encryptedParam, int reserved, boolean ver2Http) {
        StringBuilder query = new StringBuilder();
        append(query, "mid", key);
        append(query, "posid", String.valueOf(placementId));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                append(query, entry.getKey(), entry.getValue());
            }
        }
        append(query, "cookie", adCookie);
        if (!TextUtils.isEmpty(encryptedParam)) {
            query.append("&ep=").append(encryptedParam);
        }
        String target = ServerSetting.resolve(hostUrl + url);
        if (ver2Http) {
            HttpRequester.sendPost(target, query.toString(), listener);
        } else {
            HttpRequester.sendGetWithQuery(target, query.toString(), listener);
        }
    }

    private static void append(StringBuilder query, String name, String value) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(name, "utf-8")).append('=')
                    .append(URLEncoder.encode(value, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // utf-8 is always supported
        }
    }
}
