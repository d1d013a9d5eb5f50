package com.gallevio.cloudlib.sns.spans;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Adds a pressed flag to ClickableSpan, which LinkTouchMovement sets and clears during a touch.
 */
public class TouchableSpan extends ClickableSpan {
    protected boolean pressed;
    protected int state;

    public TouchableSpan()
    {
        state = 0;
    }

    public final void setPressed(boolean isSelected)
    {
        pressed = isSelected;
    }
    /**
     * Does nothing here. A subclass overrides it to react when LinkTouchMovement lets a click
     * through.
     */
    public void onClick(View widget){}
}
