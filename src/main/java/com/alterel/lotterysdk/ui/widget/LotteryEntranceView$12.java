package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

/**
 * Sets the zoom from 1.1 back to 1.0; the overshoot dips slightly below 1 before settling.
 */
final class LotteryEntranceView$12 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$12(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
        view.setScaleX(f);
        view.setScaleY(f);
        view.invalidate();
    }
}
