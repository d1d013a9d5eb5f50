package com.alterel.lotterysdk.ui.widget;

import android.animation.ValueAnimator;

final class LotteryEntranceView$8 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final LotteryEntranceView view;

    LotteryEntranceView$8(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    /**
     * mLocalScale grows from 0 to 1, scaling the ring, sectors and centre discs.
     */
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        view.mLocalScale = ((Float)valueanimator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
