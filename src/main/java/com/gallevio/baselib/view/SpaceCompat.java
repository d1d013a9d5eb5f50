package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位兼容View.
 */
public class SpaceCompat extends View {

    public SpaceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a VISIBLE view is switched to INVISIBLE, so GONE set in XML stays GONE. Otherwise
        // the view keeps its space without drawing.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    public SpaceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Skips drawing entirely, background included.
     */
    @Override
    public void draw(Canvas canvas) {
        // 不做绘制
    }

    /**
     * @see View#resolveSize(int, int)
     */
    private static int resolveDimension(int size, int measureSpec) {
        // UNSPECIFIED keeps the requested size, AT_MOST caps it at the spec size, and EXACTLY
        // takes the spec size. For example, size 10 with AT_MOST 8 gives 8.
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger
                   than max size imposed on ourselves.
                */
                result = size;
                break;

            case MeasureSpec.AT_MOST:
                // Parent says we can be as big as we want, up to specSize.
                // Don't be larger than specSize, and don't be larger than
                // the max size imposed on ourselves.
                result = Math.min(size, specSize);
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is the suggested minimum, from background or minWidth/minHeight,
        // resolved against the parent's spec.
        setMeasuredDimension(
                resolveDimension(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveDimension(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }
}
