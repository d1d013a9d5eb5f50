package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated internal type of Play services ads, {@code com.google.android.gms.internal.oj}
 * (its name as {@code mediation.zza} calls it): a mediated ad's video controller.
 */
public interface oj {
}
