package com.alterel.lotterysdk.ui.widget;

/**
 * Sends onStarted to the listener from the view's message queue.
 */
final class LotteryEntranceView$5$1 implements Runnable {
    final LotteryEntranceView$5 owner;

    LotteryEntranceView$5$1(LotteryEntranceView$5 lotteryentranceview$5) {
        owner = lotteryentranceview$5;
    }

    @Override
    public final void run() {
        if (owner.view.mListener != null)
            owner.view.mListener.onStarted();
    }
}
