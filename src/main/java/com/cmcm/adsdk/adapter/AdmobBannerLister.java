/*
 * Relays Google Mobile Ads events for one AdmobBannerAd. Load success and failure go to its
 * adapter, an open counts as a click on the ad, and close or leaving the app is only logged.
 */
package com.cmcm.adsdk.adapter;

import com.google.android.gms.ads.AdListener;
import com.gallevio.ad.log.AdLog;

class AdmobBannerLister extends AdListener {

    final AdmobBannerAd ad;


    AdmobBannerLister(AdmobBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        AdLog.logInfo(ad.adapter.TAG, "onAdLoaded " + this.ad);
        ad.adapter.notifyNativeAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLog.logInfo(ad.adapter.TAG, "onAdFailedToLoad, " + this.ad);
        // The numeric error code becomes the failure reason, so code 3 is reported as "3".
        ad.adapter.notifyNativeAdFailed("" + errorCode);
    }

    @Override
    public void onAdOpened() {
        AdLog.logInfo(ad.adapter.TAG, "onAdOpened, " + this.ad);
        // Also called by ScreenSaverContentListener when another activity starts over the screen
        // saver.
        ad.notifyNativeAdClick(ad);
    }

    @Override
    public void onAdClosed() {
        AdLog.logInfo(ad.adapter.TAG, "onAdClosed, " + this.ad);
    }

    @Override
    public void onAdLeftApplication() {
        AdLog.logInfo(ad.adapter.TAG, "onAdLeftApplication, " + this.ad);
    }
}
