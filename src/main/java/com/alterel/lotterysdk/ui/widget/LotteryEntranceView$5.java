package com.alterel.lotterysdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LotteryEntranceView$5 extends AnimatorListenerAdapter {
    final LotteryEntranceView view;

    LotteryEntranceView$5(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // state 1 means started
        if (view.mState.get() != 1 ||
                view.mRepeatStyle == LotteryEntranceView.STYLE_DIRECT_SHOW ||
                view.mPeriod <= 0L) {
            view.terminate();
        } else {
            view.repeat();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Posted so the listener is not called inside the animator's start dispatch.
        view.post(new LotteryEntranceView$5$1(this));
    }
}
