/*
 * Draws a filled, white, anti-aliased triangle with its base along the top edge and its apex at
 * the bottom centre, and animates the view's rotation between 0 and 180 degrees. Expand and
 * collapse share one signed rotation field that records which animation runs next.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class SelectorTriangleIndicator extends View {

    private Paint paint;

    private Path path;

    private int width;

    private int height;

    /**
     * The sign is the state: positive means the next expand animates to this value, negative means
     * the next collapse animates back to 0.
     */
    private int rotation;

    public SelectorTriangleIndicator(Context context) {
        super(context);
        init();
    }

    public SelectorTriangleIndicator(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }

    public SelectorTriangleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();

    }

    private void init() {
        rotation = 180;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        path = new Path();
    }

    /**
     * Starting from 180, expand animates to 180 and flips the field to -180; collapse then
     * animates to 0 and flips it back to 180. Calling the same method twice in a row does nothing
     * the second time.
     */
    public final void expand() {
        if (rotation > 0) {
            animateRotation();
        }
    }

    public final void collapse() {
        if (rotation < 0) {
            animateRotation();
        }
    }

    private void animateRotation() {
        ViewCompat.animate(this)
                .rotation(rotation > 0 ? rotation : 0)
                .setDuration(300)
                .start();

        // Flipping the sign after starting the animation keeps expand and collapse alternating;
        // without it both guards would keep passing or failing.
        rotation = -rotation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width spec's mode decides both dimensions. Under UNSPECIFIED the previously stored
        // size is kept, which is 0 before any other pass.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY: {
                //尺寸等于父view给定的尺寸
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = MeasureSpec.getSize(heightMeasureSpec);
            }
            break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // Integer division, so an odd width of 31 puts the apex at x 15.
        path.lineTo(width / 2, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
