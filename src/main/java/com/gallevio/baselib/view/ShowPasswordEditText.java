/*
 * Password field with an end icon that toggles between masked and visible text. init loads both
 * icons and starts in the masked state, onTouchEvent detects a release over the icon, and
 * setEndDrawable swaps the icon and the matching input type together, so the icon shown always
 * matches the mode.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.gallevio.baselib.R;

/**
 * 密码输入框，带小眼睛功能.
 */
public class ShowPasswordEditText extends EditText {

    private static final int hideIconRes = R.drawable.icon_hidepassword;

    private static final int showIconRes = R.drawable.icon_showpassword;

    private Drawable hideDrawable;

    private Drawable showDrawable;

    /**
     * The icon now in the right-hand compound slot; compared by reference with hideDrawable to
     * tell which mode is active.
     */
    private Drawable currentDrawable;

    public ShowPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        hideDrawable = getContext().getResources().getDrawable(hideIconRes);
        showDrawable = getContext().getResources().getDrawable(showIconRes);
        setEndDrawable(hideDrawable);
    }

    private void setEndDrawable(Drawable drawable) {
        // Asking for the icon already shown does nothing, so repeated calls don't reset the input
        // type.
        if (currentDrawable != drawable) {
            currentDrawable = drawable;
            Drawable[] drawables = getCompoundDrawables();
            if (currentDrawable != drawables[2]) {
                // Keeps the left, top and bottom drawables from the current array and replaces
                // only the right one, sized to its intrinsic bounds.
                setCompoundDrawablesWithIntrinsicBounds(
                        drawables[0],
                        drawables[1],
                        currentDrawable,
                        drawables[3]
                );
                // The hide icon pairs with masked password text and the show icon with visible
                // password text.
                if (currentDrawable == hideDrawable) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            // The hit box is the icon's intrinsic size anchored at the bottom-right corner inside
            // the padding. For example, width 600, right padding 20 and icon width 48 accept x
            // strictly between 532 and 580.
            int rightX = (getWidth() - getPaddingRight());
            int bottomY = getHeight() - getPaddingBottom();
            boolean pressed
                    = x < rightX &&
                    x > rightX - currentDrawable.getIntrinsicWidth() &&
                    y < bottomY &&
                    y > bottomY - currentDrawable.getIntrinsicHeight();

            if (pressed) {
                setEndDrawable(currentDrawable == hideDrawable ? showDrawable : hideDrawable);
            }
        }
        // The event still goes to EditText's own handling whether or not the icon was toggled.
        return super.onTouchEvent(event);
    }
}
