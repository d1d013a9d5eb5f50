package com.alterel.lotterysdk.ui.widget;

import android.animation.AnimatorSet;

/**
 * One repeat run, chosen by mRepeatStyle.
 */
final class LotteryEntranceView$3 implements Runnable {
    final LotteryEntranceView view;

    LotteryEntranceView$3(LotteryEntranceView lotteryentranceview) {
        view = lotteryentranceview;
    }

    @Override
    public final void run() {
        view.ensureAnimatorInitialized();
        AnimatorSet animatorset = new AnimatorSet();
        switch (view.mRepeatStyle) {
            case LotteryEntranceView.STYLE_RICH_SHOW:
                animatorset.play(view.mRichAnimator);
                break;

            case LotteryEntranceView.STYLE_SIMPLE_SHOW:
                animatorset.play(view.mSimpleAnimator);
                break;

            // A DIRECT repeat style ends the cycle at once.
            case LotteryEntranceView.STYLE_DIRECT_SHOW:
                view.terminate();
                return;
        }
        // Repeat styles outside the three constants start an empty set.
        animatorset.start();
    }
}
