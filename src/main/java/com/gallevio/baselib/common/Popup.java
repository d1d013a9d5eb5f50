package com.gallevio.baselib.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A tip over an Activity's window at a point of the screen, set up by the fluent setters and put
 * up by create(). It comes down by itself after its duration, fading out, and can be shown again.
 */
public class Popup {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss(true);
        }
    };
    private View contentView;
    private int alignment;
    private boolean focusable;
    private boolean outsideTouchable;
    private int fadeMillis;
    private float shownAlpha = 1f;
    private float goneAlpha;
    private int[] anchorLocation = new int[2];
    private long duration;
    private PopupWindow window;

    /**
     * context must be an Activity: the tip goes over its window.
     */
    public Popup(Context context) {
        this.context = context;
    }

    public Popup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * 0 centres the tip on the anchor's x; any other value puts its left edge there.
     */
    public Popup setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    public Popup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public Popup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * The tip shows at shownAlpha and fades to goneAlpha over millis as it comes down.
     */
    public Popup setFadeAnimation(int millis, float shownAlpha, float goneAlpha) {
        this.fadeMillis = millis;
        this.shownAlpha = shownAlpha;
        this.goneAlpha = goneAlpha;
        return this;
    }

    /**
     * The point on the screen that the tip's bottom edge sits on.
     */
    public Popup setAnchorLocation(int[] location) {
        this.anchorLocation = location;
        return this;
    }

    /**
     * How long the tip stays up; 0 keeps it until it is dismissed.
     */
    public Popup setDuration(long millis) {
        this.duration = millis;
        return this;
    }

    /**
     * Builds the window and shows the tip.
     */
    public Popup create() {
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        window.setOutsideTouchable(outsideTouchable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        show();
        return this;
    }

    public void show() {
        if (window == null || window.isShowing()) {
            return;
        }
        contentView.animate().cancel();
        contentView.setAlpha(shownAlpha);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = anchorLocation[0] - (alignment == 0 ? contentView.getMeasuredWidth() / 2 : 0);
        int y = anchorLocation[1] - contentView.getMeasuredHeight();
        window.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.TOP | Gravity.START, x, y);
        handler.removeCallbacks(autoDismiss);
        if (duration > 0) {
            handler.postDelayed(autoDismiss, duration);
        }
    }

    /**
     * Takes the tip down, fading it out first when animated.
     */
    public void dismiss(boolean animated) {
        handler.removeCallbacks(autoDismiss);
        if (window == null || !window.isShowing()) {
            return;
        }
        if (!animated || fadeMillis <= 0) {
            window.dismiss();
            return;
        }
        contentView.animate().alpha(goneAlpha).setDuration(fadeMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                window.dismiss();
            }
        });
    }
}
