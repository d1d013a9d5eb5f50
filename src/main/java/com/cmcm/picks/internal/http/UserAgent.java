package com.cmcm.picks.internal.http;

/** The User-Agent that the ad SDK's requests send: the platform's own. */
public final class UserAgent {
    private static final String FALLBACK = "Dalvik/2.1.0 (Linux; U; Android)";

    private UserAgent() {
    }

    public static String get() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? FALLBACK : agent;
    }
}
