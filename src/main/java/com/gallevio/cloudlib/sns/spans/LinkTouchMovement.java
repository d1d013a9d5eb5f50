/*
 * Tracks a press on a TouchableSpan inside a TextView so the span can show a pressed state. A
 * click fires only if the finger lifts while still on the span it went down on. Touch down records
 * the span under the finger and selects its text. Moving off that span cancels the press and
 * clears the selection. Any other action ends the gesture, and only then, if a press survived,
 * passes the event to LinkMovementMethod to deliver the click. pressedSpan is the state shared
 * across these calls.
 */
package com.gallevio.cloudlib.sns.spans;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkTouchMovement extends LinkMovementMethod
{
    private TouchableSpan pressedSpan;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // A down on plain text leaves pressedSpan null, so the later up will not reach super
            // and no click fires.
            this.pressedSpan = findSpanAt(widget, buffer, event);
            if (this.pressedSpan != null)
            {
                this.pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(this.pressedSpan), buffer.getSpanEnd(this.pressedSpan));
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            TouchableSpan touchedSpan = findSpanAt(widget, buffer, event);
            // Moving onto another span or off all spans cancels the press for good. Returning to
            // the original span does not restore it.
            if (this.pressedSpan != null && touchedSpan != this.pressedSpan)
            {
                this.pressedSpan.setPressed(false);
                this.pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        else
        {
            if (this.pressedSpan != null)
            {
                this.pressedSpan.setPressed(false);
                // Only a gesture that still holds a pressed span reaches the base class, which
                // resolves the click from this event's position.
                super.onTouchEvent(widget, buffer, event);
            }
            this.pressedSpan = null;
            Selection.removeSelection(buffer);
        }

        // The event is always reported as handled, including touches outside any span.
        return true;
    }

    /**
     * Maps the touch to a character offset and returns the first TouchableSpan covering it, or
     * null.
     */
    private static TouchableSpan findSpanAt(TextView textView, Spannable text, MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The coordinates are shifted into layout space: padding is removed and scroll is added.
        // For example, x=50 with paddingLeft 10 and scrollX 0 becomes 40.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        // Touches in the empty area left or right of a line's text return null, so tapping past
        // the end of a short line does not hit its last character.
        if(layout.getLineLeft(line) > x || x > layout.getLineRight(line))
            return null;

        int off = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] link = text.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (link.length > 0)
            touchedSpan = link[0];
        return touchedSpan;
    }
}
