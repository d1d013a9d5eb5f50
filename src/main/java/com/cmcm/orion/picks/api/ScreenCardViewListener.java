package com.cmcm.orion.picks.api;

/** Hears what happens to a shown brand screen card. */
public interface ScreenCardViewListener {
    /** The card was seen; showTime is the video's duration, 0 for an image. */
    void onViewShow(long showTime);

    /** The card could not be shown: 140 when its material could not be built, 141 without a player. */
    void onViewShowFail(int errorCode);

    void onViewClick();

    void onSkipClick();

    void onLearnMoreClick();

    void onVideoComplete();
}
