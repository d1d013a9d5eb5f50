package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MoPub's {@code com.mopub.nativeads.MoPubNative} (the SDK is not on this build's
 * class path), a service that has no ads to give: each request is answered
 * {@link NativeErrorCode#NETWORK_NO_FILL} on the main thread, unless a test has handed it an ad
 * for the next request ({@link #fillNextRequest}).
 */
public class MoPubNative {

    /** Told the result of a request. */
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private static NativeAd nextAd;

    private MoPubNativeNetworkListener listener;

    /** Test hook: the next request (of any instance) is answered with {@code ad}. */
    public static void fillNextRequest(NativeAd ad) {
        nextAd = ad;
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        final NativeAd fill = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill != null) {
                    listener.onNativeLoad(fill);
                } else {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    /** After this no result reaches the listener. */
    public void destroy() {
        listener = null;
    }
}
