/*
 * Shows the ad currently held by the loader for AppIds.fallbackId in a full-screen, undimmed
 * dialog. onCreate inflates the layout and attaches impression and click listeners that send
 * PreResultPageEvent. It then fills the views according to the type name's prefix: a Facebook
 * media view, an AdMob content or app-install wrapper, or a cover image for any other network,
 * followed by title, body, button text and the badge. The close button and back key store a
 * reason, dismiss (which sends a close event), then report onFail to the AdDisplayCallback.
 */
package com.gallevio.ad.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alterel.common.utils.DimenUtils;
import com.cmcm.a.a.INativeAd;
import com.cmcm.a.a.AdClickListener;
import com.cmcm.a.a.ImpressionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.gallevio.ad.config.AdPlacementUtils;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.ad.log.AdLog;
import com.gallevio.ad.manager.AdDisplayCallback;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.gridlite.PreResultPageEvent;
import com.gallevio.baselib.preload.AppIds;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.cloudlib.R;

public final class FullScreenAdDialog
        extends Dialog
        implements View.OnClickListener {

    /**
     * Reason sent by dismiss: 3 for the close button and by default, and 2 for the back key. It is
     * set before dismiss is called so the event carries it.
     */
    private byte closeReason = 3;
    private Activity activity;
    private View rootView, mediaContainer;
    private ImageView adImage;
    private IconFontTextView closeButton;
    /**
     * Placeholder that stays visible until a cover image finishes loading; the Glide listeners
     * hide it on success.
     */
    IconFontTextView defaultImage;
    private FrameLayout adContainer;
    private RelativeLayout adView;
    private MediaView fbMedia;
    private com.google.android.gms.ads.formats.MediaView admobMedia;
    private TextView titleView, bodyView, ctaButton;
    private AdThirdPartyIconView thirdPartyIcon;
    private AdDisplayCallback callback;

    /**
     * Passed unchanged into the impression and click events sent for this dialog.
     */
    int scene;

    public FullScreenAdDialog(Activity act, int scene) {
        super(act);
        this.activity = act;
        this.scene = scene;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the application context and no parent; the window is sized to fill the
        // screen at the end of onCreate.
        rootView = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.dialog_full_screen_ad, null);
        closeButton = (IconFontTextView) rootView.findViewById(R.id.close);
        defaultImage = (IconFontTextView) rootView.findViewById(R.id.default_img);
        adContainer = (FrameLayout) rootView.findViewById(R.id.ad_container);
        adView = (RelativeLayout) rootView.findViewById(R.id.ad_view);
        mediaContainer = rootView.findViewById(R.id.ad_media);
        adImage = (ImageView) rootView.findViewById(R.id.ad_image);
        fbMedia = (MediaView) rootView.findViewById(R.id.ad_fb_media);
        admobMedia = (com.google.android.gms.ads.formats.MediaView) rootView.findViewById(R.id.ad_admob_install_media);
        titleView = (TextView) rootView.findViewById(R.id.ad_title);
        bodyView = (TextView) rootView.findViewById(R.id.ad_detail);
        ctaButton = (TextView) rootView.findViewById(R.id.ad_btn);
        thirdPartyIcon = (AdThirdPartyIconView) rootView.findViewById(R.id.ad_third_party_tag);

        closeButton.setOnClickListener(this);

        // Takes whatever ad the fallback loader holds at this moment; if it holds none, the layout
        // is shown with no ad content filled in.
        final INativeAd ad = AdLoaderRegistry.getInstance().getLoader(AppIds.fallbackId).getAd();
        final String adTypeName;
        String adType;
        if (rootView != null && ad != null) {
            if (ad != null) {
                adTypeName = ad.getAdTypeName();
                adType = AdPlacementUtils.getPlacementId(AppIds.fallbackId, adTypeName);
                // Impression and click each send a PreResultPageEvent, with codes 1 and 3,
                // carrying the type name, the value from AdPlacementUtils.getPlacementId and the
                // scene.
                ad.setImpressionListener(new ImpressionListener() {
                    @Override
                    public final void onLoggingImpression() {
                        PreResultPageEvent.send((byte) 1, adTypeName, adType, scene);
                    }
                });
                ad.setAdOnClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(INativeAd ad) {
                        PreResultPageEvent.send((byte) 3, adTypeName, adType, scene);
                    }
                });
            }
            // Only the part before the first underscore selects the layout branch, the same rule
            // AdThirdPartyIconView applies.
            String adTypes = ad.getAdTypeName();
            if (adTypes.contains("_")) adTypes = adTypes.substring(0, adTypes.indexOf("_"));
            if ("fb".equals(adTypes)) {
                NativeAd nativeAd = (NativeAd) ad.getAdObject();
                // black background
                mediaContainer.setBackgroundColor(Color.BLACK);
                // cover & media
                int scWidth = DimenUtils.getScreenWidth(AppContext.getAppContext());
                int wide = nativeAd.getAdCoverImage().getWidth();
                int high = nativeAd.getAdCoverImage().getHeight();
                // The media height is the cover's shorter side scaled by screen width over cover
                // width, so it never exceeds the screen width. Example: a 1200x628 cover on a
                // 1080-pixel screen gives 628*1080/1200 = 565, and a 600x900 cover gives
                // 600*1080/600 = 1080, a square.
                int type = high > wide ? wide : high;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fbMedia.getLayoutParams();
                layoutParams.width = scWidth;
                layoutParams.height = type * scWidth / wide;
                fbMedia.setLayoutParams(layoutParams);
                fbMedia.setNativeAd(nativeAd);
                fbMedia.setVisibility(View.VISIBLE);
                adImage.setVisibility(View.GONE);
                // register container
                ad.registerViewForInteraction(adContainer);
            } else if ("ab".equals(adTypes)) {
                if (ad.getAdObject() instanceof NativeContentAd) {
                    // The layout's ad view is moved out of adContainer into a NativeContentAdView,
                    // so the headline, image and call-to-action views assigned below sit inside
                    // the wrapper; the wrapper is then added to adContainer in its place.
                    adContainer.removeView(adView);
                    NativeContentAdView adView = new NativeContentAdView(AppContext.getAppContext());
                    adView.addView(this.adView);
                    adView.setHeadlineView(titleView);
                    adView.setImageView(adImage);
                    adView.setCallToActionView(ctaButton);
                    // add adView to adContainer
                    adContainer.addView(adView);
                    // cover

                    ViewGroup.LayoutParams params = adImage.getLayoutParams();
                    if (params != null) {
                        float sWith = DimenUtils.getScreenWidth(AppContext.getAppContext());
                        // 19:10 cover: on a 1080-pixel screen, 1080/19*10 = 568.4, which is
                        // truncated to 568 pixels tall.
                        params.height = (int) (sWith / 19F  * 10);
                        params.width = (int) (sWith);
                    }
                    // The cover is loaded only when the URL is non-empty, so without a URL the
                    // placeholder stays visible.
                    if (!TextUtils.isEmpty(ad.getAdCoverImageUrl())) {
                        Glide.with(adImage.getContext()).load(ad.getAdCoverImageUrl())
                                .listener(new RequestListener() {
                                    @Override
                                    public boolean onException(Exception e, Object o, Target l,
                                                     boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object o, Object o2, Target l, boolean b, boolean b2) {
                                        // Returning false lets Glide still place the image into
                                        // adImage; a failed load leaves the placeholder showing.
                                        defaultImage.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(adImage);
                    }
                    // register container
                    ad.registerViewForInteraction(adView);
                } else if (ad.getAdObject() instanceof NativeAppInstallAd) {
                    NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) ad.getAdObject();
                    adContainer.removeView(this.adView);
                    NativeAppInstallAdView adView = new NativeAppInstallAdView(AppContext.getAppContext());
                    adView.addView(this.adView);
                    adView.setHeadlineView(titleView);
                    adView.setImageView(adImage);
                    adView.setCallToActionView(ctaButton);
                    // The ratio defaults to 19:10 when the ad has no images; otherwise the first
                    // image's intrinsic size is used, with its height capped at its width.
                    // Example: a 1200x627 image on a 1080-pixel screen gives 1080/1200*627 =
                    // 564.3, so 564.
                    int wide = 19;
                    int high = 10;
                    // black background
                    mediaContainer.setBackgroundColor(Color.BLACK);
                    // cover & media
                    if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
                        high = nativeAppInstallAd.getImages().get(0).getDrawable().getIntrinsicHeight();
                        wide = nativeAppInstallAd.getImages().get(0).getDrawable().getIntrinsicWidth();
                        high = high > wide ? wide : high;
                    }
                    VideoController videoController = nativeAppInstallAd.getVideoController();
                    // The video-end callback only logs, then defers to the default behaviour.
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            AdLog.logInfo("FullScreenAdDialog", "Admob Install onVideoEnd");
                            super.onVideoEnd();
                        }
                    });
                    AdLog.logInfo("FullScreenAdDialog", "hasVideoContent :" + videoController.getAspectRatio());
                    if (videoController.hasVideoContent()) {
                        videoController.getAspectRatio();
                    }
                    ViewGroup.LayoutParams params = admobMedia.getLayoutParams();
                    if (params != null) {
                        float sWith = DimenUtils.getScreenWidth(AppContext.getAppContext());
                        // sWith is a float, so the division keeps its fraction even though the
                        // ratio values are ints.
                        params.height = (int) (sWith / wide * high);
                        params.width = (int) (sWith);
                    }
                    admobMedia.setVisibility(View.VISIBLE);
                    // For app-install ads, the AdMob media view takes the place of the cover
                    // image, which is hidden.
                    adView.setMediaView(admobMedia);
                    adImage.setVisibility(View.GONE);
                    // add adView to adContainer
                    adContainer.addView(adView);
                    // register container
                    ad.registerViewForInteraction(adView);
                }
            } else {
                // Any other network gets the 19:10 cover image from its URL and registers the
                // whole container rather than a wrapper.
                ViewGroup.LayoutParams params = adImage.getLayoutParams();
                if (params != null) {
                    float sWith = DimenUtils.getScreenWidth(AppContext.getAppContext());
                    params.height = (int) (sWith / 19F  * 10);
                    params.width = (int) (sWith);
                }
                if (!TextUtils.isEmpty(ad.getAdCoverImageUrl())) {
                    Glide.with(adImage.getContext()).load(ad.getAdCoverImageUrl())
                            .listener(new RequestListener() {
                                @Override
                                public boolean onException(Exception e, Object o, Target l,
                                                 boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object o, Object o2, Target l, boolean b, boolean b2) {
                                    defaultImage.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(adImage);
                }
                // register container
                ad.registerViewForInteraction(adContainer);
            }
            // common assets
            titleView.setText(ad.getAdTitle());
            bodyView.setText(ad.getAdBody());
            ctaButton.setText(ad.getAdCallToAction());
            thirdPartyIcon.setAd(ad);
        }
        setContentView(rootView);
        // Transparent background, no dimming behind, and -1 by -1 means MATCH_PARENT in both
        // directions, so the dialog covers the whole window.
        ColorDrawable dw = new ColorDrawable(0);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(dw);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setLayout(-1, -1);
    }

    @Override
    public final void onClick(View v) {
        // dismiss runs before onFail, so the close event is sent before the callback hears of the
        // close.
        if (v.getId() == R.id.close) {
            closeReason = 3;
            dismiss();
            if (callback != null) callback.onFail();
        }
    }

    @Override
    public final void onBackPressed() {
        // The back key takes the same path as the close button, but with reason 2.
        closeReason = 2;
        dismiss();
        if (callback != null) callback.onFail();
    }

    public final void setCallback(AdDisplayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void show() {
        // Shows only while the activity is alive; otherwise reports onFail. An exception from show
        // is printed and also reported as onFail.
        try {
            if(activity != null && !activity.isFinishing()){
                super.show();
            }else{
                if(callback != null){
                    callback.onFail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    @Override
    public final void dismiss() {
        // Each dismiss sends the close event with the current closeReason, which keeps whatever
        // value was last set and is 3 at first.
        super.dismiss();
        PreResultPageEvent.send("native", AppIds.fallbackId, closeReason);
    }
}
