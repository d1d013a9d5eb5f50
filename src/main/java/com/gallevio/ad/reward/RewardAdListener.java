package com.gallevio.ad.reward;

/** Told of a shown reward video, by the id of its unit: its start, a click and its close. */
public interface RewardAdListener {
    void onAdLoaded(String unitId);

    void onAdClicked(String unitId);

    void onAdClosed(String unitId);
}
