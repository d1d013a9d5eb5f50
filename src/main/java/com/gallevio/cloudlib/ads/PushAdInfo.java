package com.gallevio.cloudlib.ads;

import android.net.Uri;

/**
 * One push ad, as its push delivered it: type 1 is an image ad whose image ({@code resUrl}) is
 * stored before the push is shown.
 */
public class PushAdInfo {

    final PushAdManager manager;
    public int adType;
    public String playUrl;
    public String resUrl;
    public String packageName;
    public String url;

    public PushAdInfo(PushAdManager manager) {
        this.manager = manager;
    }

    public int getType() {
        return adType;
    }

    /** The stored image's name: the last segment of {@code resUrl}. */
    public String getImageName() {
        return resUrl == null ? null : Uri.parse(resUrl).getLastPathSegment();
    }
}
