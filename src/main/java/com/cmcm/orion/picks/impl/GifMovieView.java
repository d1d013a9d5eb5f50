/*
 * Shows an animated GIF through android.graphics.Movie, or a static bitmap when no movie has been
 * decoded. The movie comes from the gif resource in the styled attributes at construction or later
 * from loadStream, and only the first successful decode is kept. onMeasure scales the movie to the
 * measure specs, onLayout centres it, and onDraw picks a frame from elapsed uptime. While the view
 * is visible and not paused, onDraw also schedules the next redraw, so the animation runs as a
 * loop of invalidations. Visibility callbacks and touches update the flags this loop reads.
 */
package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.adsdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class GifMovieView extends View implements View.OnTouchListener {
    /**
     * Cycle length in ms used when the movie reports a duration of 0.
     */
    private static final int DEFAULT_MOVIEW_DURATION = 1000;
    private Context mcontext = null;
    private boolean mVisible = true;
    private int mLoops;
    private double ratio;
    private Movie mMovie;
    private long mStart;

    private int mCurrentAnimationTime = 0;
    private int gifResId;
    private float mLeft;
    private float mTop;
    private float mScaleX;
    private float mScaleY;
    private int mMeasuredMovieWidth;
    private int mMeasuredMovieHeight;
    private volatile boolean mPaused = false;
    private boolean mPauseOnTouch;

    protected int resId = 0;
    protected Bitmap bitmap = null;
    protected Rect bounds = new Rect(0, 0, 0, 0);
    protected Paint paint = null;

    public GifMovieView(Context context) {
        // Delegates through the byte constructor, which supplies the theme's default style value
        // before the attributes are read.
        this(context, (byte) 0);
        mcontext = context;
    }

    private GifMovieView(Context context, int defStyle) {
        super(context, null, defStyle);
        mcontext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces a software layer on API 11 and up for the view's drawing.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray array = context.obtainStyledAttributes(null, R.styleable.GifMoviewView, defStyle, R.style.Widget_GifMoviewView);
        gifResId = array.getResourceId(R.styleable.GifMoviewView_gif, -1);

        mPaused = array.getBoolean(R.styleable.GifMoviewView_paused, false);

        array.recycle();

        // -1 is the default passed to getResourceId, so without a gif attribute there is no movie
        // until loadStream supplies one.
        if (gifResId != -1) {
            try (InputStream gifStream = getResources().openRawResource(gifResId)) {
                mMovie = Movie.decodeStream(gifStream);
            } catch (IOException e) {
                // ignored
            }
        }
    }

    private GifMovieView(Context context, byte b) {
        this(context, R.styleable.CustomTheme[R.styleable.CustomTheme_gifMoviewViewStyle]);
        mcontext = context;
    }

    public final boolean loadStream(InputStream is) {
        mLoops = 0;
        if (mLoops <= 0) {
            mLoops = 3;
        }

        boolean force = decodeStream(is);
        return force;
    }

    /**
     * Returns true only when this call decoded the first movie; once mMovie is set, later streams
     * are ignored. synchronized keeps two callers from both passing the null check.
     */
    private synchronized boolean decodeStream(final InputStream is) {
        boolean forced = false;
        if (mMovie == null && is != null) {
            mMovie = Movie.decodeStream(is);
            if (mMovie != null) {
                // Relayout so onMeasure sizes the view to the new movie.
                requestLayout(); // onMesaure
                forced = true;
            }
        }
        return forced;
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (mMovie != null) {
            int movieWidth = mMovie.width();
            int movieHeight = mMovie.height();
            int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);

            float scaleH = 1f;
            float scaleW = 1f;

            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                // Example: a 100x50 movie with a 300 px width spec and a 200 px height spec gives
                // scaleW 3 and scaleH 4, so the view measures 300x200.
                scaleW = (float) maximumWidth / (float) movieWidth;
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                scaleH = (float) MeasureSpec.getSize(heightMeasureSpec) / (float) movieHeight;
            }

            if (ratio != 0.0) {
                // A nonzero ratio replaces the height spec: ratio 0.5, width 300 and movie height
                // 50 give mScaleY 3.
                float height = (float) (ratio * maximumWidth / movieHeight);
                mScaleY = height;
            } else {
                mScaleY = scaleH;
            }
            mScaleX = scaleW;
            mMeasuredMovieWidth = (int) (movieWidth * mScaleX);
            mMeasuredMovieHeight = (int) (movieHeight * mScaleY);
            this.setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {
            // measure the whole view, it should fit to the width and height
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int vw = MeasureSpec.getSize(widthMeasureSpec);
            int vh = MeasureSpec.getSize(heightMeasureSpec);
            // bounds is the rectangle the fallback bitmap is stretched into in onDraw.
            bounds.set(0, 0, vw, vh);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Offsets that centre the scaled movie; a 400 px wide view with a 300 px movie gives mLeft
        // 50.
        mLeft = (this.getWidth() - mMeasuredMovieWidth) / 2f;
        mTop = (this.getHeight() - mMeasuredMovieHeight) / 2f;

        // Refreshes the flag scheduleRedraw checks from the view's own visibility.
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    public final void setVisibility(final int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {

        if (mMovie != null) {
            // A paused movie draws its frozen frame and schedules nothing, so the loop stays
            // stopped until something else invalidates the view.
            if (!mPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                scheduleRedraw();
            } else {
                drawMovieFrame(canvas);
            }
        } else {
            // Fallback path: resId is decoded once, through AdReporter's context, and the bitmap
            // is reused afterwards; resId 0 means nothing is drawn.
            if (bitmap == null && resId != 0) {
                bitmap = BitmapFactory.decodeResource(AdReporter.getContext().getResources(), resId);
            }
            if (paint == null) {
                paint = new Paint(257);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
            }

            if (bitmap != null && paint != null) {
               canvas.drawBitmap(bitmap, null, bounds, paint);
            }
        }
    }

    private void scheduleRedraw() {

        // Returning here stops the redraw loop while hidden; the visibility callbacks call this
        // again to restart it.
        if (!mVisible) {
            return;
        }

        // If Android API >= 16, then call postInvalidateOnAnimation
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // postInvalidateOnAnimation is called reflectively. Any reflection error is
                // swallowed, which skips that redraw and halts the loop until the next
                // invalidation.
                Method mPostInvalidateOnAnimation = View.class.getMethod("postInvalidateOnAnimation");
                mPostInvalidateOnAnimation.invoke(this);
            } catch (NoSuchMethodException e) {
                // ignored
            } catch (IllegalArgumentException e) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // ignored
            }
        } else {
            invalidate();
        }
    }

    /**
     * Draw current GIF frame
     *
     * @param canvas The canvas
     */
    private void drawMovieFrame(final Canvas canvas) {
        mMovie.setTime(mCurrentAnimationTime);

        // draw, saving the matrix only
        canvas.save(1);
       canvas.scale(mScaleX, mScaleY);

        // The offsets are divided by the scale because the canvas is already scaled, so the movie
        // lands at mLeft, mTop in view pixels.
        mMovie.draw(canvas, mLeft / mScaleX, mTop / mScaleY);
        canvas.restore();
    }

    /**
     * Calculate current animation time
     */
    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();

        if (mStart == 0) {
            mStart = now;
        }

        int duration = mMovie.duration();
        if (duration == 0) {
            duration = DEFAULT_MOVIEW_DURATION;
        }

        // Elapsed time wraps at the movie length: a start of 1000 ms, a current time of 3500 ms
        // and a duration of 1000 give frame time 500.
        mCurrentAnimationTime = (int) ((now - mStart) % duration);
    }

    @Override
    protected final void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == View.VISIBLE;
        scheduleRedraw();
    }

    @Override
    protected final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == View.VISIBLE;
        scheduleRedraw();
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // If user touch GIF, the view will pause
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch down with mPauseOnTouch set freezes the movie on its first frame; returning
            // false leaves the event for other handlers.
            if (mPauseOnTouch) {
                this.mPaused = true;
                this.mCurrentAnimationTime = 0;
            }
        }
        return false;
    }
}
