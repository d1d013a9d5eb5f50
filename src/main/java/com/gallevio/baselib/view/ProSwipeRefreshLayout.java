/*
 * A swipe-to-refresh layout that stops intercepting a gesture once the finger has moved
 * horizontally past the touch slop. After that point the children receive the rest of the gesture,
 * and the layout's own refresh handling sees only mostly vertical movement.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ProSwipeRefreshLayout extends FixedSwipeRefreshLayout {
    private int touchSlop;
    private float downX;
    private boolean dragging;

    /**
     * This constructor leaves touchSlop at 0, so any horizontal movement at all counts as a drag.
     */
    public ProSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ProSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float xDiff;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                xDiff = Math.abs(event.getX() - downX);
                // Once a horizontal drag is detected, let children handle it
                if (dragging || xDiff > touchSlop) {
                    dragging = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
