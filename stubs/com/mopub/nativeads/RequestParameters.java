package com.mopub.nativeads;

/**
 * Stand-in for MoPub's {@code com.mopub.nativeads.RequestParameters}: the targeting of a request;
 * the project sends none.
 */
public class RequestParameters {

    public static final class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
