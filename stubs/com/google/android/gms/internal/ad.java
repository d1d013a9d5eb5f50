package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated internal class of Play services ads, {@code com.google.android.gms.internal.ad}
 * (its name as this tree's mediation relay calls it): {@link #a(int)} is called before each
 * custom-event callback is relayed. The stand-in has no SDK state to update there.
 */
public final class ad {

    private ad() {
    }

    public static void a(int code) {
    }
}
