package com.mopub.nativeads;

/** Stand-in for MoPub's {@code com.mopub.nativeads.NativeErrorCode}: why a request failed. */
public enum NativeErrorCode {
    NETWORK_NO_FILL
}
