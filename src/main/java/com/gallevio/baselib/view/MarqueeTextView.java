/*
 * A TextView that always reports itself focused, so focus-dependent TextView behaviour, such as
 * marquee scrolling, runs whether or not the view really holds focus.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true no matter the real focus state.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
