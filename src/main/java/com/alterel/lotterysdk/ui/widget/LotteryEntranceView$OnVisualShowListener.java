package com.alterel.lotterysdk.ui.widget;

/**
 * onStarted fires when a run starts; onStopped fires when the cycle ends or a direct show
 * completes.
 */
public abstract interface LotteryEntranceView$OnVisualShowListener {
    public abstract void onStarted();

    public abstract void onStopped();
}
