package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.AdError}: why a load failed.
 * The stand-in only ever answers {@link #NO_FILL}.
 */
public final class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
