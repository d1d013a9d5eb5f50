/*
 * Shows a single image ad, either a GIF or a still bitmap read from local files, as a brand screen
 * card. It reports the card's first on-screen impression and sends taps to a detail screen or a
 * landing page. bindAd must run first: it stores the ad data, the local-path map and the
 * NativeAd2, inflates the layout and sets which click path is active. Most getters and onClick
 * read the stored ad. While the card's window is visible, ImpressionCheckRunnable polls once a
 * second until the card is actually seen. recordImpression then reports the view once and removes
 * the ad from PicksCache, which canShowAd and release also do.
 */
package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.internal.StatsTracker;
import com.cmcm.orion.picks.internal.VideoEventType;
import com.cmcm.orion.picks.loader.AdHolder;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.api.BrandScreenCardView;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.api.ScreenCardViewListener;
import com.cmcm.orion.picks.click.AdClickRouter;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.webview.PicksBrowser;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.UrlUtils;
import com.cmcm.orion.utils.internal.ClickedPackageCallback;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;

public final class ImageCardView extends BrandScreenCardView implements View.OnClickListener {
    /**
     * Position id copied from the bound ad in bindAd; it is passed with every "click" and "view"
     * event sent to AdEventReporter.
     */
    private String adKey;
    private FrameLayout imageContainer;
    /**
     * Created in the constructor, so it posts to the thread that built the view;
     * ImpressionCheckRunnable reads this field directly to repost or cancel itself.
     */
    Handler handler;
    /**
     * One shared instance, so removeCallbacks in onWindowVisibilityChanged and in the runnable
     * cancels exactly the object that was posted.
     */
    Runnable viewCheckTask = new ImpressionCheckRunnable(this);
    AdData ad;
    /**
     * Both flags start true but bindAd overwrites them: the detail path is on when the power link
     * URL is non-empty, the browser path when the landing page URL is non-empty.
     */
    private boolean clickOpensBrowser = true;
    private boolean clickOpensDetail = true;
    /**
     * Time of the last accepted click; onClick compares against it to drop taps that arrive within
     * 200 ms.
     */
    private long lastClickTime = 0;
    /**
     * When true, clicks are still tracked and forwarded, but neither the detail activity nor a
     * landing page is opened.
     */
    private boolean externalOpenLandingPage = false;
    private Context context;
    private NativeAd2 nativeAd;
    private boolean sponsoredVisible = true;
    private TextView sponsoredView;
    private TextView countDownView;
    /**
     * Maps an asset URL to a local file path; bindAd decodes the background image through it and
     * onClick hands it to the detail activity.
     */
    private HashMap<String, String> localPaths;
    /**
     * Guards recordImpression so the show callback and events fire at most once per card, even if
     * polling restarts.
     */
    private boolean impressionReported;
    private ScreenCardViewListener listener;

    public ImageCardView(Context context) {
        super(context, null, 0);
        this.context = context;
        this.handler = new Handler();
    }

    @Override
    public final String getAdName() {
        // Returns null until bindAd has stored an ad.
        if (this.ad == null) {
            return null;
        }
        return this.ad.getName();
    }

    @Override
    public final String getAdTitle() {
        // Falls back to the R.string.video_title_text resource both when no ad is bound and when
        // the title is null or empty, so callers always get displayable text.
        if (this.ad == null) {
            return getResources().getString(R.string.video_title_text);
        }
        String title = this.ad.getTitle();
        if (TextUtils.isEmpty(title)) {
            return getResources().getString(R.string.video_title_text);
        }
        return title;
    }

    @Override
    public final String getAdDescription() {
        // Uses the same fallback resource as getAdTitle when the description is missing or empty.
        if (this.ad == null) {
            return getResources().getString(R.string.video_title_text);
        }
        String description = this.ad.getDescription();
        if (TextUtils.isEmpty(description)) {
            return getResources().getString(R.string.video_title_text);
        }
        return description;
    }

    @Override
    public final String getAdButtonTxt() {
        if (this.ad == null) {
            return null;
        }
        return this.ad.getButtonText();
    }

    @Override
    public final String getAdIconUrl() {
        return null;
    }

    @Override
    public final String getBackgroundImageUrl() {
        if (this.ad == null) {
            return null;
        }
        return this.ad.getBackgroundImageUrl();
    }

    @Override
    public final Bitmap getBackgroundImageBitMap() {
        return null;
    }

    @Override
    public final int getMtType() {
        if (this.ad == null) {
            return 0;
        }
        return this.ad.getMtType();
    }

    @Override
    public final String getLandingUrl() {
        // Unlike the other getters, this one does not check ad for null, so it needs bindAd to
        // have run. The power link is preferred: with power link "" and a landing page URL set,
        // the landing page URL is returned.
        String powerlinkUrl = this.ad.getPowerLinkUrl();
        String link = this.ad.getLandingPageUrl();
        if (TextUtils.isEmpty(powerlinkUrl)) {
            return link;
        }
        return powerlinkUrl;
    }

    @Override
    public final NativeAd2 getAd() {
        return this.nativeAd;
    }

    @Override
    public final long getVideoSize() {
        return 0;
    }

    @Override
    public final long getVideoDuration() {
        return 0;
    }

    @Override
    public final boolean canShowAd() {
        // The ad is usable only if it is not expired (ads with display type 1 skip the expiry
        // check), has a media URL that passes UrlUtils.checkUrl, and the network is up. Any other
        // case falls through to the removal below and returns false.
        if (this.ad != null) {
            if (this.ad.getDisplayType() != 1 && this.ad.isExpired()) {
                return false;
            }

            if (this.ad.hasMediaUrl()) {
                String url = this.ad.getMediaUrl();
                if (UrlUtils.checkUrl(url, true, false) && NetworkUtils.isNetworkAvailable(this.context)) {
                    return true;
                }
            }
        }
        // Not usable: drop it from the cache
        if (this.ad != null) {
            // A rejected ad is removed from its position's cache so it is not offered again.
            PicksCache.getInstance(this.getContext(), this.ad.getPosId()).removeAd(this.ad);
        }
        return false;
    }

    @Override
    public final void setVerticalCardLearnMoreVisibility(boolean visibility) {

    }

    @Override
    public final void setScreenCardViewListener(ScreenCardViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Debounce: with taps at 0 ms and 150 ms the second is ignored. lastClickTime moves only
        // on accepted taps, so a tap at 250 ms is accepted.
        if (System.currentTimeMillis() - this.lastClickTime < 200) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        // When the host opens the landing page itself, the click is still reported and passed to
        // the listener; only opening the target is skipped.
        int id = v.getId();
        // Only the image container registers this listener in bindAd, so other views never reach
        // this branch.
        if (id == R.id.feed_item_image_view) {
            if (this.listener != null) {
                this.listener.onViewClick();
            }
            boolean handle = false;
            // The detail path wins when a power link exists. Setting handle stops the browser
            // branch below, so one tap reports the click only once.
            if (this.clickOpensDetail) {
                AdEventReporter.trackEvent("click", this.ad, this.adKey, "");
                VideoEventType eventType = VideoEventType.CLICK;
                StatsTracker.track();
                this.nativeAd.notifyEvent(AdEvent.CLICKED);
                if (!externalOpenLandingPage) {
                    Intent intent = new Intent(this.context, BrandScreenDetailImageActivity.class);
                    // NEW_TASK is needed because the stored context may not be an Activity, and
                    // Android requires this flag to start an activity from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The ad and file map are handed over through a static setter before
                    // startActivity, so the activity can read them when it is created.
                    BrandScreenDetailImageActivity.setAdData(ad, localPaths);
                    this.context.startActivity(intent);
                }
                handle = true;
            }
            // Reached only when there is no power link but there is a landing page URL; that URL
            // is non-empty, so the trim below has text to work on.
            if (!handle && this.clickOpensBrowser) {
                AdEventReporter.trackEvent("click", this.ad, this.adKey, "");
                VideoEventType eventType = VideoEventType.CLICK;
                StatsTracker.track();
                this.nativeAd.notifyEvent(AdEvent.CLICKED);
                if (!externalOpenLandingPage) {
                    String landingPageUrl = this.ad.getLandingPageUrl();
                    AdHolder adHolder = new AdHolder(this.getContext());
                    landingPageUrl = landingPageUrl.trim();
                    // Special URLs are handed to UrlUtils. An .apk link on an ad with mt type 8
                    // first shows a download prompt, and the callback finishes the click.
                    // Everything else opens in PicksBrowser.
                    if (UrlUtils.isSpecialUrl(landingPageUrl)) {
                        UrlUtils.openSpecialUrl(landingPageUrl, adHolder);
                    } else {
                        boolean shouldDownload = this.ad != null && this.ad.getMtType() == 8
                                && landingPageUrl.endsWith(".apk");
                        if (shouldDownload) {
                            ClickedPackageCallback.showPrompt(adHolder, new DownloadClickCallback(this, adHolder));
                        } else {
                            PicksBrowser.open(adHolder, landingPageUrl);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setExternalOpenLandingPage(boolean value) {
        this.externalOpenLandingPage = value;
    }

    /**
     * Returns false with no state changed if any argument is null. Otherwise it stores the ad,
     * signals GET_VIEW, inflates the layout, wires the click target and the click flags, and then
     * tries to build the image view. The listener must already be set for a build failure to be
     * reported.
     */
    public final boolean bindAd(AdData data, HashMap<String, String> tempFiles, NativeAd2 nativeAd) {
        if (null == data || null == tempFiles || nativeAd == null) {
            return false;
        }
        this.ad = data;
        this.nativeAd = nativeAd;
        this.localPaths = tempFiles;
        this.adKey = data.getPosId();
        Context context = this.context;
        this.nativeAd.notifyEvent(AdEvent.GET_VIEW);
        
        inflate(context, R.layout.brand_image_top_layout_s, this);
        this.imageContainer = findViewById(R.id.feed_item_image_view);
        this.imageContainer.setOnClickListener(this);
        this.sponsoredView = findViewById(R.id.sponsored_view);
        countDownView = findViewById(R.id.button_seconds);
        // The countdown view is hidden for image cards; getCountDownView still returns it so
        // callers can find it.
        countDownView.setVisibility(View.GONE);
        String landingPowerLink = this.ad.getPowerLinkUrl();
        String landingPageUrl = this.ad.getLandingPageUrl();
        this.clickOpensDetail = !TextUtils.isEmpty(landingPowerLink);
        this.clickOpensBrowser = !TextUtils.isEmpty(landingPageUrl);
        boolean built = false;
        // The background image URL is the key into tempFiles, and its extension picks the decoder:
        // "GIF" or "gif" gives an animated view, anything else is decoded as a bitmap file.
        String assetUrl = data.getBackgroundImageUrl();
        String fileExtension = DisplayUtils.getFileExtension(assetUrl);
        View view = null;
        try {
            if ("gif".equalsIgnoreCase(fileExtension)) {
                InputStream inputStream = new FileInputStream(tempFiles.get(assetUrl));
                view = DisplayUtils.createGifView(inputStream, this.getContext());
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(tempFiles.get(assetUrl));
                view = DisplayUtils.createBitmapView(bitmap, this.getContext());
            }
        } catch (Throwable e) {
            // Any failure while opening or decoding the file is caught here, leaving view null so
            // the card reports a build failure instead of throwing.
            new StringBuilder("build error: ").append(e.getMessage());
        }
        if (null != view) {
            // -1 is MATCH_PARENT for both width and height, so the image fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            this.imageContainer.addView(view, layoutParams);
            built = true;
        }
        if (!built && this.listener != null) {
            // 140 is the failure code passed to the listener when no image view could be added.
            this.listener.onViewShowFail(140);
        }

        return built;
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible starts polling right away. Any other visibility cancels pending checks
        // until the window shows again. A later re-show posts again, but impressionReported keeps
        // the impression from repeating.
        if (visibility == View.VISIBLE && handler != null) {
            handler.post(viewCheckTask);
        } else if (handler != null) {
            // Hidden or removed, the card stops its checks until its window shows again.
            handler.removeCallbacks(viewCheckTask);
        }
    }

    /**
     * Calls the listener with onViewShow(0), sends a "view" event and removes the ad from the
     * cache, then signals SHOW_SUCCESS. nativeAd is read without a null check, so this relies on a
     * successful bindAd.
     */
    protected final void recordImpression() {
        if (!this.impressionReported) {
            if (this.listener != null) {
                this.listener.onViewShow(0);
            }
            this.impressionReported = true;
            if (this.ad != null) {
                AdEventReporter.trackEvent("view", this.ad, this.adKey, "");
                PicksCache.getInstance(this.getContext(), this.ad.getPosId()).removeAd(this.ad);
            }
            VideoEventType eventType = VideoEventType.CREATIVE_IMPRESSION;
            StatsTracker.track();
            this.nativeAd.notifyEvent(AdEvent.SHOW_SUCCESS);
           
        }
    }

    @Override
    public final void release() {
        // Releasing only removes the bound ad from its position's cache; the views and the handler
        // are left as they are.
        if (this.ad != null) {
            PicksCache.getInstance(this.getContext(), this.ad.getPosId()).removeAd(this.ad);
        }
    }

    @Override
    public final void setShowMuteButton(boolean visibility) {

    }

    @Override
    public final void setShowSkipButton(boolean visibility) {

    }

    @Override
    public final void setShowCountDownView(boolean visibility) {

    }

    @Override
    public final void setShowReplayButton(boolean visibility) {

    }

    @Override
    public final void setShowLearnMoreButton(boolean visibility) {

    }

    @Override
    public final void setShowSponsoredView(boolean visibility) {
        // True keeps the view's current visibility rather than forcing it visible; false hides it
        // with GONE. Before bindAd the view is null, so only the flag is stored.
        this.sponsoredVisible = visibility;
        View view = this.sponsoredView;
        boolean isSponsoredVisiable = this.sponsoredVisible;
        if (view != null) {
            int visibilityV = view.getVisibility();
            if (isSponsoredVisiable) {
                view.setVisibility(visibilityV);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void setClickNotToFull(boolean visibility) {

    }

    @Override
    public final View getSkipView() {
        return null;
    }

    @Override
    public final View getCountDownView() {
        return countDownView;
    }

    @Override
    public final View getMuteView() {
        return null;
    }

    @Override
    public final View getReplayView() {
        return null;
    }

    @Override
    public final View getLearnMoreView() {
        return null;
    }

    @Override
    public final View getSponsoredView() {
        return this.sponsoredView;
    }

    @Override
    public final void setAutoReplay(boolean value) {

    }


    /**
     * Receives the result of the download prompt shown for .apk landing pages. Only onReceive
     * acts; every other callback is empty or returns false.
     */
    static final class DownloadClickCallback implements AdCallback {
        final ImageCardView card;
        final AdHolder holder;

        DownloadClickCallback(ImageCardView imageCardView, AdHolder adHolder) {
            this.card = imageCardView;
            this.holder = adHolder;
        }

        @Override
        public final void onReceive() {
            // Replaces the ad's click URL with its package URL before routing, so AdClickRouter
            // handles the package download rather than the landing page.
            this.card.ad.setClickUrl(this.card.ad.getPkgUrl());
            AdClickRouter
                    .handleClick(this.holder, this.card.ad.getPosId(), this.card.ad, "");
        }

        @Override
        public final void onCode(int code) {
        }

        @Override
        public final void onProgressUpdate(int timeout, int total) {
        }

        @Override
        public final void onRenderRequest(int width, int height, int type, int flags, ResourceRequest request, boolean nostore) {
        }

        @Override
        public final void onStreamReady(int width, InputStream is, String mimeType, int encoding) {
        }

        @Override
        public final void onIntent(Intent intent) {
        }

        @Override
        public final void onViewAttached(View view) {
        }

        @Override
        public final void onAdError(AdError error) {
        }

        @Override
        public final void onAdReady(AdData ad) {
        }

        @Override
        public final void onPicksLoaded(PicksResult result) {
        }

        @Override
        public final void onMaterialReady(AdMaterial material) {
        }

        @Override
        public final void onMaterialError(AdMaterial material, AdError error, int code) {
        }

        @Override
        public final void onMaterialUrl(AdMaterial material, String url) {
        }

        @Override
        public final void onException(Exception exception) {
        }

        @Override
        public final void onErrorMessage(String message) {
        }

        @Override
        public final void onUrlProgress(String url, int progress) {
        }

        @Override
        public final void onDataReady(String data, InputStream is) {
        }

        @Override
        public final void onPageLoaded(String title, String url, boolean flag) {
        }

        @Override
        public final void onUriLoaded(URI uri) {
        }

        @Override
        public final void onUriRequest(URI uri, boolean external) {
        }

        @Override
        public final void onMapReady(HashMap<String, String> param, AdMaterial material) {
        }

        @Override
        public final void onSettingsChanged(boolean flag, HttpPayload data) {
        }

        @Override
        public final boolean onJsPrompt(JsResult result) {
            return false;
        }

        @Override
        public final void onHint(String hint) {
        }

        @Override
        public final void onTimeout(int code) {
        }

        @Override
        public final void onUri(Uri uri) {
        }

        @Override
        public final void onViewDetached(View view) {
        }

        @Override
        public final void onAdClick(AdError error) {
        }

        @Override
        public final void onPicksFailed(PicksResult result) {
        }

        @Override
        public final void setMuted(boolean mute) {
        }

        @Override
        public final void onFinish() {
        }

        @Override
        public final void onRetry(int code) {
        }

        @Override
        public final void onAdDismiss(AdError error) {
        }

        @Override
        public final void setKeepMuted(boolean mute) {
        }

        @Override
        public final void onNoAd() {
        }

        @Override
        public final void onAdFailed(AdError error) {
        }

        @Override
        public final void onLoadFailed() {
        }

        @Override
        public final void onFlush() {
        }

        @Override
        public final void onTitleChanged(String title) {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onShow() {
        }

        @Override
        public final void onTitle(String title) {
        }

        @Override
        public final void onHide() {
        }

        @Override
        public final void onUrl(String url) {
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onResume() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onSkip() {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onRelease() {
        }

        @Override
        public final void onBack() {
        }

        @Override
        public final void onRefresh() {
        }

        @Override
        public final void onTrack() {
        }

        @Override
        public final boolean isVisible() {
            return false;
        }

        @Override
        public final void onExpand() {
        }

        @Override
        public final void onReload() {
        }

        @Override
        public final void onUpdate() {
        }

        @Override
        public final boolean isMuted() {
            return false;
        }

        @Override
        public final void onClose() {
        }

        @Override
        public final void onCancel() {
        }
    }

    /**
     * Polls whether the card is on screen. When it is, it records the impression and cancels any
     * pending check. Otherwise it reposts itself one second later; a card that stays off screen
     * for three seconds is checked at 0, 1, 2 and 3 seconds.
     */
    static final class ImpressionCheckRunnable implements Runnable {
        final ImageCardView card;

        ImpressionCheckRunnable(ImageCardView imageCardView) {
            this.card = imageCardView;
        }

        @Override
        public final void run() {
            // The polling stops quietly if the card has no handler.
            if (this.card.handler != null) {
                if (AdEventReporter.isAdViewVisible(this.card.getContext(), this.card)) {
                    this.card.recordImpression();
                    this.card.handler.removeCallbacks(this.card.viewCheckTask);
                } else {
                    this.card.handler.postDelayed(this, 1000);
                }
            }
        }
    }

}
