/*
 * Draws a horizontal recording progress bar that fills from left to right over 30 seconds, and
 * draws nothing while idle is true. Each onDraw paints a translucent background, the filled part
 * and a white marker line, then recomputes progress from the uptime elapsed since startTime. It
 * asks for another draw until progress passes 1, so the bar animates itself without outside calls.
 * getRecordLength turns the same progress value into whole seconds.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.gallevio.baselib.R;

public class CameraProgressBar extends View {

    private static final String logTag = CameraProgressBar.class.getSimpleName();
	private RecordListener recordListener;
    private boolean idle = true;
    private long startTime;
    private float progress;
    private long elapsedTime = 0;

    private final int backgroundColor = Color.parseColor("#4D000000");
    private final int progressColor = getResources().getColor(R.color.red_dot_warning);
    

    private Paint fillPaint, strokePaint;

    public CameraProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (!idle) {
            final int width = getWidth();
            final int height = getHeight();
            // Uses the progress computed on the previous draw, because progress is only updated
            // after painting, so the bar lags one frame behind the elapsed time.
            final int len = (int) (progress * width);
    		fillPaint.setColor(backgroundColor);
            canvas.drawRect(0, 0, width, height, fillPaint);
    		fillPaint.setColor(progressColor);
            canvas.drawRect(0, 0, len, height, fillPaint);
            // The marker sits at one tenth of the width, which is the 3 second point of the 30
            // second bar.
            canvas.drawLine(width / 10F, 0, width / 10F, height, strokePaint);   
            elapsedTime =  (SystemClock.uptimeMillis() - startTime);
            // progress over a 30 second recording
            progress = elapsedTime * 1.0F / 30000.0F;
            // Example: 15000 ms elapsed gives progress 0.5 and a bar half the width; invalidate is
            // requested only while progress is at most 1, so redrawing stops after 30 seconds.
            if (Float.compare(progress, 1) <= 0) {
                invalidate();
            }
        }
    }

    public void setOnRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public int getRecordLength() {
        // Example: progress 0.5 gives 0.5 * 30000 / 1000 = 15 seconds; the int cast drops any
        // fraction.
        return (int) (progress * 30000.0F / 1000.0F);
    }
}
