package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a full background ring, and over it an arc that fills clockwise from the top
 * as progress goes from 0 to 100. Each ring takes two colours, blended around its sweep. A
 * draw-circle type other than 0 also fills the inside with the background ring's first colour.
 */
public class CommonCircleProgressBarView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private int ringColor1 = Color.WHITE;
    private int ringColor2 = Color.WHITE;
    private int ringAlpha = 255;
    private int backgroundColor1 = 0x66FFFFFF;
    private int backgroundColor2 = 0x66FFFFFF;
    private int drawCircle;

    public CommonCircleProgressBarView(Context context) {
        this(context, null);
    }

    public CommonCircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(width);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRingColors(int color1, int color2) {
        ringColor1 = color1;
        ringColor2 = color2;
        invalidate();
    }

    public void setRingColorAndAlpha(int color, int alpha) {
        ringColor1 = color;
        ringColor2 = color;
        ringAlpha = alpha;
        invalidate();
    }

    public void setBackgroundRingColors(int color1, int color2) {
        backgroundColor1 = color1;
        backgroundColor2 = color2;
        invalidate();
    }

    public void setProgressBarWidth(float width) {
        ringPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackgroundProgressBarWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setDrawCircle(int type) {
        drawCircle = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(ringPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth()) / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (drawCircle != 0) {
            circlePaint.setColor(backgroundColor1);
            canvas.drawOval(bounds, circlePaint);
        }
        paintColors(backgroundPaint, backgroundColor1, backgroundColor2, Color.alpha(backgroundColor1));
        canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        paintColors(ringPaint, ringColor1, ringColor2, ringAlpha);
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, ringPaint);
    }

    // A sweep from the first colour at the top round to the second.
    private void paintColors(Paint paint, int color1, int color2, int alpha) {
        if (color1 == color2) {
            paint.setShader(null);
            paint.setColor(color1);
        } else {
            SweepGradient gradient = new SweepGradient(bounds.centerX(), bounds.centerY(), color1, color2);
            Matrix matrix = new Matrix();
            matrix.setRotate(-90, bounds.centerX(), bounds.centerY());
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
        }
        paint.setAlpha(alpha);
    }
}
