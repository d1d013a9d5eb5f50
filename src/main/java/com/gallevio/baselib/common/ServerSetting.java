package com.gallevio.baselib.common;

/**
 * The one place that reads the setting {@code gallevio.server}: an origin such as
 * {@code http://127.0.0.1:8080} that every server host the code names is pointed at. Unset, each
 * url stands as the code wrote it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "gallevio.server";

    private ServerSetting() {
    }

    /**
     * Points {@code url} at the configured origin, keeping its host as the first path segment so
     * that one server tells the hosts apart: {@code https://api.example/conf} becomes
     * {@code <origin>/api.example/conf}.
     */
    public static String resolve(String url) {
        String origin = System.getProperty(PROPERTY);
        if (origin == null || origin.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        String rest = url.substring(scheme + 3);
        if (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        return origin + "/" + rest;
    }
}
