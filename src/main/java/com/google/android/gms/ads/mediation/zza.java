/*
 * Declares a single method, getVideoController, which returns an oj instance to callers.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.oj;

public interface zza {
    oj getVideoController();
}
