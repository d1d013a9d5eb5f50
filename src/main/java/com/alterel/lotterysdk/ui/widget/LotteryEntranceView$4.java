package com.alterel.lotterysdk.ui.widget;

final class LotteryEntranceView$4 implements Runnable {
    final LotteryEntranceView view;

    LotteryEntranceView$4(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void run() {
        // The listener hears onStopped before the view is reset.
        if (view.mListener != null)
            view.mListener.onStopped();
        view.removeCallbacks(view.mLightRunnable);
        view.disableVisualShow();
    }
}
