/*
 * Relays banner callbacks from a custom event to a MediationBannerListener, naming the
 * CustomEventAdapter given at construction as the source of each one. Only a successful load
 * changes state: the returned view is stored on that adapter before success is reported.
 */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.internal.ad;

final class a_2 implements CustomEventBannerListener {
    /**
     * Passed as the source argument of every forwarded call, and it also receives the loaded
     * banner view.
     */
    private final CustomEventAdapter a;
    private final MediationBannerListener b;

    public a_2(CustomEventAdapter customEventAdapter, MediationBannerListener mediationBannerListener) {
        this.a = customEventAdapter;
        this.b = mediationBannerListener;
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdLoaded(View view) {
        ad.a(3);
        // This is set before notifying, so a listener that reads the banner view from the adapter
        // inside onAdLoaded finds it already there.
        this.a.a = view;
        this.b.onAdLoaded(this.a);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdFailedToLoad(int i) {
        ad.a(3);
        // The error code passes through unchanged, and the adapter's stored view is left as it
        // was.
        this.b.onAdFailedToLoad(this.a, i);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdClicked() {
        ad.a(3);
        this.b.onAdClicked(this.a);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdOpened() {
        ad.a(3);
        this.b.onAdOpened(this.a);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdClosed() {
        ad.a(3);
        this.b.onAdClosed(this.a);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
    public final void onAdLeftApplication() {
        ad.a(3);
        this.b.onAdLeftApplication(this.a);
    }
}
