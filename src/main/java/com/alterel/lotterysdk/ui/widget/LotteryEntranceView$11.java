package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

/**
 * The pointer spin: one turn counter-clockwise while the sectors make three turns clockwise.
 */
final class LotteryEntranceView$11 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$11(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
        // Both end angles, 1080 and -360, are multiples of 360, so each part finishes in its
        // starting orientation. The interpolator runs past 0 and 1 on the way.
        view.mSectorConfig.angle = (int)(1080F * f);
        view.mPointerConfig.angle = (int)(-360F * f);
        view.invalidate();
    }
}
