package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/**
 * Stand-in for Play services ads' {@code com.google.android.gms.ads.mediation.customevent.CustomEventAdapter}:
 * the mediation adapter that runs an app's custom events. Its field {@code a} (the SDK's own
 * obfuscated name, as this package's relay {@code a_2} calls it) holds the banner view last loaded.
 */
public final class CustomEventAdapter implements MediationBannerAdapter {
    View a;
}
