package com.cmcm.orion.picks.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.impl.player.Mp4Viewer;
import com.cmcm.orion.picks.loader.model.AdData;

import java.util.HashMap;
import java.util.Locale;

/**
 * The full-screen player of a video card: plays the card's video on from where the card's
 * MediaController is, tracks its quartiles, mute and unmute there, shows the seconds left, and
 * closes when the video ends or its back control is tapped; the card then goes on from the
 * controller (its end state once the video completed). The card hands over the ad and the shared
 * controller through setPlayData before it starts the page; landscape turns the page sideways
 * (the wide video of the top card).
 */
public class BrandScreenCardVideoActivity extends Activity implements View.OnClickListener {
    static AdData adData;
    static MediaController controller;
    private static boolean landscape;
    private Mp4Viewer viewer;
    private ImageButton muteButton;
    private TextView countDownText;

    public static void setPlayData(AdData ad, HashMap<String, String> paths, MediaController mediaController,
            boolean landscape) {
        adData = ad;
        controller = mediaController;
        BrandScreenCardVideoActivity.landscape = landscape;
    }

    public static void setData(AdData ad, HashMap<String, String> paths, MediaController mediaController,
            boolean landscape) {
        setPlayData(ad, paths, mediaController, landscape);
    }

    int getLayoutId() {
        return R.layout.activity_brand_feeditem_video_s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (controller == null || adData == null) {
            finish();
            return;
        }
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(getLayoutId());
        findViewById(R.id.brand_back).setOnClickListener(this);
        muteButton = findViewById(R.id.button_mute_unmute);
        muteButton.setOnClickListener(this);
        countDownText = findViewById(R.id.button_seconds);
        viewer = findViewById(R.id.mp4_viewer);
        viewer.setVideoPath(AdCacheStore.getCachedPath(controller.getMaterial().getMediaUrl(this)));
        viewer.setDuration(controller.getDuration());
        AdCallback playerListener = new AdCallback() {
            @Override
            public void onProgressUpdate(int duration, int position) {
                showProgress(duration, position);
            }

            @Override
            public void onRetry(int state) {
                if (state == Mp4Viewer.STATE_COMPLETED) {
                    controller.setPosition(controller.getDuration());
                    controller.setCompleted(true, controller.getDuration());
                    onVideoEnd();
                }
            }
        };
        viewer.setStateListener(playerListener);
        viewer.setProgressListener(playerListener);
        viewer.seekTo(controller.getPosition());
        applyVolume();
    }

    private void applyVolume() {
        float volume = controller.isMuted() ? 0f : 1f;
        viewer.setVolume(volume, volume);
        muteButton.setImageResource(controller.isMuted() ? R.drawable.brand_volume_off : R.drawable.brand_volume_on);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewer != null) {
            viewer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewer != null) {
            viewer.pause();
        }
        if (isFinishing() && controller != null) {
            controller.setFullScreen(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewer != null) {
            viewer.release();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.brand_back) {
            finish();
        } else if (v.getId() == R.id.button_mute_unmute) {
            boolean mute = !controller.isMuted();
            controller.setMuted(mute);
            applyVolume();
            controller.trackEvent(mute ? TrackingEvent.MUTE : TrackingEvent.UNMUTE, controller.getDuration(),
                    controller.getPosition());
        }
    }

    /** Tracks the quartiles the video reached and shows the seconds left. */
    private void showProgress(int duration, int position) {
        controller.updateProgress(duration, position);
        if (duration > 0) {
            TrackingEvent quartile = position * 4L >= duration * 3L ? TrackingEvent.THIRDQUARTILE
                    : position * 2L >= duration ? TrackingEvent.MIDPOINT
                    : position * 4L >= duration ? TrackingEvent.FIRSTQUARTILE : null;
            if (quartile != null) {
                controller.trackEvent(quartile, duration, position);
            }
            int left = (duration - position) / 1000 + (duration != position ? 1 : 0);
            countDownText.setText(String.format(Locale.getDefault(), "%ds", left));
        }
    }

    /** The video completed: the full-screen page closes. */
    void onVideoEnd() {
        finish();
    }
}
