package com.cmcm.orion.picks.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view of a brand screen-card ad, which NativeAd2 builds and binds to its loaded ad: the ad's
 * texts, whether it can still be shown, which controls it shows, and the listener that hears of
 * its impression and clicks.
 */
public abstract class BrandScreenCardView extends FrameLayout {

    public BrandScreenCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getAdName();

    public abstract String getAdTitle();

    public abstract String getAdDescription();

    public abstract String getAdButtonTxt();

    public abstract String getAdIconUrl();

    public abstract String getBackgroundImageUrl();

    public abstract Bitmap getBackgroundImageBitMap();

    public abstract int getMtType();

    public abstract String getLandingUrl();

    public abstract NativeAd2 getAd();

    public abstract long getVideoSize();

    public abstract long getVideoDuration();

    /** True while the bound ad may be shown; an ad that may not is dropped from its cache. */
    public abstract boolean canShowAd();

    /** Drops the bound ad from its cache and stops the view; it is not used afterwards. */
    public abstract void release();

    public abstract void setVerticalCardLearnMoreVisibility(boolean visible);

    public abstract void setScreenCardViewListener(ScreenCardViewListener listener);

    /** True when the host opens the landing page itself: the card's clicks then open nothing. */
    public abstract void setExternalOpenLandingPage(boolean external);

    public abstract void setShowMuteButton(boolean show);

    public abstract void setShowSkipButton(boolean show);

    public abstract void setShowCountDownView(boolean show);

    public abstract void setShowReplayButton(boolean show);

    public abstract void setShowLearnMoreButton(boolean show);

    public abstract void setShowSponsoredView(boolean show);

    public abstract void setClickNotToFull(boolean notToFull);

    public abstract void setAutoReplay(boolean autoReplay);

    public abstract View getSkipView();

    public abstract View getCountDownView();

    public abstract View getMuteView();

    public abstract View getReplayView();

    public abstract View getLearnMoreView();

    public abstract View getSponsoredView();
}
