/*
 * Forwards host lifecycle events to the ImmersiveRelativeLayout it holds: onResume calls onShow
 * and onPause calls onHide, each only when the layout is non-null. Release clears the pending task
 * and the other holder fields, lets the layout release itself, then drops the activity.
 */
package com.cmcm.orion.picks.api;

import android.app.Activity;

import com.cmcm.orion.picks.impl.ImmersiveRelativeLayout;

public class PicksAdHolder {
    /**
     * 应用运行在前台之时回调
     */
    public final void onResume() {
        if (this.picksAd != null) {
            this.picksAd.onShow();
        }
    }

    /**
     * 应用运行在后台时回调
     */
    public final void onPause() {
        if (this.picksAd != null) {
            this.picksAd.onHide();
        }
    }

    private AdSlotConfig configHolder;
    private AdReportSink release;
    private boolean active;
    private AdRequestSink sessionHolder;
    private static final String onResume = PicksAdHolder.class.getSimpleName();
    private static int onPause = 20;
    private ImmersiveRelativeLayout picksAd;
    private Activity hostActivity;
    private Runnable pendingTask;

    /** Whether the layout takes the whole screen; nothing sets it. */
    public final boolean isFullScreen() {
        return false;
    }

    /**
     * @return 当前的 active 状态
     */
    public final boolean isActive() {
        return this.active;
    }

    /**
     * 释放持有的引用
     */
    public final void release() {
        // The layout reference itself is kept after onRelease, while the config, sinks and
        // activity are nulled.
        if (this.pendingTask != null) {
            this.pendingTask = null;
        }
        this.configHolder = null;
        this.release = null;
        this.sessionHolder = null;
        if (this.picksAd != null) {
            this.picksAd.onRelease();
        }
        this.hostActivity = null;
    }
}
