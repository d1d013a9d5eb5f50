/*
 * Frame layout whose height follows its measured width by a ratio read from the ImageRatioLayout
 * styleable; the constructor reads the ratio once, and onMeasure rewrites the height spec before
 * normal frame measurement.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gallevio.baselib.R;

public class RatioFrameLayout extends FrameLayout {

    /**
     * Width divided by height. Zero, the default when the attribute is absent, or any negative
     * value leaves measurement unchanged.
     */
    private final float ratio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageRatioLayout);
        ratio = attributes.getFloat(R.styleable.ImageRatioLayout_ratio, 0.0f);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0.0f) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // The height becomes exact whatever the parent asked, truncated to int: a width of 300
            // with ratio 1.5 gives height 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
