/*
 * Installed by AdmobBannerAd inside ScreenSaverActivity: when another activity starts, it reports
 * a click through the banner's listener and then unregisters the banner, which also removes this
 * listener.
 */
package com.cmcm.adsdk.adapter;

import com.gallevio.ad.log.AdLog;
import com.gallevio.baselib.common.OnActivityStartedListener;

class ScreenSaverContentListener implements OnActivityStartedListener {
    final AdmobBannerAd ad;

    ScreenSaverContentListener(AdmobBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onActivityStarted() {
        AdLog.logInfo(ad.adapter.TAG, "onActivityStarted");
        // mListener stays null if loadAd stopped before creating the AdView.
        if (ad.mListener != null) {
            ad.mListener.onAdOpened();
        }

        ad.unregisterView();
    }
}
