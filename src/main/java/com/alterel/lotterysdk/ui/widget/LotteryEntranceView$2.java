package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

/**
 * Same angle mapping as the pointer spin; rotation during the hide sequence.
 */
final class LotteryEntranceView$2 implements ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$2(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
        // The int cast truncates; at f = 1 the angles are 1080 and -360, the starting orientation.
        view.mSectorConfig.angle = (int)(1080F * f);
        view.mPointerConfig.angle = (int)(-360F * f);
        view.invalidate();
    }
}
