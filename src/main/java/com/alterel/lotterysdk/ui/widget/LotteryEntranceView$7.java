package com.alterel.lotterysdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LotteryEntranceView$7 extends AnimatorListenerAdapter {
    final LotteryEntranceView view;

    LotteryEntranceView$7(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    public final void onAnimationEnd(Animator animator) {
        // Clearing RAY lets drawNeon fall through to the lights.
        view.mDrawModule.clear(DrawModule.RAY.ordinal());
    }

    /**
     * Shows the rays and everything from RAY up to MAX, and hides the pointer until the pointer
     * animator starts.
     */
    public final void onAnimationStart(Animator animator) {
        view.mDrawModule.set(DrawModule.RAY.ordinal(), DrawModule.MAX.ordinal(), true);
        view.mDrawModule.clear(DrawModule.POINTER.ordinal());
    }
}
