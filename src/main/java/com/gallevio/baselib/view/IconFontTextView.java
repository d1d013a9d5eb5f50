package com.gallevio.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose text is an icon glyph; its callers use the TextView API only. */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
