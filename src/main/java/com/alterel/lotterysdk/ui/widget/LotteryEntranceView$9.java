package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

final class LotteryEntranceView$9 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$9(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    /**
     * The overshoot stretches the pointer briefly past its full 1.8 * mPointerRadius.
     */
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        view.mPointerLengthCoefficient = ((Float)valueanimator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
