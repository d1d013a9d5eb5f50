package com.alterel.lotterysdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LotteryEntranceView$10 extends AnimatorListenerAdapter {
    final LotteryEntranceView view;

    LotteryEntranceView$10(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The pointer becomes visible as it starts to grow.
        view.mDrawModule.set(DrawModule.POINTER.ordinal());
        // Removing first keeps only one blink loop pending on a repeat.
        view.removeCallbacks(view.mLightRunnable);
        view.postDelayed(view.mLightRunnable, 350L);
    }
}
