package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.NativeAd}, a service that has
 * no ads to give: {@link #loadAd()} tells the listener {@link AdError#NO_FILL} on the main thread,
 * and the creative getters stay null, as the SDK's do before a load succeeds; unless a test has
 * handed it a creative for the next load ({@link #fillNextLoad}).
 */
public class NativeAd implements Ad {

    /** An image of the creative: its url and size. */
    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private static NativeAd nextFill;

    private AdListener listener;
    private String title;
    private String body;
    private String callToAction;
    private Image icon;
    private Image cover;

    /** Test hook: the next load (of any instance) succeeds with this creative. */
    public static void fillNextLoad(String title, String body, String callToAction, Image icon,
                                    Image cover) {
        nextFill = new NativeAd(null, null);
        nextFill.title = title;
        nextFill.body = body;
        nextFill.callToAction = callToAction;
        nextFill.icon = icon;
        nextFill.cover = cover;
    }

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAd fill = nextFill;
        nextFill = null;
        if (fill != null) {
            title = fill.title;
            body = fill.body;
            callToAction = fill.callToAction;
            icon = fill.icon;
            cover = fill.cover;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill != null) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return cover;
    }

    public String getAdSocialContext() {
        return null;
    }

    public Image getAdChoicesIcon() {
        return null;
    }

    public String getAdChoicesLinkUrl() {
        return null;
    }

    /** The stand-in logs no impressions or clicks. */
    public void registerViewForInteraction(View view) {
    }
}
