/*
 * ViewPager whose pages change only from code. Touch interception and touch handling both return
 * false, and DPAD left and right are dropped. Both inset callbacks store the left, top and right
 * system insets in systemInsets before passing reduced insets to the base class.
 */
package com.gallevio.cloudlib.sns.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowInsets;

public class MainViewPager extends ViewPager {
    
    /**
     * Slots 0, 1 and 2 hold the last left, top and right insets seen.
     */
    private int[] systemInsets = new int[4];
	
    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, null);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        boolean ret = false;
        // DPAD left and right return false without paging. Every other key, such as Tab, goes
        // through the normal ViewPager handling.
        switch (event.getKeyCode()) {
          case KeyEvent.KEYCODE_DPAD_LEFT:
          case KeyEvent.KEYCODE_DPAD_RIGHT:
              break;
          default:
              ret = super.executeKeyEvent(event);
              break;
        }
        return ret;
      }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
    
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Below KitKat the insets reach the base class unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The bottom inset is intentionally left untouched.
            
            systemInsets[0] = insets.left;
            systemInsets[1] = insets.top;
            systemInsets[2] = insets.right;

            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }

        return super.fitSystemWindows(insets);
    }
    
    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // The bottom inset is intentionally left untouched.
            systemInsets[0] = insets.getSystemWindowInsetLeft();
            systemInsets[1] = insets.getSystemWindowInsetTop();
            systemInsets[2] = insets.getSystemWindowInsetRight();
            
            // The base class receives a copy with every system window inset set to zero, and its
            // result is returned. Below API 20 the insets are returned as given, without calling
            // the base class.
            insets = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, 0));
        }

        return insets;
    }
}
