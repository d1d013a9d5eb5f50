/*
 * Base layout for ad views that adjust their activity's window while attached, but only on devices
 * with neither a menu key nor a back key. On attach it saves the view's system UI visibility and
 * the window flags, adds translucent navigation on API 19 and up, and adds full screen when the
 * subclass's PicksAdHolder asks for it. On detach it clears those flags and writes the saved
 * values back before the normal detach runs. Subclasses provide the activity and the config used
 * in both steps.
 */
package com.cmcm.orion.picks.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cmcm.orion.picks.api.PicksAdHolder;

public abstract class ImmersiveRelativeLayout extends RelativeLayout {
    private static final String TAG = PicksAdHolder.class.getSimpleName() + " : " + ImmersiveRelativeLayout.class.getSimpleName();

    /**
     * getAdConfig and getActivity are read on every attach and detach; a null activity skips all
     * window changes.
     */
    public abstract PicksAdHolder getAdConfig();

    public abstract Activity getActivity();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onRelease();

    private int savedUiVisibility;
    private int savedFlags;

    // True when the device has neither a permanent menu key nor a back key
    private boolean lacksHardwareKeys() {
        // Before API 14 the menu key counts as absent, so the back key alone decides.
        boolean hasMenuKey = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewConfiguration mViewConfiguration = ViewConfiguration.get(getContext());
            hasMenuKey = mViewConfiguration.hasPermanentMenuKey();
        }
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean noHardwareKeys = !hasMenuKey && !hasBackKey;
        return noHardwareKeys;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = getActivity();
        if (activity != null) {
            // Detach repeats this check, so restoring the window depends on it giving the same
            // answer then.
            if (lacksHardwareKeys()) {
                Window window;
                if (Build.VERSION.SDK_INT >= 11) {
                    savedUiVisibility = getSystemUiVisibility();
                    new StringBuilder("onAttachedToWindow: defaultUiVisibility = ").append(savedUiVisibility);
                }

                window = activity.getWindow();
                if (window != null) {
                    // The whole flags word is saved before any flag is added, so writing it back
                    // on detach removes exactly what was added here.
                    savedFlags = window.getAttributes().flags;
                    new StringBuilder("onAttachedToWindow: defaultFlags = ").append(savedFlags);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }

                    PicksAdHolder adConfig = getAdConfig();
                    if (adConfig != null && adConfig.isFullScreen()) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        final Activity activity = getActivity();
        Window window;

        if (activity != null) {
            if (lacksHardwareKeys()) {
                // savedUiVisibility holds the value read on attach, or 0 if attach never stored
                // one.
                if (Build.VERSION.SDK_INT >= 11 && savedUiVisibility != -1) {
                    setSystemUiVisibility(savedUiVisibility);
                }

                window = activity.getWindow();
                if (window != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Flags are cleared first and the saved word is written back afterwards,
                        // so a flag that was already set before attach ends up set again.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    }
                    PicksAdHolder adConfig = getAdConfig();
                    if (adConfig != null && adConfig.isFullScreen()) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    if (savedFlags != -1) {
                        WindowManager.LayoutParams attrs = window.getAttributes();
                        attrs.flags = savedFlags;
                        window.setAttributes(attrs);
                    }
                }
            }
        }
        super.onDetachedFromWindow();
    }

    protected ImmersiveRelativeLayout(Context context) {
        super(context);
    }
}
