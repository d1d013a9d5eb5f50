package com.cmcm.orion.utils;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.impl.AdCallback;
import com.gallevio.baselib.common.ServerSetting;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request of the SDK. It follows http and https redirects (at most five) and hands the
 * response to the callback: onStreamReady(status, body, charset, length) for any answer,
 * onAdClick(error) when no answer came. Every url of the SDK is opened here, redirect targets
 * too, so the server setting (ServerSetting) points them all at one server; the urls that the
 * SDK sees (getFinalUrl) stay as the servers named them.
 */
public final class HttpRequest implements Runnable {
    private static final int MAX_REDIRECTS = 5;
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final String body;
    private final AdCallback callback;
    private volatile String finalUrl;

    /** A GET when body is null, else a form POST of body. */
    public HttpRequest(String url, String body, AdCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    /** Where the redirects led (the last url asked, or a non-http target); null before the run. */
    public String getFinalUrl() {
        return finalUrl;
    }

    /** Runs the request on the calling thread. */
    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            String target = url;
            for (int redirects = 0; ; redirects++) {
                connection = (HttpURLConnection) new URL(ServerSetting.resolve(target)).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (body != null) {
                    byte[] data = body.getBytes(StandardCharsets.UTF_8);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setFixedLengthStreamingMode(data.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(data);
                    }
                }
                int status = connection.getResponseCode();
                finalUrl = target;
                String location = connection.getHeaderField("Location");
                if (status / 100 == 3 && location != null && redirects < MAX_REDIRECTS) {
                    String next = follow(target, location);
                    if (CommonUtils.isValidUrl(next)) {
                        connection.disconnect();
                        target = next;
                        continue;
                    }
                    // A redirect out of http (market:, an app's scheme) ends the chain there.
                    finalUrl = next;
                }
                deliver(connection, status);
                return;
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onAdClick(AdError.EXCEPTION_ERROR.withException(e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Where location points from url: an absolute one of any scheme as it is, else against url. */
    private static String follow(String url, String location) throws Exception {
        return location.matches("[A-Za-z][A-Za-z0-9+.-]*:.*") ? location : new URL(new URL(url), location).toString();
    }

    private void deliver(HttpURLConnection connection, int status) throws Exception {
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        try {
            if (callback != null) {
                callback.onStreamReady(status, in, charset(connection.getContentType()),
                        connection.getContentLength());
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
