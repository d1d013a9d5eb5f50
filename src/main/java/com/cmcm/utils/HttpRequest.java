/*
 * Holds the settings of one HTTP call (URL, method code, headers, form parameters, timeout and
 * cancel flag), which HttpRequester reads on its worker thread. getBody supplies the bytes written
 * for body-carrying methods, and a subclass may override it, as sendPost does.
 */
package com.cmcm.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    /**
     * Method code for which HttpRequester sends POST when getBody returns bytes, and otherwise
     * leaves the connection at its default GET.
     */
    public static final int METHOD_DEPRECATED_GET_OR_POST = -1;
    String url;
    ResponseListener listener;
    String redirectUrl;
    int method = 0;
    HashMap<String, String> headers = new HashMap<String, String>();
    private HashMap<String, String> params = new HashMap<String, String>();
    boolean canceled = false;
    /**
     * The same value serves as connect timeout, read timeout and TLS handshake timeout.
     */
    private int timeoutMillis = 5000; //毫秒单位超时计数

    HttpRequest() {
        headers.put("User-Agent", com.cmcm.picks.internal.http.UserAgent.get());
    }

    public final void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getTimeout() {
        return timeoutMillis;
    }

    public byte[] getBody() {
        Map<String, String> params = this.params;
        byte[] postBody = null;
        // Empty or absent parameters give null, so no body is written and the -1 method code falls
        // back to GET.
        if (params != null && params.size() > 0) {
            postBody = encodeParams(params, "UTF-8");
        }
        return postBody;
    }

    /**
     * Converts <code>params</code> into an application/x-www-form-urlencoded encoded string.
     */
    private static byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                // Every pair, the last one included, is followed by '&'; for example {a="x y"}
                // becomes "a=x+y&".
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(HttpRequester.TAG_ENCODING + paramsEncoding, uee);
        }
    }

    public final void setMethod(int method) {
        this.method = method;
    }
}
