package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

final class LotteryEntranceView$6 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$6(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    /**
     * The ray length runs linearly from 0 to 1 over 500 ms.
     */
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        view.mRayCoefficient = ((Float)valueanimator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
