package com.cmcm.adsdk;

/**
 * An error of a network request: a code, a message and the cause. The constants never change:
 * withMessage and withCause return a copy.
 */
public final class AdError {
    public static final AdError NETWORK_OTHER_ERROR = new AdError(600, "network error");
    public static final AdError NETWORK_RESPONSE_ERROR = new AdError(601, "response code is not 200");
    public static final AdError NETWORK_TIMEOUT_ERROR = new AdError(602, "network timeout");
    public static final AdError NETWORK_ENCODING_ERROR = new AdError(603, "encoding error");
    public static final AdError NETWORK_PROTOCOL_ERROR = new AdError(604, "unsupported protocol");
    public static final AdError NETWORK_REDIRECT_ERROR = new AdError(605, "too many redirects");
    public static final AdError NETWORK_URL_ERROR = new AdError(606, "bad url");

    private final int code;
    private final String message;
    private final Throwable cause;

    private AdError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    private AdError(int code, String message) {
        this(code, message, null);
    }

    public AdError withMessage(String message) {
        return new AdError(code, message, cause);
    }

    public AdError withCause(Throwable cause) {
        return new AdError(code, message, cause);
    }

    public int getErrorCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message + (cause == null ? "" : " (" + cause + ")");
    }
}
