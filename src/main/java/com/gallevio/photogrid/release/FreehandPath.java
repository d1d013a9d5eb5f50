/*
 * Records one freehand stroke as a list of touch points plus a smoothed path, and draws it onto a
 * canvas at the recorded coordinates or scaled. addPoint grows the path one quadratic segment at a
 * time; each segment's control point is the previous touch and its end is the midpoint to the new
 * one. draw replays that stored path, while drawScaled rebuilds an equivalent path from scaled
 * copies of the points. Both draw methods put filled circles of half the stroke width at the ends,
 * switch the paint to MULTIPLY blending when color is 0, and clear the transfer mode afterwards.
 */
package com.gallevio.photogrid.release;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;

public final class FreehandPath {
    public int color;
    private PointF lastPoint;
    private Path path;
    /**
     * Every accepted point in order; the draw methods read the first and last entries, and
     * pointCount reports its size.
     */
    private ArrayList<PointF> points;
    public float strokeWidth;

    public FreehandPath() {
        this.color = -16711936;
        this.strokeWidth = 12.0f;
        this.points = new ArrayList<PointF>();
        this.path = new Path();
        this.lastPoint = null;
    }

    /**
     * Synchronized on this object, while the draw methods are not. A point equal to the last
     * accepted one is dropped, so the list never holds two identical neighbours. Example: after
     * (0,0) and then (10,0), the path gets quadTo(0,0, 5,0), ending at the midpoint.
     */
    public final synchronized void addPoint(final PointF lastPoint) {
        if (this.points.size() == 0) {
            this.lastPoint = lastPoint;
            this.path.moveTo(this.lastPoint.x, this.lastPoint.y);
            this.points.add(lastPoint);
        }
        else if (Math.abs(lastPoint.x - this.lastPoint.x) > 0.0f || Math.abs(lastPoint.y - this.lastPoint.y) > 0.0f) {
            this.path.quadTo(this.lastPoint.x, this.lastPoint.y, (lastPoint.x + this.lastPoint.x) / 2.0f, (lastPoint.y + this.lastPoint.y) / 2.0f);
            this.points.add(lastPoint);
            this.lastPoint = lastPoint;
        }
    }

    public final void draw(final Canvas canvas, final Paint paint) {
        if (this.color == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        }
        if (this.points.size() > 1) {
            final PointF first = this.points.get(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            canvas.drawCircle(first.x, first.y, this.strokeWidth / 2.0f, paint);
            final PointF last = this.points.get(this.points.size() - 1);
            final PointF beforeLast = this.points.get(this.points.size() - 2);
            // The stored path ends at the midpoint of the last two points rather than at the last
            // point, so the end cap is drawn there.
            canvas.drawCircle((last.x + beforeLast.x) / 2.0f, (last.y + beforeLast.y) / 2.0f, this.strokeWidth / 2.0f, paint);
            paint.setStrokeWidth(this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, paint);
        }
        else if (this.points.size() == 1) {
            // With one point the path holds only a moveTo, so the filled circle is what makes the
            // dot visible.
            final PointF only = this.points.get(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            canvas.drawCircle(only.x, only.y, this.strokeWidth / 2.0f, paint);
            paint.setStrokeWidth(this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, paint);
        }
        // Cleared so the MULTIPLY mode chosen for color 0 does not carry over to later drawing
        // with the same paint.
        paint.setXfermode(null);
    }

    /**
     * Stroke width and cap radius scale by scaleX only, so under a non-uniform scale the thickness
     * follows the horizontal factor.
     */
    public final void drawScaled(final Canvas canvas, final float scaleX, final float scaleY, final Paint paint) {
        if (this.color == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        }
        final ArrayList<PointF> list = new ArrayList<PointF>();
        for (final PointF point : this.points) {
            list.add(new PointF(point.x * scaleX, point.y * scaleY));
        }
        if (points.size() > 1) {
            final Path path = new Path();
            PointF previous = list.get(0);
            path.moveTo(previous.x, previous.y);
            paint.setColor(this.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(previous.x, previous.y, scaleX * this.strokeWidth / 2.0f, paint);
            for (int i = 1; i < list.size(); i++) {
                final PointF current = list.get(i);
                final float abs = Math.abs(current.x - previous.x);
                final float abs2 = Math.abs(current.y - previous.y);
                if (abs > 0.0f || abs2 > 0.0f) {
                    path.quadTo(previous.x, previous.y, (current.x + previous.x) / 2.0f, (current.y + previous.y) / 2.0f);
                    // Unlike draw, a filled circle is also placed at every segment midpoint, so
                    // dots cover the stroke along its whole length.
                    canvas.drawCircle((current.x + previous.x) / 2.0f, (current.y + previous.y) / 2.0f, scaleX * this.strokeWidth / 2.0f, paint);
                }
                else if (abs == 0.0f || abs2 == 0.0f) {
                    // repeated point: nudge the segment so it still leaves a mark
                    path.quadTo(previous.x, previous.y, (current.x + previous.x + 1.0f) / 2.0f, (current.y + previous.y + 1.0f) / 2.0f);
                    canvas.drawCircle((current.x + previous.x + 1.0f) / 2.0f, (current.y + previous.y + 1.0f) / 2.0f, scaleX * this.strokeWidth / 2.0f, paint);
                }
                previous = current;
            }
            paint.setStrokeWidth(scaleX * this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        else if (this.points.size() == 1) {
            final Path singlePath = new Path();
            final PointF only = list.get(0);
            singlePath.moveTo(only.x, only.y);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            // The one-point case adds a short quad segment so the stroked path is not empty; the
            // dot sits at its end, 0.5 from the point on each axis.
            singlePath.quadTo(only.x, only.y, (only.x + only.x + 1.0f) / 2.0f, (only.y + only.y + 1.0f) / 2.0f);
            canvas.drawCircle((only.x + only.x + 1.0f) / 2.0f, (only.y + only.y + 1.0f) / 2.0f, scaleX * this.strokeWidth / 2.0f, paint);
            paint.setStrokeWidth(scaleX * this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(singlePath, paint);
        }
        paint.setXfermode(null);
    }

    public final int pointCount() {
        return this.points.size();
    }
}
