/*
 * Draws a tab indicator bar, with each tab one third of the view's width. updatePosition takes a
 * page index and a fractional offset and fixes the swipe direction when a drag starts. onDraw then
 * stretches the bar: the leading edge follows the offset, and the trailing edge catches up over
 * the last 0.3 of the offset.
 */
package nativesdk.ad.aw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nativesdk.ad.common.utils.SdkPreferences;

public class IndicatorView extends View {
    private int position;
    private float positionOffset;
    private boolean forward = true;
    /**
     * 0 means no direction yet, -1 backward and 1 forward.
     */
    int direction = 0;
    float startPosition = 0; //记录开始位置
    Paint paint = new Paint();

    public IndicatorView(Context con) {
        super(con);
        paint.setColor(SdkPreferences.getMarketStyle(con, "table_indicator_color"));
    }

    public IndicatorView(Context con, AttributeSet attrs) {
        super(con, attrs);
        paint.setColor(SdkPreferences.getMarketStyle(con, "table_indicator_color"));
    }

    public final void updatePosition(int pos, float posOffset) {
        final boolean forword;

        // An offset of exactly 0 means the pager has settled on a page. This resets the direction
        // and records that page as the start.
        if (posOffset == 0) {
            direction = 0;
            startPosition = pos;
        }

        if (direction == 0 && posOffset != 0) {
            // For example, from start 2, a left drag reports pos 1 and offset 0.9, and 1.9 < 2
            // gives -1.
            if (pos + posOffset < startPosition) { // 小于开始位置 向左滑动
                direction = -1;
            } else {
                direction = 1;
            }
        }
        // An undetermined direction (0) is drawn as forward.
        forword = direction >= 0;
        position = pos;
        positionOffset = posOffset;
        forward = forword;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = 0;
        int right = 0;
        // The integer division happens before the float conversion, so a width of 1000 gives a
        // cellSize of 333.
        float cellSize = getMeasuredWidth() / 3;
        // 指示条宽度随偏移伸缩：一端跟随偏移移动，另一端在最后0.3的偏移内追赶
        if (forward) {
            // Worked example with cellSize 100, position 0 and offset 0.85: left = 0.15*100/0.3 =
            // 50 and right = 185.
            if (positionOffset < 0.7f) {
                left = (int) (position * cellSize);
            } else {
                left = (int) (position * cellSize + (positionOffset - 0.7f) * cellSize / 0.3f);
            }
            right = (int) ((position + 1 + positionOffset) * cellSize);
        } else {
            // Worked example with cellSize 100, position 1 and offset 0.2: right = 300 -
            // 0.1*100/0.3, about 266, and left = 120. As the offset nears 0, the bar shrinks to
            // span 100–200.
            if (positionOffset > 0.3f) {
                right = (int) ((position + 2) * cellSize);
            } else {
                right = (int) ((position + 2) * cellSize + (positionOffset - 0.3f) * cellSize / 0.3f);
            }
            left = (int) ((position + positionOffset) * cellSize);
        }
        // The bar spans the view's full height.
        canvas.drawRect(left, 0, right, getMeasuredHeight(), paint);
    }
}
