package com.facebook.ads;

import android.content.Context;

import java.util.Collection;

/**
 * Stand-in for Facebook Audience Network's {@code com.facebook.ads.AdSettings}. The stand-in
 * serves no ads, test ads included, so test devices change nothing and no device is in test mode.
 */
public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevices(Collection<String> deviceIdHashes) {
    }

    public static boolean isTestMode(Context context) {
        return false;
    }
}
