/*
 * Draws a two-handle range selector over a track split into thumbCount equal cells, and lets the
 * user drag either handle while the two stay at least minGap pixels apart. onMeasure derives all
 * the geometry from the measured width and the listener's duration per cell. On the first measure
 * it places the handles from the stored percentages and reports them once through onRangeInit.
 * onDraw paints the handles, the connecting lines, an optional play mark and the margins, and
 * reports the range as percentages on every draw unless suppressCallback is set. The listener must
 * be set before the first measure, because onMeasure reads getDurationPerThumb from it without a
 * null check.
 */
package com.gallevio.baselib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gallevio.baselib.R;
import com.gallevio.baselib.utils.BitmapSizer;

import java.math.BigDecimal;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MaterialRangeSlider extends View {
    /**
     * selectedThumb is how many cells the selectable span covers, and compact mode uses 15 cells
     * instead of 30. Both are read only by onMeasure, so they take effect at the next measure.
     * thumbCount is static, so this call changes the cell count for every instance.
     */
    public final void setThumbState(int selectedThumb, boolean compactMode) {
        this.selectedThumb = selectedThumb;
        thumbCount = compactMode ? 15 : 30;
        this.compactMode = compactMode;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
    }

    public int getThumbNum() {
        return thumbCount;
    }

    /**
     * A null bitmap is ignored; an accepted one replaces any entry under the same key and triggers
     * a redraw.
     */
    public final void cacheBitmap(String key, Bitmap bitmap) {
        if (bitmap != null) {
            bitmapCache.put(key, bitmap);
            invalidate();
        }
    }

    public int getThumWidth() {
        return thumbWidth;
    }

    public int getThumHeight() {
        return thumbHeight;
    }

    /**
     * When false, onTouchEvent ignores all touches and onDraw draws the play-progress mark between
     * the handles instead.
     */
    public void setRangeSlideVisible(boolean visible) {
        rangeSlideVisible = visible;
        invalidate();
    }

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * viewWidth and thumbPadding here are only starting values; onMeasure recomputes both from the
     * measure spec and the cell size.
     */
    public MaterialRangeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        Resources resources = getResources();
        viewWidth = resources.getDisplayMetrics().widthPixels;
        thumbPadding = (int) (18 * this.context.getResources().getDisplayMetrics().density);

        thumbPaint = new Paint();
        thumbPaint.setColor(resources.getColor(R.color.bg_circle_app));

        linePaint = new Paint();
        linePaint.setColor(resources.getColor(R.color.bg_circle_app));
        linePaint.setStrokeWidth(strokeWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#1d1d1d"));

        selectedPaint = new Paint();
        selectedPaint.setColor(Color.parseColor("#bb1d1d1d"));

        progressMarkPaint = new Paint();
        progressMarkPaint.setColor(Color.RED);
        progressMarkPaint.setStrokeWidth(5);

        // The capacity is 15% of the maximum heap, so a 64 MiB heap gives 10066330. sizeOf must
        // report each bitmap in the same units for that limit to mean anything.
        final int cachSize = Math.round(0.15f * Runtime.getRuntime().maxMemory());
        bitmapCache = new LruCache<String, Bitmap>(cachSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return BitmapSizer.getBitmapSize(value);
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED both fall back to 100, while EXACTLY keeps the spec size.
        // heightSize is only used as the width in landscape; the measured height is always
        // thumbHeight.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = 100;
        } else if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = 100;
        }

        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewWidth = heightSize;
        } else {
            viewWidth = widthSize;
        }
        // Worked example with width 1080 and padding 54: trackWidth is 972 and thumbWidth is 32.
        // trackWidth is then rounded down to 960 whole cells, and the padding is recentred to 60,
        // so the track sits centred with no partial cell.
        trackWidth = viewWidth - (thumbPadding * 2);

        minGap = (int) (trackWidth * 0.1f);

        thumbWidth = trackWidth / thumbCount;

        thumbHeight = (int) (65 * getResources().getDisplayMetrics().density);
        // Forces an even height, so 195 becomes 194 and strokeWidth / 2 insets stay symmetric.
        thumbHeight -= thumbHeight % 2;
        trackHeight = thumbHeight;

        halfThumbWidth = thumbWidth / 2;

        trackWidth = thumbCount * thumbWidth;
        thumbPadding = (viewWidth - trackWidth)/2;

        selectedWidth = selectedThumb * thumbWidth;
        scaleRange = selectedThumb * listener.getDurationPerThumb();

        // This branch runs only when the selected span is narrower than the full track. minGap
        // then becomes the pixel width of 6000 duration units (3000 in compact mode), capped at
        // the whole span. Example: 15 cells of 1000 give selectedWidth 480 and scaleRange 15000,
        // so minGap is 6000*480/15000 = 192. If scaleRange is 0, the float division yields NaN and
        // the cast gives 0. Otherwise minGap stays at 10% of the unrounded track.
        if (selectedWidth < (viewWidth - (thumbPadding * 2))) {
            minGap = (int)((float)Math.min((compactMode ? 3000 : 6000), scaleRange) * selectedWidth / scaleRange);
        }

        // Runs only once. Later measures keep the current pixel positions even if the width
        // changes. Example: progressHigh 100 on selectedWidth 480 with padding 60 gives highX 540.
        if (!positionsInitialized) {
            lowX = (roundTo2Decimals(progressLow / 100 * selectedWidth) + thumbPadding);
            highX = (roundTo2Decimals((progressHigh / 100 * selectedWidth)) + thumbPadding);

            if (listener != null) {
                listener.onRangeInit((int)lowX, (int)highX);
            }

            positionsInitialized = true;
        }

        setMeasuredDimension(widthSize, thumbHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing at all is drawn until a listener is set. lowX is the left edge of the low handle
        // and highX is the right edge of the high handle, so each handle is drawn inward from its
        // edge, half a cell wide.
        if (listener != null) {
            canvas.drawRoundRect(
                    new RectF((float) lowX, 0, (float)(lowX+ halfThumbWidth), thumbHeight),
                    4.0f, 4.0f, thumbPaint);
            canvas.drawRoundRect(
                    new RectF((float) highX - halfThumbWidth, 0, (float) highX, thumbHeight),
                    4.0f, 4.0f, thumbPaint);
            canvas.drawLine((float) lowX + 4, strokeWidth / 2, (float) highX - 4, strokeWidth / 2, linePaint);
            canvas.drawLine((float) lowX + 4, thumbHeight - (strokeWidth / 2), (float) highX - 4,
                    thumbHeight - (strokeWidth / 2), linePaint);

            // Draw progress mark
            if (!rangeSlideVisible) {
                // getPlayProgress is used as a fraction of the span, so 0.5 puts the mark midway
                // between lowX and highX.
                float distance = (float) (highX - lowX);
                float x = (float)lowX + listener.getPlayProgress() * distance;
                canvas.drawLine(x, strokeWidth / 2, x, thumbHeight - (strokeWidth / 2), progressMarkPaint);
            }

            // Draw the unselected parts of the track
            canvas.drawRect(0, 0, thumbPadding, thumbHeight, backgroundPaint);
            // The right margin is drawn from the end of the whole rounded track, not the end of
            // selectedWidth.
            canvas.drawRect(trackWidth + thumbPadding, 0, viewWidth, thumbHeight, selectedPaint);
            // Converts pixels back to whole percentages. For example, lowX 300 with padding 60 and
            // selectedWidth 480 gives 240/480 = 0.5, which reports 50. Because this runs on every
            // redraw, drags report continuously. suppressCallback stays set from setProgressLow or
            // setProgressHigh until the next ACTION_DOWN.
            if (selectedWidth != 0) {
                double lowProgress = roundTo2Decimals((double) (lowX - thumbPadding) / selectedWidth) * 100.0;
                double highProgress = roundTo2Decimals((double) (highX - thumbPadding) / selectedWidth) * 100.0;
                if (listener != null && !suppressCallback){
                    listener.onRangeChanged((int)lowProgress, (int)highProgress, (int)lowX, (int)highX);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (listener != null && rangeSlideVisible) {
            // Ranges shorter than 3000 duration units swallow every event without moving anything.
            if (scaleRange < 3000) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.onStartTrackingTouch();
                    suppressCallback = false;
                }
                int top = 0;
                int bottom = trackHeight;
                // The low handle is tested first, within one full cell width either side, so when
                // both handles are in reach the low one wins. Mode 6 is a touch in the track row
                // away from the handles, and is only possible when the span covers every cell.
                // Mode 0 is any other touch in that row. Mode 5 is outside the row.
                if ((event.getY() >= top && event.getY() <= bottom)
                        && (event.getX() >= lowX - (2 * halfThumbWidth)
                            && event.getX() <= lowX + (2 * halfThumbWidth))) {
                    touchMode = 1;
                } else if ((event.getY() >= top && event.getY() <= bottom)
                            && (event.getX() >= highX - (2 * halfThumbWidth)
                                && event.getX() <= highX + (2 * halfThumbWidth))) {
                    touchMode = 2;
                } else if ((event.getX() >= 0 && event.getX() <= viewWidth)
                        && (event.getY() >= 0 && event.getY() <= trackHeight)) {
                    if (event.getX() >= lowX + halfThumbWidth && event.getX() <= highX - halfThumbWidth
                            && event.getY() >= top && event.getY() <= bottom && selectedThumb == thumbCount) {
                        touchMode = 6;
                    } else if(event.getX() >= 0 && event.getX() < lowX
                            && event.getY() >= top && event.getY() <= bottom && selectedThumb == thumbCount) {
                        touchMode = 6;
                    } else if (event.getX() > highX && event.getX() < viewWidth - thumbPadding
                            && event.getY() >= top && event.getY() <= bottom && selectedThumb == thumbCount) {
                        touchMode = 6;
                    } else {
                        touchMode = 0;
                    }
                } else {
                    touchMode = 5;
                }
                touchDownX = event.getX();
                invalidate();
                // Returning false for a down means this view receives no further events of that
                // gesture, so a mode 6 touch leaves the drag to the parent while still calling
                // onThumbDragged(true).
                if (touchMode == 6) {
                    if (listener != null) {
                        listener.onThumbDragged(true);
                    }
                } else {
                    handled = true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                handled = true;
                // Check for touch event near the low thumb
                if (touchMode == 1) {
                    // Example with padding 60, selectedWidth 480 and minGap 192: a finger at 400
                    // passes 348, so lowX pins at 348 and highX at 540. A finger at 200 with highX
                    // 300 leaves a gap of 100, so highX is pushed to 392.
                    if (event.getX() < 0 || event.getX() <= thumbPadding) {
                        lowX = thumbPadding;
                    } else if (event.getX() >= selectedWidth - minGap + thumbPadding) {
                        lowX = selectedWidth - minGap + thumbPadding;
                        highX = lowX + minGap;
                    } else {
                        // Set low thumb to event x-position
                        lowX = roundTo2Decimals(event.getX());
                        // Constrain low thumb so that it stays a minimum width away from high thumb
                        if (lowX > (trackWidth - minGap + thumbPadding)) {
                            lowX = trackWidth - minGap + thumbPadding;
                        }
                        if (highX - lowX <= minGap) {
                            if (lowX <= trackWidth - minGap + thumbPadding) {
                                highX = lowX + minGap;
                            } else {
                                highX = trackWidth + thumbPadding;
                                lowX = highX - minGap;
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onThumbDragged(true);
                    }
                    // Check for touch event near the high thumb
                } else if (touchMode == 2) {
                    // Example with padding 60 and minGap 192: a finger at 250 is below 252, so
                    // highX becomes 252. The gap is then 192 or less, so lowX is pulled to 252 -
                    // 192 = 60.
                    if (event.getX() < thumbPadding) {
                        lowX = thumbPadding;
                        highX = thumbPadding + minGap;
                    } else if (event.getX() > selectedWidth + thumbPadding) {
                        highX = thumbPadding + selectedWidth;
                    } else {
                        // Set high thumb to event x-position
                        highX = roundTo2Decimals(event.getX());
                        // Constrain high thumb so that it stays a minimum width away from low thumb
                        if (highX < (thumbPadding + minGap)) {
                            highX = thumbPadding + minGap;
                        }
                        if (highX - lowX <= minGap) {
                            if (highX >= thumbPadding + minGap) {
                                lowX = highX - minGap;
                            } else {
                                lowX = thumbPadding;
                                highX = thumbPadding + minGap;
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onThumbDragged(false);
                    }
                } else {
                    // In modes 0, 5 and 6, moves are reported as not handled but still trigger a
                    // redraw.
                    handled = false;
                }
                invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
            }
        }
        return handled;
    }

    /**
     * The percentage is scaled against selectedWidth, e.g. 25 on 960 with padding 60 gives lowX 300.
     * The value is stored so a later first measure can place the thumb from it. Sets
     * suppressCallback so the redraw does not report the change back to the listener.
     */
    public void setProgressLow(double progressLow) {
        this.progressLow = progressLow;
        lowX = (roundTo2Decimals(progressLow / 100 * selectedWidth) + thumbPadding);
        suppressCallback = true;
        invalidate();
    }

    /**
     * Same as setProgressLow for the high handle. For example, 100 on selectedWidth 480 with
     * padding 60 gives highX 540.
     */
    public void setProgressHigh(double progressHigh) {
        this.progressHigh = progressHigh;
        highX = (roundTo2Decimals((progressHigh / 100 * selectedWidth))
                + thumbPadding);
        suppressCallback = true;
        invalidate();
    }

    // Rounds to two decimal places using half-up rounding and returns the result as a double
    private static double roundTo2Decimals(double number) {
        // new BigDecimal(double) keeps the exact binary value. So 2.675, stored slightly below
        // itself, rounds to 2.67 rather than 2.68.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private Context context;
    /**
     * Both handle positions are view x-coordinates that include thumbPadding. They are set from
     * percentages at the first measure or by the setters, and from touches afterwards.
     */
    private double lowX = 0;
    private double highX = 0;
    private int viewWidth;
    private int trackWidth = 0;
    /**
     * Minimum pixel distance between lowX and highX, recomputed in each measure.
     */
    private int minGap = 0;
    /**
     * Pixel width of the selectable span, selectedThumb cells; percentages are measured against
     * it.
     */
    private int selectedWidth = 0;
    private int defaultThumbCount = 30;
    private int selectedThumb;
    /**
     * Static, so it is shared by every slider instance.
     */
    private static int thumbCount = 30;
    /**
     * Set on each down and read by the following moves: 1 low handle, 2 high handle, 0/5/6 no
     * handle drag.
     */
    private int touchMode = 0;
    private int thumbWidth;
    private int thumbHeight;
    private int halfThumbWidth;
    private Paint thumbPaint;
    private Paint linePaint;
    private Paint selectedPaint;
    private Paint backgroundPaint;
    private Paint progressMarkPaint;
    private int trackHeight;
    private boolean positionsInitialized = false;
    private double progressLow = 0;
    private double progressHigh = 100;
    /**
     * Set by the progress setters to keep programmatic changes from echoing back through
     * onRangeChanged; cleared on the next touch down.
     */
    private boolean suppressCallback = false;
    private int strokeWidth = 4;
    private int thumbPadding;
    private float touchDownX = 0;
    /**
     * Selected span in duration units: selectedThumb times getDurationPerThumb.
     */
    private int scaleRange;
    private float touchDownY = 0;
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    private boolean rangeSlideVisible = true;
    private OnSeekBarChangeListener listener;
    private LruCache<String, Bitmap> bitmapCache;
    private boolean compactMode = false;

    /**
     * The slider's host: it gives the duration one thumb stands for and the play position, and
     * hears the range (percentages and thumb x-values) and the touches.
     */
    public interface OnSeekBarChangeListener {
        /**
         * Read on every measure to convert minGap from duration units to pixels.
         */
        int getDurationPerThumb();

        /**
         * Fraction of the span where onDraw places the play mark.
         */
        float getPlayProgress();

        /**
         * Called once, at the first measure, with the starting pixel positions.
         */
        void onRangeInit(int lowX, int highX);

        /**
         * Called on every draw with a listener set unless suppressed, so it may repeat unchanged
         * values.
         */
        void onRangeChanged(int lowProgress, int highProgress, int lowX, int highX);

        void onStartTrackingTouch();

        void onStopTrackingTouch();

        /**
         * True for low-handle moves and for a down in mode 6, false for high-handle moves.
         */
        void onThumbDragged(boolean lowThumb);
    }

    private static final int[] EMPTY_STATE_SET = new int[] {};
    private static final int[] PRESSED_FOCUSED_STATE_SET = new int[] {
        android.R.attr.state_pressed,
        android.R.attr.state_window_focused
    };
}
