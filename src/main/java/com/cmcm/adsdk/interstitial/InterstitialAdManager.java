package com.cmcm.adsdk.interstitial;

import android.content.Context;
import android.view.View;

import com.cmcm.a.a.INativeAd;
import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.cmcm.adsdk.config.PosBean;
import com.gallevio.ad.config.AdPlacementUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and shows one interstitial ad of a placement. The placement's networks that give
 * interstitials ("abi": AdMob) are tried heaviest first until one fills; the callback hears the
 * load's result, then the ad's display, click and dismissal.
 */
public class InterstitialAdManager {
    /** No network gave an interstitial ad. */
    public static final int ERROR_NO_FILL = 10002;
    /** The key of AdMob's interstitial among a placement's networks. */
    static final String ADMOB_INTERSTITIAL = "abi";

    private final Context context;
    private final String placementId;
    private InterstitialAdCallBack callBack;
    // The loaded ad; InterstitialLoader.getAd reads it by this name.
    private INativeAd ad;

    public InterstitialAdManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setInterstitialCallBack(InterstitialAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        List<PosBean> beans = new ArrayList<>();
        for (PosBean bean : AdPlacementUtils.getPosBeans(placementId)) {
            if (ADMOB_INTERSTITIAL.equals(bean.getAdName())) {
                beans.add(bean);
            }
        }
        loadFrom(beans, 0);
    }

    /** Shows the loaded ad once; without one nothing happens. */
    public void showAd() {
        if (ad != null) {
            ((InterstitialAd) ad.getAdObject()).show();
        }
    }

    public void destroy() {
        ad = null;
        callBack = null;
    }

    /** The network key of the loaded ad; "" before a load. */
    public String getCacheAdType() {
        return ad == null ? "" : ad.getAdTypeName();
    }

    private void loadFrom(final List<PosBean> beans, final int index) {
        if (index >= beans.size()) {
            if (callBack != null) {
                callBack.onAdLoadFailed(ERROR_NO_FILL);
            }
            return;
        }
        final AdmobInterstitial candidate = new AdmobInterstitial(new InterstitialAd(context));
        candidate.interstitial.setAdUnitId(beans.get(index).getParameter());
        candidate.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (callBack != null) {
                    ad = candidate;
                    callBack.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadFrom(beans, index + 1);
            }

            @Override
            public void onAdOpened() {
                if (callBack != null) {
                    callBack.onAdDisplayed();
                }
            }

            // AdMob tells of a click on an interstitial as the user leaving the app.
            @Override
            public void onAdLeftApplication() {
                if (callBack != null) {
                    callBack.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (callBack != null) {
                    callBack.onAdDismissed();
                }
            }
        });
        candidate.interstitial.loadAd(new AdRequest.Builder().build());
    }

    /** A loaded AdMob interstitial: it shows itself full screen, so it binds no view. */
    private static final class AdmobInterstitial extends CMBaseNativeAd {
        final InterstitialAd interstitial;

        AdmobInterstitial(InterstitialAd interstitial) {
            this.interstitial = interstitial;
        }

        @Override
        public String getAdTypeName() {
            return ADMOB_INTERSTITIAL;
        }

        @Override
        public Object getAdObject() {
            return interstitial;
        }

        @Override
        public boolean registerViewForInteraction(View view) {
            return false;
        }

        @Override
        public void unregisterView() {
        }
    }
}
