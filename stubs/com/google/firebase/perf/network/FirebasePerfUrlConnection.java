package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's {@code FirebasePerfUrlConnection} (not on this build's class
 * path): the SDK wraps a connection to time it; the stand-in measures nothing and hands the
 * connection back unchanged.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
