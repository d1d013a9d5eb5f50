/*
 * Shows a brand video ad card that plays a cached MP4 inside the view, starting muted, and reports
 * its playback to tracking. bindAd must run first: it stores the ad data and material, inflates
 * the layout, points the player at the cached file and creates the MediaController that most other
 * methods use. A Handler task checks on-screen visibility once a second to start or pause the
 * player. The player's state and progress callbacks update playState, videoPosition and
 * videoDuration, send quartile, pause, resume and completion events, and switch between the
 * playing controls and the cover-with-replay end screen. Clicks open a detail or full-screen
 * activity that is handed the same tracker, or toggle mute, or skip.
 */
package com.cmcm.orion.picks.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.internal.StatsTracker;
import com.cmcm.orion.picks.internal.VideoEventType;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.api.BrandScreenCardView;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.api.ScreenCardViewListener;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.impl.player.Mp4Viewer;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@TargetApi(14)
public final class BrandScreenVideoCardView extends BrandScreenCardView
        implements View.OnClickListener, AdCallback {
    public static String TAG = "BrandScreenCardAd";
    private Context context;
    AdMaterial adModel;
    AdData ad;
    private NativeAd2 adInfo;
    private HashMap<String, String> extras;
    private Mp4Viewer videoPlayer;
    private ImageView coverImage;
    private ImageButton muteButton;
    private TextView skipButton;
    private ImageView replayButton;
    private RelativeLayout replayLayout;
    private TextView learnMoreText;
    private TextView sponsoredText;
    private TextView countDownText;

    /**静音*/
    private boolean muted;

    private ScreenCardViewListener screenCardListener;

    private WeakReference<Bitmap> coverBitmapRef;
    /**
     * Holds the last state passed to onRetry, and -1 before the first callback. State 3 counts as
     * playing (see isPlaying), state 5 is handled as completion in onRetry, and updatePlayback
     * compares against 3, 4 and 6.
     */
    private int playState = -1;

    /**
     * bindAd sets this from the ad's own landing page and hasLearnMoreUrl from the material's
     * landing URL. Together they decide the learn-more label, whether learn-more appears on the
     * end screen, and which click path runs.
     */
    private boolean hasLandingPage = true;
    private boolean hasLearnMoreUrl = true;
    MediaController tracker;
    /**
     * Each show flag goes through setViewVisibility, so a false flag keeps its view GONE whatever
     * the playback state; a true flag lets the state pick VISIBLE or GONE.
     */
    private boolean showMuteButton = false;
    private boolean showSkipButton = false;
    private boolean showReplayButton = true;
    private boolean showLearnMoreButton = true;
    private boolean showSponsoredView = true;
    private boolean showCountDown = true;
    /**播放完成后是否重新播放*/
    private boolean autoReplay = false;

    /**
     * Makes sure the SKIP tracking event is sent at most once, however many times skip is tapped.
     */
    private boolean skipped = false;
    /**是否外部处理landingPage*/
    private boolean externalLandingPage = false;
    /**
     * The first time the player enters state 3 it counts the impression; every later entry into
     * state 3 is treated as a resume and seeks back to videoPosition.
     */
    private boolean impressionSent = false;

    /**
     * Both values are in milliseconds, as the division by 1000 for the seconds countdown shows.
     * onProgressUpdate only lets videoPosition move forward, and the paths that reset the tracker
     * also set it back to 0.
     */
    private  int videoPosition;
    private  int videoDuration;

    /**
     * Holds the last focus state, so that a visibility change does not start polling while the
     * window has no focus.
     */
    private boolean windowFocused = true;

    /** 视频是否在屏幕上 */
    volatile boolean visibleOnScreen = true;

    /**
     * The Handler is bound to the constructing thread's looper, so progressTask runs on that
     * thread. It is assigned here and never cleared, so the null checks on handler elsewhere
     * always pass.
     */
    public BrandScreenVideoCardView(Context context) {
        super(context, null, 0);
        this.context = context;
        handler = new Handler();
    }

    @Override
    public String getAdName() {
        if (adModel != null) {
            return adModel.getAdData().getName();
        }
        return null;
    }

    @Override
    public String getAdTitle() {
        String title = getResources().getString(R.string.video_title_text);
        if (adModel != null) {
            String temp = adModel.getTitle();
            if (!TextUtils.isEmpty(temp)) {
                title = temp;
            }
        }
        return title;
    }

    @Override
    public String getAdDescription() {
        String description = getResources().getString(R.string.video_des_text);
        if (adModel != null) {
            String temp = adModel.getDescription();
            if (!TextUtils.isEmpty(temp)) {
                description = temp;
            }
        }
        return description;
    }

    @Override
    public String getAdButtonTxt() {
        if (adModel != null) {
            return adModel.getButtonText();
        }
        return null;
    }

    @Override
    public String getAdIconUrl() {
        if (adModel != null) {
            return adModel.getIconUrl();
        }
        return null;
    }

    @Override
    public String getBackgroundImageUrl() {
        if (adModel != null) {
            return adModel.getBackgroundImageUrl();
        }
        return null;
    }

    @Override
    public Bitmap getBackgroundImageBitMap() {
        // Decodes the file again on every call. The result is null until bindAd has stored a path
        // from the extras, and it stays null if the extras had none.
        return backgroundImagePath != null ? BitmapFactory.decodeFile(backgroundImagePath) : null;
    }

    @Override
    public int getMtType() {
        return ad != null ? ad.getMtType() : 0;
    }

    @Override
    public String getLandingUrl() {
        // Requires bindAd to have run, because both ad and adModel are used without checks. The
        // ad's own landing page wins; for example, an empty ad page with a material URL returns
        // the material URL.
        String adLandingPage = ad.getLandingPage();
        String landingUrl = adModel.getLandingUrl();
        return TextUtils.isEmpty(adLandingPage) ? landingUrl : adLandingPage;
    }

    @Override
    public NativeAd2 getAd() {
        return adInfo;
    }

    @Override
    public long getVideoSize() {
        return adModel != null ? adModel.getVideoSize() : 0;
    }

    @Override
    public long getVideoDuration() {
        // Clamps to 0, so callers never see a negative duration, including before the first
        // progress update.
        return videoDuration > 0 ? videoDuration : 0;
    }

    @Override
    public boolean canShowAd() {
        // Showing needs all four checks to pass: material valid, media file cached, network
        // available, and the current time inside the ad's time range.
        if (adModel != null) {
            boolean isStEtValid = TimeUtils.isValid(ad.getTimeRange(), true, false);
            boolean modelValid = adModel.isValid();
            boolean fileExists = AdCacheStore.isCached(adModel.getMediaPath(context));
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);

            new StringBuilder("vast:canShow: model valid:")
                    .append(modelValid)
                    .append(", media file exist:")
                    .append(fileExists).append(",")
                    .append("network available:")
                    .append(networkAvailable).append(", st et valid:")
                    .append(isStEtValid);
            String issue = "Ad Expired = " + modelValid + "File Exist ="
                    + fileExists + "Network Available =" + networkAvailable;
            // This detail event is sent on every call, whether or not the checks pass.
            reportError(AdEvent.CREATE_VIEW_DETAIL_INFO, AdError.UNKNOWN_ERROR
                    .withMessage(issue));
            if (modelValid && fileExists && networkAvailable
                    && isStEtValid) {
                return true;
            }
        }

        // Reached on any failure, including an unbound view. The ad is taken out of its position's
        // PicksCache.
        if (ad != null) {
            PicksCache.getInstance(getContext(), ad.getPosId())
                    .removeAd(ad);
        }
        return false;
    }

    private String backgroundImagePath;

    /**
     * Binds the ad to the view and builds the UI. It returns true only when all four arguments are
     * non-null and the material yields a media file. On success the player is set to the cached
     * file, muted, with the tracker created and the cover and control visibility applied. With a
     * null argument nothing is inflated. With no media file the views are inflated but no video
     * path or tracker is set up.
     */
    public boolean bindAd(AdData ad, HashMap<String, String> extras,
                          AdMaterial adModel, NativeAd2 nativeAd) {
        boolean result = false;
        if (ad != null && extras != null && adModel != null
                && nativeAd != null) {
            this.ad = ad;
            adInfo = nativeAd;
            this.extras = extras;
            this.adModel = adModel;
            Context context = this.context;
            reportError(AdEvent.GET_VIEW, null);
            View.inflate(context, R.layout.brand_video_top_layout_s, this);
            videoPlayer = (Mp4Viewer) findViewById(R.id.mp4_viewer);
            videoPlayer.setOnClickListener(this);
            muteButton = (ImageButton) findViewById(R.id.button_mute_unmute);
            muteButton.setOnClickListener(this);

            skipButton = (TextView) findViewById(R.id.button_skip);
            skipButton.setVisibility(VISIBLE);
            skipButton.setOnClickListener(this);

            replayLayout = (RelativeLayout) findViewById(R.id.brand_replay_layout);
            replayButton = (ImageView) findViewById(R.id.brand_replay_button);
            replayButton.setOnClickListener(this);

            learnMoreText = (TextView) findViewById(R.id.button_learn_more);
            learnMoreText.setOnClickListener(this);

            sponsoredText = (TextView) findViewById(R.id.sponsored_view);
            countDownText = (TextView) findViewById(R.id.button_seconds);
            coverImage = (ImageView) findViewById(R.id.iv_cover_image);
            videoPlayer.setLooping(false);
            // A player error is reported twice: as error 405 through MediaController and as a
            // playback-error event carrying the player's "what" code as text.
            videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    MediaController.reportError(BrandScreenVideoCardView.this.adModel, 405);
                    reportError(AdEvent.MEDIA_PLAYBACK_ERROR, AdError.UNKNOWN_ERROR.withMessage(String.valueOf(what)));
                    return false;
                }
            });
            videoPlayer.setParentView(this);

            String adLandingPage = this.ad.getLandingPage();
            String landingUrl = adModel.getLandingUrl();
            hasLandingPage = !TextUtils.isEmpty(adLandingPage);
            hasLearnMoreUrl = !TextUtils.isEmpty(landingUrl);
            String actionText = adModel.getButtonText();
            // The button text is set only when some landing URL exists. An empty button text falls
            // back to the localized string, and if that lookup throws, the literal set just before
            // stays.
            if (hasLandingPage || hasLearnMoreUrl) {
                if (TextUtils.isEmpty(actionText)) {
                    actionText = "LEARN MORE";
                    try {
                        actionText = getContext().getString(R.string.brand_learn_more_text);
                    } catch (Exception e) {
                    }
                }
                learnMoreText.setText(actionText);
            }
            MediaFile mp4File = adModel.getMediaFile(context);
            if (mp4File != null) {
                String mediaPath = AdCacheStore.getCachedPath(mp4File.getUrl());
                videoPlayer.setVideoPath(mediaPath);
                videoPlayer.setDuration((int) adModel.getDuration());
                // Playback always starts muted. The muted flag must match the real volume, because
                // mute and unmute do nothing when the flag already says the target state.
                muted = true;

                videoPlayer.setVolume(0.0F, 0.0F);
                videoPlayer.setStateCallback((AdCallback) this);
                videoPlayer.setProgressCallback((AdCallback) this);
                // Looping follows autoReplay as it is at bind time. setAutoReplay only stores the
                // flag, so changing it later does not change looping here, though onRetry reads
                // the new value at completion.
                videoPlayer.setLooping(autoReplay);

                tracker = new MediaController(adModel);
                tracker.setCallback(this);

                // The label rounds up by one second. For example, a duration of 15000 gives 15,
                // shown as "16s", and 15500 also shows "16s".
                int countdown = (int) (adModel.getDuration() / 1000);
                String secs = String.format(Locale.getDefault(), "%ds", countdown + 1);
                countDownText.setText(secs);

                backgroundImagePath = extras.get("key_video_background_bitmap");
                Bitmap coverBitmap = null;
                // The cover comes from the extras URL when one is given. Otherwise it is decoded
                // from the cached media path, and the weak reference lets a still-reachable bitmap
                // be reused instead of decoded again.
                String url = extras.get("key_video_cover_bitmap");
                if (!TextUtils.isEmpty(url)) {
                    coverBitmap = DisplayUtils.decodeBitmap(url);
                } else {
                    if (this.adModel != null) {
                        String mediaPathTemp = this.adModel
                                .getMediaPath(this.context);
                        String cachePath = AdCacheStore
                                .getCachedPath(mediaPathTemp);
                        // coverBitmapRef is only cleared in release, so a rebind on the same view
                        // may find the earlier bitmap here.
                        if (coverBitmapRef != null) {
                            coverBitmap = coverBitmapRef.get();
                            if (coverBitmap == null) {
                                coverBitmap = DisplayUtils
                                        .decodeBitmapFile(cachePath);
                                coverBitmapRef = new WeakReference<Bitmap>(
                                        coverBitmap);
                            }
                        } else {
                            coverBitmap = DisplayUtils
                                    .decodeBitmapFile(cachePath);
                            coverBitmapRef = new WeakReference<Bitmap>(
                                    coverBitmap);
                        }
                    }
                }
                if (coverBitmap != null) {
                    coverImage.setImageBitmap(coverBitmap);
                }
                // Starting layout: mute and skip stay GONE unless their setters enabled them, and
                // learn-more and replay are GONE until the end screen shows them.
                setViewVisibility(muteButton, showMuteButton, VISIBLE);
                setViewVisibility(skipButton, showSkipButton, VISIBLE);
                setViewVisibility(learnMoreText, showLearnMoreButton, GONE);
                setViewVisibility(replayLayout, showReplayButton, GONE);
                setViewVisibility(sponsoredText, showSponsoredView, VISIBLE);
                setViewVisibility(countDownText, showCountDown, VISIBLE);
                result = true;
            } else {
                // Without a media file the method returns false and the player has no path or
                // tracker, so the methods that use the tracker cannot run on this view.
                MediaController.reportError(this.adModel, 403);
            }
        }
        return result;
    }

    /**
     * Returns quietly for a null view, because the views exist only after bindAd. When the flag is
     * false the view is forced GONE and the requested visibility is ignored.
     */
    private static void setViewVisibility(View view, boolean isVisibile,
                                          int visibility) {
        if (view != null) {
            view.setVisibility(isVisibile ? visibility : GONE);
        }
    }

    @Override
    public void setScreenCardViewListener(
            ScreenCardViewListener screenCardListener) {
        this.screenCardListener = screenCardListener;
    }

    /**
     * true gives the end screen: replay shown, learn-more shown only if a landing URL exists,
     * countdown hidden and cleared, and cover image over the video. false gives the playing
     * layout, hiding the cover and end-screen buttons.
     */
    private void updateControls(boolean isPlayBtnVisibile) {
        if (isPlayBtnVisibile) {
            setViewVisibility(muteButton, showMuteButton, GONE);
            setViewVisibility(replayLayout, showReplayButton, VISIBLE);
            if (hasLandingPage || hasLearnMoreUrl) {
                setViewVisibility(learnMoreText, showLearnMoreButton, VISIBLE);
            }
            setViewVisibility(countDownText, showCountDown, GONE);
            countDownText.setText("");
            coverImage.setVisibility(VISIBLE);
        } else {
            setViewVisibility(muteButton, showMuteButton, VISIBLE);
            setViewVisibility(replayLayout, showReplayButton, GONE);
            setViewVisibility(learnMoreText, showLearnMoreButton, GONE);
            setViewVisibility(countDownText, showCountDown, VISIBLE);
            coverImage.setVisibility(GONE);

        }
    }

    private boolean startReported;

    Handler handler;

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowFocused = hasWindowFocus;
        if (handler != null) {
            // On gaining focus while the tracker is not running, polling starts. Otherwise a
            // running tracker is stopped and the cover shown. In both of those other cases polling
            // is removed and the player paused.
            if (hasWindowFocus
                    && !tracker.isRunning()) {
                handler.post(progressTask);
            } else {
                if (tracker.isRunning()) {
                    if (videoPlayer != null) {
                        videoPlayer.stop();
                    }
                    resetToCover();
                }
                handler.removeCallbacks(progressTask);
                updatePlayback(false);
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only a change to VISIBLE is handled. A running tracker is stopped and the cover shown;
        // if the tracker is not running, polling restarts but only while the window has focus.
        if (visibility == VISIBLE) {
            if (tracker.isRunning()) {
                if (videoPlayer != null) {
                    videoPlayer.stop();
                }
                resetToCover();
                if (handler != null) {
                    handler.removeCallbacks(progressTask);
                }
            } else if (handler != null
                    && !tracker.isRunning()
                    && windowFocused) {
                handler.post(progressTask);
            }
        }
    }



    /**
     * Polls while the tracker is not running: it records whether the view is on screen, then
     * starts or pauses playback to match. It reposts itself every 1000 ms; once the tracker
     * reports running it returns without reposting, so polling ends until something posts it
     * again.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!tracker.isRunning()) {
                boolean isOnScreen = AdEventReporter.isAdViewVisible(
                        getContext(), BrandScreenVideoCardView.this);
                visibleOnScreen = isOnScreen;
                updatePlayback(isOnScreen);
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Before bindAd has finished, it reports show failure 141 to the listener and does nothing
     * else. When visible it starts the player unless it is already playing or the tracker is
     * completed. When hidden it pauses unless the last state is 4 or 6.
     */
    private void updatePlayback(boolean visible) {
        if (context == null || adModel == null || tracker == null) {
            if (screenCardListener != null) {
                screenCardListener
                        .onViewShowFail(141);
            }
            return;
        }
        if (visible) {
            if (playState != 3
                    && !tracker.isCompleted()) {
                videoPlayer.start();
            }
        } else {
            if (playState != 4
                    && playState != 6) {
                videoPlayer.pause();
            }
        }
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Debounces taps: a tap within 200 ms of the previous one is dropped. For example, taps at
        // 1000 and 1150 ms count once; a tap at 1250 would count again.
        if ((System.currentTimeMillis() - lastClickTime) < 200) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        int id = v.getId();
        // When landing pages are handled outside the view, taps on the video are ignored.
        // Otherwise the listener hears the click, and only during playback does the tap open the
        // detail page or, when there is no landing page, full screen.
        if (id == R.id.mp4_viewer && !externalLandingPage) {
            if (screenCardListener != null) {
                screenCardListener.onViewClick();
            }
            if (isPlaying() && !openDetailPage()) {
                openFullScreen();
            }
        } else if (id == R.id.brand_replay_button) {
            if (screenCardListener != null) {
                screenCardListener.onViewClick();
            }
            if (!openDetailPage()) {
                openFullScreen();
            }
        } else if (id == R.id.button_learn_more && !externalLandingPage) {
            // This path runs only when the ad has no landing page of its own but the material has
            // a learn-more URL. It pauses the video and reports the click with the full duration
            // as both duration and position before opening the landing page through the tracker.
            if (!openDetailPage() && hasLearnMoreUrl) {
                updatePlayback(false);
                reportError(AdEvent.CLICKED, null);
                tracker.reportEvent(TrackingEvent.CLICK_TRACKING,
                        tracker.getDuration(),
                        tracker.getDuration());
                if (!externalLandingPage) {
                    tracker.openLandingPage(getContext());
                }
            }
        } else if (id == R.id.button_mute_unmute) {
            // Mute toggling works only in the playing state; taps at other times are ignored.
            if (isPlaying()) {
                boolean muted2 = muted;
                if (muted2) {
                    unmute();
                } else {
                    mute();
                }
            }
        } else if (id == R.id.button_skip) {
            // Skip does nothing without a listener. With one, polling stops and the video pauses
            // before the single SKIP event is sent with the current position.
            if (screenCardListener != null) {
                screenCardListener.onSkipClick();
                handler.removeCallbacks(progressTask);
                updatePlayback(false);
                if (!skipped) {
                    tracker.reportEvent(TrackingEvent.SKIP, videoDuration,
                            videoPosition);
                    skipped = true;
                }
            }
        }
    }

    private boolean isPlaying() {
        return playState == 3;
    }

    @Override
    public void onStart() {
        // Only acts while playing and with the mute button enabled. It mutes when the screen width
        // divided by height comes out as 0, and otherwise unmutes.
        boolean playing = isPlaying();
        if (playing && showMuteButton) {
            float videoRatio = DisplayUtils
                    .getScreenWidth(getContext())
                    / DisplayUtils.getScreenHeight(getContext());
            if (videoRatio == 0)
                mute();
            else
                unmute();
        }
    }

    /**
     * Only acts when not already muted. It sets the volume to zero, shows the volume-off icon, and
     * sends MUTE with the current position.
     */
    private void mute() {
        if (!muted) {
            videoPlayer.setVolume(0.0F, 0.0F);
            muted = true;
            muteButton.setImageResource(R.drawable.brand_volume_off);
            tracker.reportEvent(TrackingEvent.MUTE, videoDuration,
                    videoPosition);
            VideoEventType event = VideoEventType.MUTE;
            StatsTracker.track();
        }
    }

    private void unmute() {
        float videoRatio;
        // When already unmuted, the volume is still set again to the width-to-height quotient,
        // with no event.
        if (!muted) {
            videoRatio = DisplayUtils
                    .getScreenWidth(getContext())
                    / DisplayUtils.getScreenHeight(getContext());
            videoPlayer.setVolume(videoRatio, videoRatio);
        } else {
            videoRatio = DisplayUtils
                    .getScreenWidth(getContext())
                    / DisplayUtils.getScreenHeight(getContext());
            videoPlayer.setVolume(videoRatio, videoRatio);
            // muted stays true when the quotient is 0 or below; the icon, UNMUTE event and stats
            // are then skipped even though setVolume was called.
            muted = videoRatio <= 0;
            if (!muted) {
                muteButton.setImageResource(R.drawable.brand_volume_on);
                tracker.reportEvent(TrackingEvent.UNMUTE,
                        videoDuration, videoPosition);
                VideoEventType event = VideoEventType.UNMUTE;
                StatsTracker.track();
            }
        }
    }

    @Override
    public void setExternalOpenLandingPage(boolean isHandleLandingPage) {
        externalLandingPage = isHandleLandingPage;
    }

    /**
     * Returns false and does nothing when the ad has no landing page. Otherwise a running tracker
     * is reset to the start, the video is paused, the click is reported, and the detail activity
     * starts unless the host opens landing pages itself. It returns true in both of those cases.
     */
    private boolean openDetailPage() {
        if (hasLandingPage) {
            if (tracker.isRunning()) {
                videoPosition = 0;
                tracker.reset();
                tracker.updateState(false, tracker.getDuration());
            }
            updatePlayback(false);
            reportError(AdEvent.CLICKED, null);
            AdEventReporter.trackEvent(
                    "click", ad,
                    ad.getPosId(), "");
            if (!externalLandingPage) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(8388608);
                intent.addFlags(4194304);
                intent.setClass(context, BrandScreenDetailVideoActivity.class);

                // The ad, extras and shared tracker go to the activity through a static setter
                // before it starts, so the detail screen continues on the same tracker.
                BrandScreenDetailVideoActivity.setData(ad, extras,
                        tracker);

                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**点击进去全屏播放*/
    private boolean clickToFullScreen = true;

    /**
     * A running tracker is reset first, so videoPosition is 0 when FULL_SCREEN is reported. It
     * always returns true, which is why callers stop after it.
     */
    private boolean openFullScreen() {
        if (tracker.isRunning()) {
            videoPosition = 0;
            tracker.reset();
            tracker.updateState(false, tracker.getDuration());
        }
        // With clickToFullScreen the card hands the shared tracker to the full-screen activity.
        // Without it the video restarts inline, but only when not already playing, and polling
        // starts again.
        if (clickToFullScreen) {
            Context context = getContext();
            if (context != null) {
                tracker.reportEvent(TrackingEvent.FULL_SCREEN,
                        tracker.getDuration(), videoPosition);
                Intent intent = new Intent(context,
                        BrandScreenCardVideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BrandScreenCardVideoActivity.setData(ad, extras, tracker,
                        true);

                context.startActivity(intent);
            }

        } else {
            if (!isPlaying()) {
                videoPlayer.reset();
                updatePlayback(true);
                if (handler != null) {
                    handler.post(progressTask);
                }
            }
        }
        return true;
    }

    /**
     * Receives player state changes. State 3 switches to the playing controls and either counts
     * the first impression or resumes. A move from playing into states 0, 4, 6, 7 or 8 mid-video
     * sends PAUSE. State 5 either rewinds for auto-replay or shows the end screen.
     */
    @Override
    public void onRetry(int state) {
        if (state == 3) {
            if (!tracker.isRunning()) {
                updateControls(false);
            }

            // Takes the tracker's saved position, so a player that was stopped or handed to
            // another screen resumes where tracking left off.
            videoPosition = tracker.getPosition();
            if (!impressionSent) {
                impressionSent = true;
                reportError(AdEvent.SHOW_SUCCESS, null);
                // Removing the ad from the cache and notifying the material of the impression run
                // off this thread through AsyncUtils.
                AsyncUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (ad != null) {
                            PicksCache.getInstance(getContext(),
                                    ad.getPosId()).removeAd(ad);
                        }
                        adModel.notifyImpression();
                    }
                });
                VideoEventType impressionEvent = VideoEventType.CREATIVE_IMPRESSION;
                StatsTracker.track();
                VideoEventType startEvent = VideoEventType.START;
                StatsTracker.track();
            } else {
                // A resume seeks only to a position strictly inside the video. For example, 0 or a
                // position equal to the duration does not seek. RESUME is only reported while the
                // last poll found the view on screen.
                if (videoPosition > 0 // 已播放
                        && videoPosition < videoDuration // 未播放完
                        ) {
                    if (visibleOnScreen) {
                        tracker.reportEvent(TrackingEvent.RESUME,
                                videoDuration, videoPosition);
                    }
                    videoPlayer.seekTo(videoPosition);
                }
            }
        }
        if (playState == 3
                && (state == 0
                || state == 8
                || state == 4
                || state == 7
                || state == 6)) {
            // PAUSE is sent only for a real mid-video stop: position above 0, not at the end, and
            // tracker not running.
            if (videoDuration != videoPosition && videoPosition > 0
                    && !tracker.isRunning()) {
                tracker.reportEvent(TrackingEvent.PAUSE, videoDuration,
                        videoPosition);
            }
        }

        if (state == 5) {

            // If completion arrives after progress but the midpoint was never recorded, the
            // listener hears show failure 148.
            if (videoPosition > 0 && !midpointReported
                    && screenCardListener != null) {
                screenCardListener
                        .onViewShowFail(148);
            }
            tracker.updateState(true, videoDuration);
            // With auto-replay the tracker goes back to position 0 and polling keeps running.
            // Without it the tracker is pinned at the full duration, the player stops, the cover
            // shows and polling ends.
            if (autoReplay) {
                videoPosition = 0;
                tracker.reset();
                tracker.updateState(false, tracker.getDuration());
            } else {
                tracker.setPosition(videoDuration);
                videoPlayer.stop();
                resetToCover();
                if (handler != null) {
                    handler.removeCallbacks(progressTask);
                }
            }
            VideoEventType event = VideoEventType.COMPLETE;
            StatsTracker.track();
        }

        // Assigned last, so the checks above compare against the previous state; moving this line
        // up would break the pause detection.
        playState = state;
    }

    /**
     * Marks the tracker with the current duration before switching to the end-screen controls.
     */
    private void resetToCover() {
        tracker.updateState(true, videoDuration);
        updateControls(true);
    }

    /**
     * Each flag lets its StatsTracker call happen once per bind, while the tracker event for the
     * same band is sent on every update inside it.
     */
    private boolean firstQuartileReported;
    private boolean midpointReported;
    private boolean thirdQuartileReported;

    /**
     * Always records the reported duration, then accepts the position only when it passes the
     * filter. Accepted positions update the tracker, quartile events, the one-time start handling,
     * progress reporting and the countdown label.
     */
    @Override
    public void onProgressUpdate(int duration, int position) {
        videoDuration = duration;
        // 忽略倒退的进度；首个进度需不超过500ms
        if ((videoPosition == 0 || position >= videoPosition)
                && (videoPosition != 0 || position <= 500)) {
            // Filter example: with videoPosition at 0, position 300 is accepted and 800 rejected.
            // With videoPosition at 4000, position 3900 is rejected and 4100 accepted.
            videoPosition = position;
            tracker.setPosition(videoPosition);
            tracker.setDuration(videoDuration);
            if (position > 0) {
                if (videoDuration > 0 && position > 0) {
                    // The two divisions by 1000 cancel out, so this is position over duration. For
                    // example, 7500 of 30000 gives 0.25, which is the first quartile. The tracker
                    // event is sent on every update inside a band; StatsTracker is told once per
                    // band through the flags.
                    float progressPercent = ((float) position * 1.0F / 1000.0F)
                            / ((float) videoDuration * 1.0F / 1000.0F);
                    if (progressPercent >= 0.25f && progressPercent < 0.5f) {
                        tracker.reportEvent(TrackingEvent.FIRSTQUARTILE,
                                videoDuration, position);
                        if (!firstQuartileReported) {
                            VideoEventType event = VideoEventType.FIRST_QUARTILE;
                            StatsTracker.track();
                            firstQuartileReported = true;
                        }
                    } else if (progressPercent >= 0.5f
                            && progressPercent < 0.75f) {
                        tracker.reportEvent(TrackingEvent.MIDPOINT,
                                videoDuration, position);
                        if (!midpointReported) {
                            VideoEventType event = VideoEventType.MIDPOINT;
                            StatsTracker.track();
                            midpointReported = true;
                        }
                    } else if (progressPercent >= 0.75f
                            && progressPercent <= 1f) {
                        tracker.reportEvent(TrackingEvent.THIRDQUARTILE,
                                videoDuration, position);
                        if (!thirdQuartileReported) {
                            VideoEventType event = VideoEventType.THIRD_QUARTILE;
                            StatsTracker.track();
                            thirdQuartileReported = true;
                        }
                    }
                }
                // The first accepted position above 0 sends CREATE_VIEW at position 0, records the
                // starting duration, and removes the material's cache entry keyed by its prefix
                // plus the position id.
                if (!startReported) {
                    startReported = true;

                    tracker.reportEvent(TrackingEvent.CREATE_VIEW,
                            videoDuration, 0L);
                    tracker.setStartDuration(videoDuration);
                    VideoEventType event = VideoEventType.VIDEO_VIEW;
                    StatsTracker.track();
                    if (adModel != null) {
                        String cacheKey = adModel.getKeyPrefix() + ad.getPosId();
                        String key = AdEventReporter.md5Hex(cacheKey);
                        new StringBuilder("vast:remove model,the key = ")
                                .append(key);
                        AdCacheStore.remove(cacheKey);
                    }
                }

                // Progress goes to the tracker only while the last state is 3 or 5.
                if (playState == 3
                        || playState == 5) {
                    tracker.updateProgress(videoDuration, videoPosition);
                }

                if (position != 0) {
                    // Seconds left round up unless the video is exactly at its end. For example,
                    // duration 30000 at 7500 gives 22, shown as "23s", and 30000 at 30000 shows
                    // "0s".
                    int totalTime = (duration - position) / 1000;
                    if (duration != position) {
                        totalTime++;
                    }
                    String secs = String.format(Locale.getDefault(), "%ds", totalTime);
                    countDownText.setText(secs);
                }
            }
        }
    }

    @Override
    public void release() {
        if (ad != null) {
            PicksCache.getInstance(getContext(), ad.getPosId()).removeAd(ad);
        }
        if (videoPlayer != null) {
            videoPlayer.reset();
            videoPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacks(progressTask);
        }
        coverBitmapRef = null;
    }

    /**
     * Sends each event to AdEventReporter and AdReporter. The cache flags and the position id are
     * added only once the tracker exists and has cache info, so events before that carry an empty
     * position id and no extras. The error code is 0 when no error is given.
     */
    private void reportError(AdEvent eventType, AdError exception2) {
        Map<String, String> extra = null;
        String posId = "";

        String source = "vav";

        if (tracker != null && tracker.getCacheInfo() != null) {
            extra = new HashMap<String, String>();
            extra.put("xml_cached",
                    tracker.getCacheInfo().isXmlCached() + "");
            extra.put("video_cached",
                    tracker.getCacheInfo().isVideoCached() + "");
            extra.put("from_vast_view", "1");
            AdData addata = adModel.getAdData();
            if (addata != null) {
                posId = addata.getPosId();
            }
        }
        AdEventReporter.reportAdEvent(eventType, ad, posId,
                exception2 != null ? exception2.getErrorCode() : 0, 0L, extra);
        AdReporter.report(eventType, posId, source,
                0L, exception2, extra);
    }

    @Override
    public void onHide() {
        if (screenCardListener != null) {
            screenCardListener.onVideoComplete();
        }
    }

    @Override
    public void onShow() {
        if (screenCardListener != null) {
            screenCardListener.onLearnMoreClick();
        }
    }

    @Override
    public void onDestroy() {
        if (screenCardListener != null) {
            screenCardListener.onViewShow(videoDuration);
        }
    }

    @Override
    public void setShowMuteButton(boolean showMuteButton) {
        // Mute, skip, countdown and sponsored setters apply at once to views that already exist.
        // Before bindAd the flag is only stored, because the views are still null.
        this.showMuteButton = showMuteButton;
        setViewVisibility(muteButton, this.showMuteButton, VISIBLE);
    }

    @Override
    public void setShowSkipButton(boolean showSkipButton) {
        this.showSkipButton = showSkipButton;
        setViewVisibility(skipButton, this.showSkipButton, VISIBLE);
    }

    @Override
    public void setShowCountDownView(boolean showCountDown) {
        this.showCountDown = showCountDown;
        setViewVisibility(countDownText, this.showCountDown, VISIBLE);
    }

    @Override
    public void setShowReplayButton(boolean showReplayButton) {
        // The replay and learn-more flags are only stored; they take effect the next time bindAd
        // or updateControls sets visibility.
        this.showReplayButton = showReplayButton;
    }

    @Override
    public void setShowLearnMoreButton(boolean showLearnMoreButton) {
        this.showLearnMoreButton = showLearnMoreButton;
    }

    @Override
    public void setShowSponsoredView(boolean showSponsoredView) {
        this.showSponsoredView = showSponsoredView;
        setViewVisibility(sponsoredText, this.showSponsoredView, VISIBLE);
    }

    @Override
    public void setVerticalCardLearnMoreVisibility(boolean isVisible) {

    }

    @Override
    public void setClickNotToFull(boolean isClickNotToFull) {
        // Passing true keeps taps in the card: openFullScreen then restarts the video inline
        // instead of starting the full-screen activity.
        clickToFullScreen = !isClickNotToFull;
    }

    @Override
    public View getSkipView() {
        return skipButton;
    }

    @Override
    public View getCountDownView() {
        return countDownText;
    }

    @Override
    public View getMuteView() {
        return muteButton;
    }

    @Override
    public View getReplayView() {
        return replayButton;
    }

    @Override
    public View getLearnMoreView() {
        return learnMoreText;
    }

    @Override
    public View getSponsoredView() {
        return sponsoredText;
    }

    @Override
    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }
}
