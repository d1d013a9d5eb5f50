package com.cmcm.orion.utils;

import com.cmcm.orion.picks.impl.AdCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Starts the SDK's HTTP requests on a background thread. */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** Starts a GET; the callback hears of it on a background thread. */
    public static HttpRequest get(String url, AdCallback callback) {
        HttpRequest request = new HttpRequest(url, null, callback);
        AsyncUtils.execute(request);
        return request;
    }

    /** Starts a form POST of body; the callback hears of it on a background thread. */
    public static HttpRequest post(String url, String body, AdCallback callback) {
        HttpRequest request = new HttpRequest(url, body == null ? "" : body, callback);
        AsyncUtils.execute(request);
        return request;
    }

    /** The whole stream as text in the given charset (UTF-8 when unknown); null when unreadable. */
    public static String readString(InputStream in, String encoding) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(encoding == null ? "UTF-8" : encoding);
        } catch (Exception e) {
            return null;
        }
    }
}
