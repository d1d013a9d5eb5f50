package com.alterel.lotterysdk.ui.widget;

/**
 * The blink loop. It reschedules itself every 350 ms until removeCallbacks removes it.
 */
final class LotteryEntranceView$1 implements Runnable {
    final LotteryEntranceView view;

    LotteryEntranceView$1(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void run() {
        view.mBlink = !view.mBlink;
        view.invalidate();
        view.postDelayed(view.mLightRunnable, 350L);
    }
}
