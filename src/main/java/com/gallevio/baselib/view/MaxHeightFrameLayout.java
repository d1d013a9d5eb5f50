/*
 * Caps its own height at 70% of the screen height once the cap is enabled. After each size change
 * it writes the capped height into its layout params, and the cap applies when a later layout pass
 * reads them.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alterel.common.utils.DimenUtils;

public class MaxHeightFrameLayout extends FrameLayout {

    public MaxHeightFrameLayout(Context context) {
        super(context);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // -1 marks the cap as off. Only heights above the cap are rewritten.
        if (maxHeight != -1 && h > maxHeight) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = maxHeight;
        }
    }

    public final void setMaxHeightEnabled(boolean enable) {
        if (enable) {
            // For example, a screen height of 1920 gives a cap of 1344.
            maxHeight = (int) (DimenUtils.getScreenHeight(getContext()) * 0.7);
        } else {
            maxHeight = -1;
        }
    }

    private int maxHeight = -1;
}
