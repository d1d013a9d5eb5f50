/*
 * Connects one loaded banner ad to its BannerAdController by taking the view-loading callbacks for
 * that ad and writing the results into the controller's shared fields. When a view arrives,
 * onViewAttached stores it as the container or ad view, adds a click handler for extension "2"
 * ads, sizes the view by show type and passes it to the controller's listener. Timeouts and failed
 * uri handling become failure codes through reportFailure. onRefresh records a "view" event, and
 * onUri turns a uri's pkg, pkg_url and link parameters into an ad opened by AdClickRouter.
 */
package com.cmcm.orion.picks.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcm.orion.picks.click.AdClickRouter;
import com.cmcm.orion.picks.impl.banner.BannerContainerView;
import com.cmcm.orion.picks.impl.banner.web.BannerAdView;
import com.cmcm.orion.picks.loader.model.AdData;

public final class AdClickHandler implements AdCallback {
    final BannerAdController controller;
    AdData ad;

    public AdClickHandler(BannerAdController banneradcontroller, AdData addata) {
        controller = banneradcontroller;
        ad = addata;
    }

    public final void onViewAttached(View view) {
        if (view != null) {
            if (view instanceof BannerContainerView) {
                controller.adContainer = (BannerContainerView) view;
            } else if (view instanceof FrameLayout) {
                FrameLayout frame = (FrameLayout) view;

                int z = 0;
                while (true) {
                    if (z >= frame.getChildCount()) {
                        break;
                    }
                    final View child = frame.getChildAt(z);
                    // Every BannerAdView child overwrites controller.adView, so when there are
                    // several such children the last one is kept.
                    if (child != null && child instanceof BannerAdView) {
                        BannerAdView bannerView = (BannerAdView) child;
                        controller.adView = bannerView;

                        if (ad != null) {
                            // Only extension "2" ads get a click listener here; the listener reads
                            // ad and its click URL at tap time, and an empty URL makes the tap do
                            // nothing.
                            boolean isNewAd = "2".equalsIgnoreCase(ad.getExtension());
                            if (isNewAd) {
                                final BannerAdView clickView = bannerView;
                                bannerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ad != null) {
                                            String link = ad.getClickUrl();
                                            if (!TextUtils.isEmpty(link)) {
                                                clickView.openLink(link);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                    z++;
                }

            }

            int showType = ad.getShowType();
            // loading is cleared whether or not a listener is set; with no listener the view is
            // neither sized nor handed on.
            controller.loading = false;
            if (controller.listener != null) {
                // A false result (show type 0, or an exception while sizing) reports code 126
                // instead of passing the view to the listener; unknown nonzero types still pass.
                boolean flag = controller.applyLayoutParams(showType, view);
                if (flag) {
                    controller.listener.onViewDetached(view);
                } else {
                    controller.reportFailure(126);
                }
            }

        }
    }

    @Override
    public final void onTimeout(int err) {
        controller.reportFailure(err);
    }

    @Override
    public final void onRefresh() {
        if (controller.listener != null && ad != null) {
            // The "view" event is tracked only while the controller has a listener and an ad is
            // set.
            AdEventReporter.trackEvent("view", ad, controller.placementId, null);
        }
    }

    @Override
    public final void onUri(Uri uri) {
        if (uri != null) {

            try {
                String pkgValue = uri.getQueryParameter("pkg");
                String pkgUrlValue = uri.getQueryParameter("pkg_url");
                String link = uri.getQueryParameter("link");
                AdData picksRobotRecommendAd = AdData.fromPkg(pkgValue);
                picksRobotRecommendAd.setAdType(512);
                picksRobotRecommendAd.setPkgUrl(pkgUrlValue);
                picksRobotRecommendAd.setLink(link);
                AdClickRouter.openAd(controller.context, controller.placementId, picksRobotRecommendAd);
            } catch (Exception e) {
                controller.reportFailure(127);
            }
        }
    }
}
