package com.mobvista.msdk.out;

/** Stand-in for Mobvista's {@code com.mobvista.msdk.out.RewardVideoListener}: the events of one unit's reward video. */
public interface RewardVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String unitId);
}
