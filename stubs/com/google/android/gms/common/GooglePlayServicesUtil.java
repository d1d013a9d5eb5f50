package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' {@code com.google.android.gms.common.GooglePlayServicesUtil}: Play
 * services are not on this device, so they are always missing.
 */
public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
