package com.cmcm.orion.adsdk;

/**
 * An error of the SDK: a code and a message. The constants are never changed: withMessage and
 * withException return a copy. Two errors are equal when their codes are.
 */
public final class AdError {
    public static final AdError UNKNOWN_ERROR = new AdError(100, "unknown error");
    public static final AdError EXCEPTION_ERROR = new AdError(101, "exception");
    public static final AdError MEDIA_TYPE_ERROR = new AdError(102, "unsupported media type");
    public static final AdError XML_NO_AD_DATA_ERROR = new AdError(103, "no ad data in the VAST xml");
    public static final AdError NOT_WIFI_ERROR = new AdError(104, "not on Wi-Fi");
    public static final AdError APP_EXISTED_ERROR = new AdError(105, "app already installed");
    public static final AdError NETWORK_MAX_SIZE_ERROR = new AdError(106, "file larger than the cache takes");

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

    public AdError withException(Throwable cause) {
        return new AdError(code, cause == null ? message : String.valueOf(cause), cause);
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdError && ((AdError) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
