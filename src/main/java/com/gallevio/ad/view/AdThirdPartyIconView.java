/*
 * Shows the network's privacy badge for a native ad. setAd takes the part of the ad type name
 * before the first underscore: for "mp" it loads the MoPub privacy icon with Glide, for "fb" it
 * adds a Facebook AdChoicesView, and for any other type it hides the view. setupClickHandler reads
 * the ad, type and MoPub ad that setAd stored, so it must be called after setAd.
 */
package com.gallevio.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.gallevio.baselib.common.AppContext;

import comroidapp.baselib.util.DebugLog;

public class AdThirdPartyIconView extends RelativeLayout {

    private com.cmcm.a.a.INativeAd ad;

    private StaticNativeAd nativeAd;
    private String adType;

    /**
     * Picks how setAd hides the view for other networks: GONE frees its layout space, while
     * INVISIBLE keeps it. The flag is read only when setAd runs.
     */
    private boolean goneIfNoNeed = true;

    public AdThirdPartyIconView(Context context) {
        super(context);
    }

    public AdThirdPartyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdThirdPartyIconView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAd(com.cmcm.a.a.INativeAd ad) {
        if(ad == null) {
            return;
        }
        this.ad = ad;
        String netWorkSource = ad.getAdTypeName();
        if(!TextUtils.isEmpty(netWorkSource)){
            // Example: "mp_native" gives "mp", while a name with no underscore is used whole. An
            // empty or null name leaves adType as an earlier call set it.
            if(netWorkSource.contains("_")){
                adType = netWorkSource.substring(0, netWorkSource.indexOf("_"));
            }else{
                adType = netWorkSource;
            }
        }
        // Drops any badge from an earlier ad and undoes any hiding from an earlier call before the
        // type is checked.
        removeAllViews();
        setVisibility(VISIBLE);
        // For "mp" the ad object must be a MoPub NativeAd, and for "fb" a Facebook one, or the cast throws.
        if("mp".equals(adType)){
            // Cleared first so that a MoPub ad which is not a StaticNativeAd leaves no earlier ad
            // for setupClickHandler; such an ad gets no icon, but the view stays visible.
            nativeAd = null;
            BaseNativeAd baseNativeAd = ((NativeAd) this.ad.getAdObject()).getBaseNativeAd();
            if(baseNativeAd instanceof StaticNativeAd){
                nativeAd = (StaticNativeAd)baseNativeAd;
                if(nativeAd != null){
                    String iconUrl = nativeAd.getPrivacyInformationIconImageUrl();
                    ImageView icon = new ImageView(getContext());
                    Glide.with(getContext()).load(iconUrl).into(icon);
                    addView(icon);
                }
            }
        } else if ("fb".equals(adType)) {
            com.facebook.ads.NativeAd nativeAdObject = (com.facebook.ads.NativeAd) ad.getAdObject();
            AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAdObject, true);
            addView(adChoicesView);
        }else{
            if(goneIfNoNeed){
                setVisibility(GONE);
            }else{
                setVisibility(INVISIBLE);
            }
        }
    }

    public final void setupClickHandler() {
        // The URL is read at this point, so the listener keeps using it after a later setAd unless
        // this method is called again.
        if (ad == null || !"mp".equals(adType) || nativeAd == null) return;
        final String clickThroughUrl = nativeAd.getPrivacyInformationIconClickThroughUrl();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Any failure while opening the URL is caught and logged, so a click cannot crash
                // the app.
                try {
                    new UrlHandler.Builder().withSupportedUrlActions(UrlAction.IGNORE_ABOUT_SCHEME, UrlAction.OPEN_NATIVE_BROWSER, UrlAction.OPEN_IN_APP_BROWSER, UrlAction.HANDLE_SHARE_TWEET, UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK, UrlAction.FOLLOW_DEEP_LINK).build().handleUrl(AppContext.getContext(), clickThroughUrl);
                } catch (Throwable throwable) {
                    DebugLog.error("get error at jump with mopub icon:" + throwable.toString());
                }
            }
        });
    }

    public void setGoneIfNoNeed(boolean goneIfNoNeed) {
        this.goneIfNoNeed = goneIfNoNeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
