package com.google.android.gms.common;

/** Stand-in for Play services' {@code com.google.android.gms.common.ConnectionResult} codes. */
public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
