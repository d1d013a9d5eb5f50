/*
 * Shows a full-screen brand card ad as either a cached video or an image, fixed by the constructor
 * flag. bindImageAd or bindVideoAd then loads the content from locally cached file paths. Window
 * visibility and focus callbacks start and stop a Handler poll that checks on-screen visibility
 * every second. For an image it records one impression; for a video it starts or pauses playback.
 * The player calls back into onRetry on state changes and onProgressUpdate on progress; these
 * drive tracking through the MediaController, the countdown text and the switch between playing
 * controls and the end state. Taps route to the full-screen activity, the landing page or skip.
 */
package com.cmcm.orion.picks.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.api.BrandScreenCardView;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.api.ScreenCardViewListener;
import com.cmcm.orion.picks.click.AdClickRouter;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.impl.player.Mp4Viewer;
import com.cmcm.orion.picks.loader.AdHolder;
import com.cmcm.orion.picks.internal.StatsTracker;
import com.cmcm.orion.picks.internal.VideoEventType;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.TimeUtils;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements AdCallback so the Mp4Viewer can report state changes (onRetry) and progress
 * (onProgressUpdate) back to this view once bindVideoAd registers it.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class BrandScreenCardViewImpl extends BrandScreenCardView implements View.OnClickListener, AdCallback {
    public static String adTag = "BrandScreenCardAd";

    private Mp4Viewer videoView;// 视频播放
    View cover; // 视频封面窗口，用于控制
    /**
     * Shown in the end state only while showReplayButton is true; tapping it enters full screen
     * again.
     */
    private RelativeLayout replayLayout;

    private FrameLayout imageContainer;
    private ImageButton muteButton;
    private TextView learnMoreButton;
    private TextView skipButton;// 跳过
    private TextView countDownText;//秒数显示,时间不带毫秒
    private TextView sponsoredView;

    /**
     * May be null; every call through it is guarded.
     */
    private ScreenCardViewListener listener;
    private NativeAd2 ad;
    /**
     * When true, taps never open the full-screen activity or the landing page; an image tap then
     * only tracks a "click" event.
     */
    private boolean externalOpenLandingPage;
    /**
     * Set on the first progress tick with a positive position; it also stops the cover from
     * reappearing on later pauses.
     */
    private boolean createViewSent;
    /**
     * The SKIP tracking event is sent only once, however many times skip is tapped.
     */
    private boolean skipClicked;
    private boolean impressionSent;
    /**
     * These three flags send each quartile StatsTracker event once, while the controller still
     * receives the quartile event on every tick in range.
     */
    private boolean firstQuartileSent;
    private boolean midpointSent;
    private boolean thirdQuartileSent;

    Handler handler; // 轮询时间/播放时间用

    /**
     * Last accepted playback position in ms. It changes only through onProgressUpdate's
     * forward-only filter, the state-3 sync in onRetry, and resets to 0 on replay.
     */
    private int videoPosition;
    private int videoDuration;//视频总时间
    AdData adInfo;
    /**
     * Set only by bindVideoAd; stays null for image cards, so getters fall back to adInfo.
     */
    AdMaterial vastModel;
    /**
     * Maps a media URL to its local file path; it is passed on to the full-screen activity.
     */
    private HashMap<String, String> mediaPaths;
    private Context context;
    /**
     * Last state passed to onRetry, -1 before any callback. onRetry compares the incoming state
     * against it before overwriting it.
     */
    private int playState = -1;
    /**
     * Gates the learn-more button in setControlsVisible; set through
     * setVerticalCardLearnMoreVisibility.
     */
    private boolean verticalLearnMoreVisible = false;
    /**
     * Chooses the layout in the constructor. The image layout never looks up the mute, skip,
     * countdown, learn-more or replay views, so those fields stay null on image cards.
     */
    boolean isVideo;

    /**
     * Read when playback completes and passed to the player's setLooping in bindVideoAd.
     */
    private boolean autoReplay = false;
    /**
     * Created only by a successful bindVideoAd, so it is null on image cards and on unbound
     * videos.
     */
    MediaController controller;

    boolean showMuteButton = false;
    private boolean showSkipButton = false;
    private boolean showCountDown = false;
    private boolean showReplayButton = true;
    private boolean showLearnMoreButton = true;
    private boolean sponsoredVisible = false;

    /**
     * When true, tapping the video restarts inline playback instead of launching the full-screen
     * activity.
     */
    private boolean clickNotToFull = false;
    /**
     * The first transition to state 3 counts as the start; later ones are treated as resumes.
     */
    private boolean startSent = false;
    private boolean muted;
    /**
     * Recorded so that a window becoming visible restarts the video poll only while the window
     * also has focus.
     */
    private boolean windowFocused = true;

    /**
     * Mirrors the latest poll result for videos; onRetry sends RESUME tracking only while it is
     * true.
     */
    volatile boolean autoPlayAllowed = true;

    /**
     * Each run measures visibility. A visible image records its impression and stops polling,
     * while a hidden image re-posts itself after 1 s. A video is started or paused through
     * updatePlayback and re-posted after 1 s until the controller reports completion. The
     * controller is null for images, so the trailing block adds no second post.
     */
    Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			boolean visible = AdEventReporter.isAdViewVisible(getContext(), BrandScreenCardViewImpl.this);
            if (isVideo) {
                autoPlayAllowed = visible;
            }

            if (isVideo) {
                updatePlayback(visible);
            } else if (visible) {
				recordImpression();
				handler.removeCallbacks(pollRunnable);
				return;
			} else {
				if (handler != null) {
					handler.postDelayed(this, 1000);
				}
			}

			if (handler != null) {
				if (controller != null) {
					if (!controller.isCompleted()) {
						handler.postDelayed(this, 1000);
					}
				}
			}
		}
	};

    /**
     * Taps arriving within 200 ms of the last accepted tap are dropped.
     */
    private long lastClickTime = 0;

    // 播放状态码 3 表示正在播放
    final boolean isPlaying() {
        return playState == 3;
    }

    /**
     * Reports GET_VIEW before any binding, so reportError sends no extra map and an empty
     * placement id. Inflates the video or image layout. For video it wires click, error and start
     * listeners. Mute, skip, learn-more and replay start hidden until the setShow* calls or the
     * end state reveal them.
     */
    public BrandScreenCardViewImpl(Context context, boolean isVideo) {
        super(context, null, 0);
        this.context = context;
        handler = new Handler();
        this.isVideo = isVideo;
        reportError(AdEvent.GET_VIEW, null);
        if (isVideo) {
    		//垂直模式 视频广告布局
            inflate(context, R.layout.brand_stream_vertical_video, this);
            //video
    		videoView = (Mp4Viewer) findViewById(R.id.mp4_viewer);
    		cover = findViewById(R.id.brand_vc_mp4_viewer_cover);
    		replayLayout = (RelativeLayout) findViewById(R.id.brand_replay_layout);
    		// 跳过,重播,声音按钮
            learnMoreButton = (TextView) findViewById(R.id.button_learn_more);
            skipButton = (TextView)findViewById(R.id.button_skip);
            countDownText = (TextView)findViewById(R.id.button_seconds);
            sponsoredView = (TextView) findViewById(R.id.sponsored_view);
    		muteButton = (ImageButton) findViewById(R.id.button_mute_unmute);

    		muteButton.setOnClickListener(this);
            skipButton.setOnClickListener(this);
            learnMoreButton.setOnClickListener(this);
    	    videoView.setOnClickListener(this);
    	    replayLayout.setOnClickListener(this);

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // A playback error is reported twice: as code 405 through
                    // MediaController.reportError, and as MEDIA_PLAYBACK_ERROR carrying the
                    // player's "what" code as the message.
                    MediaController.reportError(vastModel, 405);
                    reportError(AdEvent.MEDIA_PLAYBACK_ERROR, AdError.UNKNOWN_ERROR.withMessage(String.valueOf(what)));
                    return false;
                }
            });

            videoView.setStartListener(new AdCallback() {
            	@Override
            	public void onStart() {
            		if(isPlaying() && showMuteButton){
            			float f = DisplayUtils.getScreenWidth(getContext()) / DisplayUtils.getScreenHeight(getContext());
            			if(f == 0.0f){
            				mute();
            			}else{
            				unmute();
            			}
            		}
            	}
            });

    		skipButton.setVisibility(GONE);
    		muteButton.setVisibility(GONE);
            countDownText.setVisibility(VISIBLE);
            sponsoredView.setVisibility(VISIBLE);
    		learnMoreButton.setVisibility(GONE);
    		replayLayout.setVisibility(GONE);
    	} else {
			//图片广告
			inflate(context, R.layout.brand_stream_vertical_image, this);
    		imageContainer = (FrameLayout) findViewById(R.id.vertical_image_container);
			imageContainer.setOnClickListener(this);
            sponsoredView = (TextView) findViewById(R.id.sponsored_view);
            sponsoredView.setVisibility(VISIBLE);
		}
    }

    @Override
    public final String getAdName() {
        return adInfo != null ? adInfo.getName() : null;
    }

    @Override
    public final String getAdTitle() {
        // The VAST title wins when a model exists; adInfo is consulted only when there is no
        // model. An empty result falls back to the string resource.
        String title = getResources().getString(R.string.video_title_text);
        if (vastModel != null) {
            String txt = vastModel.getTitle();
            if (!TextUtils.isEmpty(txt)) {
                title = txt;
            }
        }  else if (adInfo != null) {
            String txt = adInfo.getTitle();
            if (!TextUtils.isEmpty(txt)) {
                title = txt;
            }
        }
        return title;
    }

    @Override
    public final String getAdDescription() {
        // Same precedence as getAdTitle: VAST model first, then adInfo only without a model, then
        // the string resource.
        String description = getResources().getString(R.string.video_des_text);
        if (vastModel != null) {
            String txt = vastModel.getDescription();
            if (!TextUtils.isEmpty(txt)) {
                description = txt;
            }
        } else if (adInfo != null) {
            String txt = adInfo.getDescription();
            if (!TextUtils.isEmpty(txt)) {
                description = txt;
            }
        }
        return description;
    }

    @Override
    public final String getAdButtonTxt() {
        // Returns null when nothing is bound.
        if (vastModel != null) {
            return vastModel.getButtonText();
        } else if (adInfo != null) {
            return adInfo.getButtonText();
        }
        return null;
    }

    @Override
    public final String getAdIconUrl() {
        if (vastModel != null) {
           return vastModel.getIconUrl();
        }
        return null;
    }

    @Override
    public final String getBackgroundImageUrl() {
        // Uses the VAST background image for videos and the ad's image URL for image cards.
        return vastModel != null ? vastModel.getBackgroundImageUrl() : adInfo != null ? adInfo.getImageUrl() : null;
    }

    /**
     * Filled in bindVideoAd with the cached media file path that AdCacheStore returns. Each
     * getBackgroundImageBitMap call decodes it again, returning null when it is unset or cannot be
     * decoded.
     */
    String backgroundImagePath;
    @Override
    public final Bitmap getBackgroundImageBitMap() {
        return backgroundImagePath != null ? BitmapFactory.decodeFile(backgroundImagePath) : null;
    }
    @Override
    public final int getMtType() {
        return adInfo != null ? adInfo.getMtType() : 0;
    }

    @Override
    public final String getLandingUrl() {
        // Dereferences vastModel or adInfo without a null check, so the matching bind call must
        // have succeeded first.
        return isVideo ? vastModel.getLandingUrl() : adInfo.getClickUrl();
    }

    @Override
    public final NativeAd2 getAd() {
        return ad;
    }

    @Override
    public final long getVideoSize() {
        if (vastModel != null) {
            return vastModel.getVideoSize();
        }
        return 0;
    }

    @Override
    public final long getVideoDuration() {
        // videoDuration comes from onProgressUpdate; any non-positive value reports as 0.
        return videoDuration > 0 ? videoDuration : 0;
    }

    /**
     * Needs all three arguments non-null; otherwise it returns false without changing state or
     * notifying the listener. A GIF extension gets an animated view, and anything else is decoded
     * as a bitmap from the cached file for that URL. Any exception leaves no view, which triggers
     * onViewShowFail(140) and a false result. Only image cards have imageContainer.
     */
    public final boolean bindImageAd(AdData ad, HashMap<String, String> paths, NativeAd2 ad2) {
        boolean viewReturn = false;
        if (ad != null && paths != null && ad2 != null) {
            this.adInfo = ad;
            this.ad = ad2;
            this.mediaPaths = paths;

            String path = ad.getImageUrl();
            View placement = null;
            String ext = DisplayUtils.getExtension(path);
            try {
                if ("gif".equalsIgnoreCase(ext)) {
                    placement = DisplayUtils.createGifView(new FileInputStream(mediaPaths.get(path)), getContext());
                } else {
					placement = DisplayUtils.createImageView(BitmapFactory.decodeFile(mediaPaths.get(path)), getContext());
				}
            } catch (Throwable e) {
				new StringBuilder("build error: ").append(e.getMessage());
            }

            if (placement != null) {
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				imageContainer.addView(placement, layoutParams);
                viewReturn = true;
            }

            if (!viewReturn) {
                if (listener != null) {
                	listener.onViewShowFail(140);
                }
            }
        }
        return viewReturn;
    }

    /**
     * Needs all four arguments non-null. It configures the player only when the model's media file
     * URL has a cached local copy; otherwise it returns false and no controller exists.
     */
    public final boolean bindVideoAd(AdData ad, HashMap<String, String> paths, AdMaterial model, NativeAd2 ad2) {
        boolean boo = false;
        if (ad != null && paths != null && model != null && ad2 != null) {
            this.adInfo = ad;
            this.ad = ad2;
            this.mediaPaths = paths;
            this.vastModel = model;

            // Playback begins muted, and the icon chosen below and the zero volume set on the
            // player match that.
            muted = true;

            if(!muted){
				muteButton.setImageResource(R.drawable.brand_volume_on);
			}else{
				muteButton.setImageResource(R.drawable.brand_volume_off);
			}

            if (vastModel != null) {
                String txt = vastModel.getButtonText();
                if (!TextUtils.isEmpty(txt)) {
                    learnMoreButton.setText(txt);
                }
            }

            if (context != null) {
                String key = model.getMediaFileUrl(context);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(backgroundImagePath = AdCacheStore.getCachedPath(key))){
                    videoView.setLooping(false);
                    videoView.setVideoPath(backgroundImagePath);
                    videoView.setDuration((int) model.getDuration());
                    videoView.setVolume(0, 0);
                    // Registering this view lets the player call onRetry and onProgressUpdate.
                    videoView.setStateListener((AdCallback) this);
                    videoView.setProgressListener((AdCallback) this);
                    videoView.setLooping(autoReplay);
                    boo = true;
                    // Every later video path (clicks, state changes, progress) relies on this
                    // controller.
                    controller = new MediaController(model);
                    controller.setCallback(this);
                    //根据总视频时间更新倒计时，显示秒(会把毫秒忽略),逢1进1,如：2.1秒显示3秒
                    int time = (int) (model.getDuration() / 1000);
                    countDownText.setText(String.format(Locale.getDefault(), "%ds", time + 1));
                }
            }

            if (boo) {
                // Decodes a cover image from the cached file off the main thread; a failed decode
                // yields null and leaves the cover untouched. onPostExecute runs on the UI thread
                // and picks setBackground on API 16+, setBackgroundDrawable below.
                AsyncUtils.execute(new AsyncTask<Object, Object, Object>() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = DisplayUtils.decodeBitmap(backgroundImagePath);
                        } catch (Throwable e) {
                        }
                        return bitmap;
                    }

                    @Override
                    protected void onPostExecute(Object data) {
                        if (data != null && data instanceof Bitmap) {
                            if (Build.VERSION.SDK_INT >= 16) {
                                cover.setBackground(new BitmapDrawable((Bitmap) data));
                            } else {
                                cover.setBackgroundDrawable(new BitmapDrawable((Bitmap) data));
                            }
                            cover.setVisibility(VISIBLE);
                        }
                    }
                });
            }
        }

        return boo;
    }

    /**
     * Acts only when currently unmuted with the mute button enabled. It zeroes the volume, updates
     * the controller and icon, and tracks MUTE at the current duration and position.
     */
    final void mute() {
        if (!muted && showMuteButton) {
            videoView.setVolume(0, 0);
            muted = true;
            controller.setMuted(true);
            muteButton.setImageResource(R.drawable.brand_volume_off);
            controller.trackEvent(TrackingEvent.MUTE, videoDuration, videoPosition);
            VideoEventType event = VideoEventType.MUTE;
            StatsTracker.track();
        }
    }

    /**
     * Sets the player volume to the screen width-to-height ratio. When leaving mute, a ratio of 0
     * or less keeps muted true, so neither the icon nor the tracking changes. With the mute button
     * disabled nothing happens.
     */
    final void unmute() {
        if (showMuteButton) {
			if (!muted) {
				float f2 = DisplayUtils.getScreenWidth(getContext()) / DisplayUtils.getScreenHeight(getContext());
				videoView.setVolume(f2, f2);
			} else {
				float f3 = DisplayUtils.getScreenWidth(getContext()) / DisplayUtils.getScreenHeight(getContext());
				videoView.setVolume(f3, f3);
				muted = !(f3 > 0);

				if (!muted) {
					controller.setMuted(false);
					muteButton.setImageResource(R.drawable.brand_volume_on);
					controller.trackEvent(TrackingEvent.UNMUTE, videoDuration, videoPosition);
					VideoEventType event = VideoEventType.UNMUTE;
					StatsTracker.track();
				}
			}
		}
    }

    @Override
    public final void setScreenCardViewListener(ScreenCardViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Stored for onWindowVisibilityChanged, which resumes the video poll only while the window
        // is focused.
        windowFocused = hasWindowFocus;
        if (handler != null && isVideo) {
            // An image's impression poll follows window visibility only, never focus.
            // Regaining focus resumes polling only for an unfinished video. Losing focus, or
            // finishing, stops polling and pauses the video, and shows the end state if playback
            // completed, for example in full screen.
            if (hasWindowFocus && controller != null && !controller.isCompleted()) {
                handler.post(pollRunnable);
            } else {
                if (controller != null && controller.isCompleted()) {
                    if(videoView != null) {
                        videoView.finish();
                    }
                    // 如果全屏播放结束,则回来的时候显示结束状态,并在cover加载图
                    showEndState();
                }
                handler.removeCallbacks(pollRunnable);
                if (isVideo) {
                    updatePlayback(false);
                }
            }
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            if (!isVideo) {
                if (handler != null) {
                    handler.post(pollRunnable);
                }
            } else if (controller != null && controller.isCompleted()) {
                if(videoView != null) {
                    videoView.finish();
                }
                // 如果全屏播放结束,则回来的时候显示结束状态,并在cover加载图
                showEndState();
                if (handler != null) {
                    handler.removeCallbacks(pollRunnable);
                }
            } else if (handler != null && controller != null && !controller.isCompleted() && windowFocused) {
                handler.post(pollRunnable);
            }
        } else if (!isVideo && handler != null) {
            // A hidden or removed image stops its poll until its window shows again.
            handler.removeCallbacks(pollRunnable);
        }
    }

    /**
     * Runs its body only once. It first calls onDestroy, which passes the current duration to the
     * listener's onViewShow. Then it tracks "view", removes the ad from PicksCache and notifies
     * SHOW_SUCCESS on the NativeAd2, which must have been bound.
     */
    protected final void recordImpression() {
        if (!impressionSent) {
            onDestroy();
            impressionSent = true;
            if (adInfo != null) {
                AdEventReporter.trackEvent("view", adInfo, adInfo.getPlacementId(), "");
                PicksCache.getInstance(getContext(), adInfo.getPlacementId()).removeAd(adInfo);
            }
            VideoEventType event = VideoEventType.CREATIVE_IMPRESSION;
            StatsTracker.track();
            ad.notifyEvent(AdEvent.SHOW_SUCCESS);
        }
    }

    /**
     * Without context, a model and a controller, it reports onViewShowFail(141), and it does so
     * again on every poll tick while the ad is unbound. When visible, it starts playback unless
     * already in state 3 or the controller is in full screen. When hidden, it pauses unless the
     * state is 4 or 6.
     */
    private void updatePlayback(boolean visible) {
        if (context != null && vastModel != null && controller != null) {
            if (visible) {
                if (playState != 3 && !controller.isFullScreen()) {
                    videoView.start();
                }
            } else if (playState != 4 && playState != 6) {
                videoView.pause();
            }
        }else{
        	if(listener != null){
        		listener.onViewShowFail(141);
        	}
        }
    }

    @Override
    public final void onClick(View v) {
    	// Example: accepted tap at 1000 ms; a tap at 1150 is 150 ms later and dropped, leaving
    	// lastClickTime at 1000; a tap at 1250 is 250 ms later and accepted.
    	long currentClickTime = System.currentTimeMillis();
    	if(currentClickTime - lastClickTime < 200){
    		return;
    	}
    	lastClickTime = currentClickTime;
        int viewId = v.getId();
        if (viewId == R.id.mp4_viewer) {
        	if (listener != null) {
                listener.onViewClick();
            }
        	// Tapping the video surface goes full screen only while it is playing.
        	if (isPlaying() && !externalOpenLandingPage) {
        		enterFullScreen();
            }
        } else if(viewId == R.id.brand_replay_layout){//重播点击事件
        	if (listener != null) {
                listener.onViewClick();
            }
        	// Unlike a surface tap, replay does not require playback; enterFullScreen first
        	// rewinds a completed video.
        	if(!externalOpenLandingPage){
        		enterFullScreen();
        	}
        } else if (viewId == R.id.button_learn_more) {//了解更多
            // Only video cards with a landing URL react. The video is paused, CLICKED is reported
            // and the click is tracked with the duration as both arguments before the landing page
            // opens.
            if (isVideo && hasLearnMoreUrl()) {
                updatePlayback(false);
                reportError(AdEvent.CLICKED, null);
                controller.trackEvent(TrackingEvent.CLICK_TRACKING,
                        controller.getDuration(), controller.getDuration());
                if (!externalOpenLandingPage) {
                    controller.openLandingPage(getContext());
                }
            }
        } else if (viewId == R.id.button_mute_unmute) {//mute/unmute
        	// Mute toggling is ignored unless the video is playing.
        	if(isPlaying()){
                if(muted){
                	unmute();
                }else{
                	mute();
                }
        	}
        } else if (viewId ==  R.id.button_skip) {//跳过
        	// The listener is told about every accepted skip tap. SKIP tracking is sent once,
        	// after which polling stops and the player finishes.
        	if(showSkipButton){
        		if(listener != null){
        			listener.onSkipClick();
        		}
        		if(!skipClicked){
        			controller.trackEvent(TrackingEvent.SKIP,videoDuration,videoPosition);
        			skipClicked = true;
        		}
        		if(handler != null){
        			handler.removeCallbacks(pollRunnable);
        		}
        		if(videoView != null){
        			videoView.finish();
        		}
        	}
        } else if (viewId ==  R.id.vertical_image_container) {//图片占位
            if (listener != null) {
                listener.onViewClick();
            }
            // Image taps count only when the ad has a click URL. With external landing pages
            // enabled, only a "click" event is tracked; otherwise AdClickRouter handles the click.
            boolean hasContent = !TextUtils.isEmpty(adInfo.getClickUrl());
            if (hasContent) {
                VideoEventType event = VideoEventType.CLICK;
                StatsTracker.track();
                ad.notifyEvent(AdEvent.CLICKED);
                if (!externalOpenLandingPage) {
                    AdData data = this.adInfo;
                    String url = data.getClickUrl();
                    new AdHolder(getContext());
                    url.trim();
                    AdClickRouter.handleClick(getContext(), data.getPlacementId(), adInfo, "");
                } else {
                    AdEventReporter.trackEvent("click", adInfo, adInfo.getPlacementId(), "");
                }
            }
        }
    }

    /**
     * A completed controller is first reset to position 0, so full screen plays from the start.
     * Normally the controller is marked full screen, which stops updatePlayback from starting
     * inline playback. The activity then receives ad data, paths and controller through the static
     * setPlayData call. With clickNotToFull set, a stopped video instead restarts inline and
     * polling resumes.
     */
    private void enterFullScreen() {
        if (controller.isCompleted()) {
            videoPosition = 0;
            controller.reset();
            controller.setCompleted(false, controller.getDuration());
        }

        if (!clickNotToFull) {
            controller.setFullScreen(true);
            Context context = getContext();
            if (context != null) {
                controller.trackEvent(TrackingEvent.FULL_SCREEN, controller.getDuration(), videoPosition);
                Intent localIntent = new Intent(context, BrandScreenCardVideoActivity.class);
                // NEW_TASK is needed because getContext() is not guaranteed to be an Activity.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.addFlags(8388608);
                localIntent.addFlags(4194304);
                BrandScreenCardVideoActivity.setPlayData(adInfo, mediaPaths, controller, false);
                context.startActivity(localIntent);
            }
        } else {
            if (!isPlaying()) {
                videoView.stop();
                updatePlayback(true);
                if (handler != null) {
                    handler.post(pollRunnable);
                }
            }
        }
    }

    private boolean hasLearnMoreUrl() {
        // Requires vastModel to be set.
        return !TextUtils.isEmpty(vastModel.getLandingUrl());
    }

    @Override
    public final void setExternalOpenLandingPage(boolean open) {
        externalOpenLandingPage = open;
    }


    @Override
    public final void onRetry(int state) {
        // State 3 is playing. The playing controls come back unless playback is complete, and the
        // position syncs from the controller. The first such event reports the start, removes the
        // ad from PicksCache and marks the model shown on a background thread. Later ones track
        // RESUME (only at a positive position, unfinished and visible) and seek the player back to
        // the saved position.
        if (state == 3) {
        	if(!controller.isCompleted()){
				setControlsVisible(false);
			}
            videoPosition = controller.getPosition();
            if (!startSent) {
                startSent = true;
                reportError(AdEvent.SHOW_SUCCESS, null);
                AsyncUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (adInfo != null) {
                            PicksCache.getInstance(getContext(), adInfo.getPlacementId()).removeAd(adInfo);
                        }
                        vastModel.markShown();
                    }
                });
                VideoEventType impressionEvent = VideoEventType.CREATIVE_IMPRESSION;
                StatsTracker.track();
                VideoEventType startEvent = VideoEventType.START;
                StatsTracker.track();
            } else {
                if (videoPosition > 0 && !controller.isCompleted() && autoPlayAllowed) {
                    controller.trackEvent(TrackingEvent.RESUME, videoDuration, videoPosition);
                }
                videoView.seekTo(videoPosition);
            }
        }

        // Playback leaving state 3 for state 0, 8, 4, 7 or 6 before reaching the end is handled
        // here. The cover is shown only if no progress tick has played yet, and PAUSE is tracked
        // when the position is positive.
        if (playState == 3
                && (state == 0
                || state == 8
                || state == 4
                || state == 7
                || state == 6)
                && videoDuration != videoPosition) {

            if (cover != null && !createViewSent) {
                cover.setVisibility(VISIBLE);
            }
            if (videoPosition > 0 && !controller.isCompleted()) {
                controller.trackEvent(TrackingEvent.PAUSE, videoDuration, videoPosition);
            }
        }

        // State 5 is handled as completion. With autoReplay the position and controller reset to
        // the start; otherwise the position is pinned to the duration, the player finishes, the
        // end state shows and polling stops. COMPLETE is tracked each time.
        if (state == 5) {
            controller.setCompleted(true, videoDuration);

            if (autoReplay) {
                videoPosition = 0;
                controller.reset();
                controller.setCompleted(false, controller.getDuration());
            } else {
                controller.setPosition(videoDuration);

                videoView.finish();
                showEndState();
                if (handler != null) {
                    handler.removeCallbacks(pollRunnable);
                }
            }
            VideoEventType event = VideoEventType.COMPLETE;
            StatsTracker.track();
        }
        // Updated last, so the checks above compare against the previous state.
        playState = state;
    }

    /**
     * 显示播放结束状态
     */
    private void showEndState() {
        if (controller != null) {
            // Marking the controller complete makes later focus and visibility callbacks re-show
            // the end state instead of resuming.
            controller.setCompleted(true, videoDuration);
        }
        setControlsVisible(true);
    }

    /**
     * 设置mute、skip、count down等按钮是否可见
     *
     * @param isReplayButton true：重播显示，非重播按钮隐藏其他显示；false：非重播按钮显示，重播按钮隐藏
     */
    private void setControlsVisible(boolean isReplayButton) {
        // Each control changes only when its show flag is on. Learn-more also needs
        // verticalLearnMoreVisible and, for videos, a landing URL. The countdown text is cleared
        // either way and refilled by the next progress tick.
        if (isVideo) {
            cover.setVisibility(isReplayButton ? VISIBLE : GONE);
            replayLayout.setVisibility(isReplayButton && showReplayButton ? VISIBLE : GONE);
        }

        if (showMuteButton) {
            muteButton.setVisibility(isReplayButton ? GONE : VISIBLE);
        }
        if (showSkipButton) {
            skipButton.setVisibility(isReplayButton ? GONE : VISIBLE);
        }
        if (showCountDown) {
            countDownText.setVisibility(isReplayButton ? GONE : VISIBLE);
            countDownText.setText("");
        }

		if (verticalLearnMoreVisible) {
			if (isVideo && vastModel != null) {
				if (hasLearnMoreUrl()) {
					learnMoreButton.setVisibility(isReplayButton && showLearnMoreButton ? VISIBLE : GONE);
				}
			} else if (!isVideo && vastModel == null) {
				learnMoreButton.setVisibility(isReplayButton && showLearnMoreButton ? VISIBLE : GONE);
			}
		}
    }

    @Override
    public final void onProgressUpdate(int total, int current) {
        // Accepts a tick only if it moves forward, and from position 0 only if it is at most 500
        // ms. Example: at 0, a tick of 700 is rejected and 300 is accepted; then 250 is rejected
        // and 900 accepted. This keeps stale ticks from overwriting a reset position.
        videoDuration = total;
        if ((videoPosition == 0 || current >= videoPosition) && (videoPosition != 0 || current <= 500)) {
            videoPosition = current;
            controller.setPosition(videoPosition);
            controller.setDuration(videoDuration);
            if (current > 0) {
                if (videoDuration > 0 && current > 0) {
                    // Example: total 20000 and current 5000 give 0.25, which falls in the
                    // first-quartile band; 10000 gives 0.5, the midpoint.
                    float percent = (current * 1f / 1000) / (total * 1f / 1000);
                    if (percent >= 0.25f && percent < 0.5f) {
                        controller.trackEvent(TrackingEvent.FIRSTQUARTILE, total,current);
                        if (!firstQuartileSent) {
                            VideoEventType event = VideoEventType.FIRST_QUARTILE;
                            StatsTracker.track();
                            firstQuartileSent = true;
                        }
                    } else if (percent >= 0.5f && percent < 0.75f) {
                        controller.trackEvent(TrackingEvent.MIDPOINT,total,current);
                        if (!midpointSent) {
                            VideoEventType event = VideoEventType.MIDPOINT;
                            StatsTracker.track();
                            midpointSent = true;
                        }
                    } else if (percent >= 0.75f && percent <= 1.0f) {
                        controller.trackEvent(TrackingEvent.THIRDQUARTILE, total,current);
                        if (!thirdQuartileSent) {
                            VideoEventType event = VideoEventType.THIRD_QUARTILE;
                            StatsTracker.track();
                            thirdQuartileSent= true;
                        }
                    }
                }
                // On the first positive tick, CREATE_VIEW is tracked at position 0, the controller
                // records the view and the VAST cache entry keyed by the cache key plus placement
                // id is removed.
                if (!createViewSent) {
                    createViewSent = true;
                    controller.trackEvent(TrackingEvent.CREATE_VIEW, videoDuration,0L);
                    controller.markViewCreated(videoDuration);
                    VideoEventType event = VideoEventType.VIDEO_VIEW;
                    StatsTracker.track();

                    if (vastModel != null) {
                    	String key = vastModel.getCacheKey() + adInfo.getPlacementId();
						new StringBuilder("vast:remove model,the key = ").append(AdEventReporter.md5Hex(key));
						AdCacheStore.remove(key);
                    }
                }

                // The controller's progress display is updated only while the state is 3 or 5.
                if (playState == 3
                        || playState == 5) {
                    controller.updateProgress(videoDuration, videoPosition);

                }
            }

            if (current != 0) {
                // Remaining whole seconds, rounded up except at the very end. Example: total 15000
                // and current 3200 give 11800 ms, so 11 + 1 shows "12s"; current equal to total
                // shows "0s".
                int time = (total - current) / 1000;
                //逢1进1
                if(total != current) {
                    time +=1;
                }
                countDownText.setText(String.format(Locale.getDefault(), "%ds", time));
            }
        }
    }


    @Override
    public final void release() {
    	// Removes the ad from PicksCache, stops and releases the player, and cancels the poll; the
    	// handler itself stays usable.
    	if (adInfo != null) {
    		PicksCache.getInstance(getContext(), adInfo.getPlacementId()).removeAd(adInfo);
    	}
        if (videoView != null) {
            videoView.stop();
            videoView.release();
        }
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    /**
     * Sends the event to both AdEventReporter and AdReporter, with error code 0 when there is no
     * error. Once a controller with cache info exists, it adds xml_cached, video_cached and
     * from_vast_view, and takes the placement id from the model's ad data. Before that, extra is
     * null and the placement id is empty.
     */
    private void reportError(AdEvent eventType, AdError error) {
        Map<String, String> extra = null;
        String picksId = "";
        if (controller != null && controller.getCacheInfo() != null) {
            extra = new HashMap<>();
            extra.put("xml_cached", controller.getCacheInfo().isXmlCached() + "");
            extra.put("video_cached", controller.getCacheInfo().isVideoCached() + "");
            extra.put("from_vast_view", "1");

            AdData ad = vastModel.getAdData();
            picksId = ad != null ? ad.getPlacementId() : "" ;
        }

        AdEventReporter.reportAdEvent(eventType, adInfo, picksId, error != null ? error.getErrorCode() : 0, 0L, extra);
		AdReporter.report(eventType, picksId, "vav", 0L, error, extra);
    }

    @Override
    public final boolean canShowAd() {
        boolean canShow = false;
		// A video needs a valid model, a cached media file, network access and the ad's time
		// range; every call also reports CREATE_VIEW_DETAIL_INFO with these checks. An image needs
		// a supported ad, the time range and network access. An unbound card is never showable,
		// and any failure removes the ad from PicksCache.
		if (vastModel != null) {
			boolean startEndTime = TimeUtils.isWithinTimeRange(adInfo.getTimeRange(), true, false);
			boolean isModelValid = vastModel.isValid();
			boolean isFileReady = AdCacheStore.isCached(vastModel.getMediaFileUrl(context));
			boolean isNetworkOn = NetworkUtils.isNetworkAvailable(context);
			new StringBuilder("vast:canShow: model valid:").append(
					isModelValid).append(", media file exist:").append(isFileReady).append(",network available:").append(
					isNetworkOn).append(", st et valid:").append(startEndTime);
			StringBuilder sb = new StringBuilder();
            sb.append("Ad Expired = " + isModelValid);
            sb.append("File Exist =" + isFileReady);
            sb.append("Network Available =" + isNetworkOn);
			reportError(AdEvent.CREATE_VIEW_DETAIL_INFO, AdError.UNKNOWN_ERROR.withMessage(sb.toString()));
			canShow = isModelValid && isFileReady && isNetworkOn && startEndTime;
		} else if (!isVideo && adInfo != null) {
            canShow = adInfo.isSupported()
                    && TimeUtils.isWithinTimeRange(adInfo.getTimeRange(), true, false)
                    && NetworkUtils.isNetworkAvailable(context);
		}

		if (!canShow) {
			if (adInfo != null) {
				PicksCache.getInstance(getContext(), adInfo.getPlacementId()).removeAd(adInfo);
			}
		}
        return canShow;
    }

	@Override
	public final void setVerticalCardLearnMoreVisibility(boolean aBoolean) {
		verticalLearnMoreVisible = aBoolean;
		// The flag is stored for setControlsVisible. Image cards apply it at once, but the image
		// layout leaves learnMoreButton null, so there the guard skips it.
		if (!isVideo) {
			if (learnMoreButton != null) {
				learnMoreButton.setVisibility(aBoolean && showLearnMoreButton ? VISIBLE : GONE);
			}
		}
	}

    @Override
    public final void onDestroy() {
        // Also called from recordImpression, so the listener's onViewShow receives the duration
        // known at that moment.
        if (listener != null) {
            listener.onViewShow(videoDuration);
        }
    }

    @Override
    public final void onShow() {
        // Forwards this callback to the listener's onLearnMoreClick.
        if (listener != null) {
            listener.onLearnMoreClick();
        }
    }

    @Override
    public final void onHide() {
        // Forwards this callback to the listener's onVideoComplete.
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public final void setShowMuteButton(boolean show) {
    	// Also gates mute, unmute and the mute visibility in setControlsVisible; image cards have
    	// no mute view.
    	showMuteButton = show;
    	if(muteButton != null){
    		muteButton.setVisibility(show ? VISIBLE : GONE);
    	}
    }

    @Override
    public final void setShowSkipButton(boolean show) {
    	// Also gates the skip tap itself, so a hidden skip button is ignored in onClick.
    	showSkipButton = show;
    	if(skipButton != null){
    		skipButton.setVisibility(show ? VISIBLE : GONE);
    	}
    }

    @Override
    public final void setShowCountDownView(boolean show) {
    	showCountDown = show;
    	if(countDownText != null){
    		countDownText.setVisibility(show ? VISIBLE : GONE);
    	}
    }

    @Override
    public final void setShowReplayButton(boolean show) {
    	// Takes effect the next time setControlsVisible runs.
    	showReplayButton = show;
    }

    @Override
    public final void setShowLearnMoreButton(boolean show) {
    	// Read together with verticalLearnMoreVisible when learn-more visibility is set.
    	showLearnMoreButton = show;
    }

    @Override
    public final void setShowSponsoredView(boolean show) {
    	sponsoredVisible = show;
    	if(sponsoredView != null){
    		sponsoredView.setVisibility(show ? VISIBLE : GONE);
    	}
    }

    @Override
    public final void setClickNotToFull(boolean show) {
    	clickNotToFull = show;
    }

    @Override
    public final View getSkipView() {
    	// These view getters return null on image cards, except getSponsoredView.
    	return skipButton;
    }

    @Override
    public final View getCountDownView() {
    	return countDownText;
    }

    @Override
    public final View getMuteView() {
    	return muteButton;
    }

    @Override
    public final View getReplayView() {
    	return replayLayout;
    }

    @Override
    public final View getLearnMoreView() {
    	return learnMoreButton;
    }

    @Override
    public final View getSponsoredView() {
    	return sponsoredView;
    }

    @Override
    public final void setAutoReplay(boolean autoReplay) {
        // Completion handling reads this live, but the player's looping is configured only in
        // bindVideoAd.
        this.autoReplay = autoReplay;
    }
}
