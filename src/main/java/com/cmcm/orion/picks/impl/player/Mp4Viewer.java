package com.cmcm.orion.picks.impl.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.cmcm.orion.picks.impl.AdCallback;

/**
 * The brand cards' video view: plays one local video file with a MediaPlayer, shown on its
 * texture once it has one. The state listener hears each state (onRetry): 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 completed, 6 stopped, 7 finished, 8 error; the start
 * listener hears onStart when it starts playing; the progress listener hears
 * onProgressUpdate(duration, position) every 250 ms while it plays, and at the end. After stop,
 * finish or reset, start() prepares the file again.
 */
public class Mp4Viewer extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_FINISHED = 7;
    public static final int STATE_ERROR = 8;
    private static final int PROGRESS_INTERVAL_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private String videoPath;
    private int state = STATE_IDLE;
    private boolean startWhenPrepared;
    private int seekWhenPrepared;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    /** The length the ad gives, used while the player knows none. */
    private int duration;
    private int videoWidth;
    private int videoHeight;
    private View parentView;
    private MediaPlayer.OnErrorListener errorListener;
    private AdCallback startListener;
    private AdCallback stateListener;
    private AdCallback progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                notifyProgress(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public Mp4Viewer(Context context) {
        this(context, null);
    }

    public Mp4Viewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setStartListener(AdCallback listener) {
        startListener = listener;
    }

    public void setStateListener(AdCallback listener) {
        stateListener = listener;
    }

    public void setStateCallback(AdCallback listener) {
        setStateListener(listener);
    }

    public void setProgressListener(AdCallback listener) {
        progressListener = listener;
    }

    public void setProgressCallback(AdCallback listener) {
        setProgressListener(listener);
    }

    /** The view the video is shown in: the video keeps its aspect within that view's size. */
    public void setParentView(View parent) {
        parentView = parent;
    }

    public void setVideoPath(String path) {
        releasePlayer();
        videoPath = path;
        seekWhenPrepared = 0;
        setState(STATE_IDLE);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The video's length: the player's once it knows it, else the one set. */
    public int getDuration() {
        int known = player != null && state >= STATE_PREPARED && state <= STATE_COMPLETED ? player.getDuration() : 0;
        return known > 0 ? known : duration;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    /**
     * Plays, preparing the file first when no prepared player is there; after an error, only once
     * reset (or given a path) again.
     */
    public void start() {
        startWhenPrepared = true;
        if (player == null && state != STATE_ERROR) {
            open();
        } else if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            play();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void seekTo(int position) {
        if (player != null && state >= STATE_PREPARED && state <= STATE_COMPLETED) {
            player.seekTo(position);
        } else {
            seekWhenPrepared = position;
        }
    }

    /** Stops playing and frees the player; start() plays from the beginning. */
    public void stop() {
        releasePlayer();
        setState(STATE_STOPPED);
    }

    /** Ends the playing once it is over (completed or skipped); start() plays again. */
    public void finish() {
        releasePlayer();
        setState(STATE_FINISHED);
    }

    public void reset() {
        releasePlayer();
        seekWhenPrepared = 0;
        setState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        state = STATE_IDLE;
    }

    private void open() {
        if (videoPath == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            player.setDataSource(videoPath);
            player.setLooping(looping);
            player.setVolume(leftVolume, rightVolume);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void play() {
        player.start();
        setState(STATE_PLAYING);
        if (startListener != null) {
            startListener.onStart();
        }
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        startWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (stateListener != null) {
                stateListener.onRetry(newState);
            }
        }
    }

    private void notifyProgress(int position) {
        if (progressListener != null) {
            progressListener.onProgressUpdate(getDuration(), position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(STATE_PREPARED);
        if (seekWhenPrepared > 0) {
            mp.seekTo(seekWhenPrepared);
            seekWhenPrepared = 0;
        }
        if (startWhenPrepared) {
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressTask);
        notifyProgress(getDuration());
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releasePlayer();
        setState(STATE_ERROR);
        if (errorListener != null) {
            errorListener.onError(mp, what, extra);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int maxWidth = getMeasuredWidth();
        int maxHeight = getMeasuredHeight();
        if (parentView != null && parentView.getWidth() > 0 && parentView.getHeight() > 0) {
            maxWidth = Math.min(maxWidth, parentView.getWidth());
            maxHeight = Math.min(maxHeight, parentView.getHeight());
        }
        // The largest size of the video's aspect that fits.
        if ((long) videoWidth * maxHeight > (long) maxWidth * videoHeight) {
            setMeasuredDimension(maxWidth, (int) ((long) maxWidth * videoHeight / videoWidth));
        } else {
            setMeasuredDimension((int) ((long) maxHeight * videoWidth / videoHeight), maxHeight);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
