package com.mopub.nativeads;

/** Stand-in for MoPub's {@code com.mopub.nativeads.BaseNativeAd}: the creative of a native ad. */
public abstract class BaseNativeAd {
}
