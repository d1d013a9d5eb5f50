package com.gallevio.photogrid.release;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage on screen: shows the rendered collage and takes the freehand strokes drawn on it. A
 * finished stroke is painted into the collage and kept, so every later render of the collage, at
 * any size, paints it again.
 */
public class PhotoView extends View {
    private final List<FreehandPath> strokes = new ArrayList<FreehandPath>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private FreehandPath stroke;
    private Bitmap collage;

    public PhotoView(final Context context) {
        super(context);
    }

    public PhotoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollage(final Bitmap collage) {
        this.collage = collage;
        invalidate();
    }

    public Bitmap getCollage() {
        return collage;
    }

    /** True while a stroke is being drawn. */
    public boolean isDrawing() {
        return stroke != null;
    }

    /** Paints the kept strokes onto a render that is scale times the size of this view. */
    public void drawStrokes(final Canvas canvas, final float scale) {
        for (final FreehandPath path : strokes) {
            path.drawScaled(canvas, scale, scale, paint);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new FreehandPath();
                stroke.addPoint(new PointF(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.addPoint(new PointF(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroke != null) {
                    stroke.addPoint(new PointF(event.getX(), event.getY()));
                    strokes.add(stroke);
                    if (collage != null) {
                        stroke.drawScaled(new Canvas(collage), collage.getWidth() / (float) getWidth(),
                                collage.getHeight() / (float) getHeight(), paint);
                    }
                    stroke = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stroke = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (collage != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(collage, null, bounds, null);
        }
        if (stroke != null) {
            stroke.draw(canvas, paint);
        }
    }
}
