package com.gallevio.cloudlib.sns;

/**
 * An SNS request that the server answered with an error: code is the HTTP status.
 */
public class RequestException extends Exception {

    private final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
