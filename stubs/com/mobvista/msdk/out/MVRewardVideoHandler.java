package com.mobvista.msdk.out;

import android.app.Activity;

/**
 * Stand-in for Mobvista's {@code com.mobvista.msdk.out.MVRewardVideoHandler} (the SDK is not on
 * this build's class path): the reward video of one ad unit, from a service that has no videos to
 * give. A load brings nothing, so the video is never ready and there is nothing to show.
 */
public class MVRewardVideoHandler {

    public MVRewardVideoHandler(Activity activity, String unitId) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public void show(String rewardId) {
    }
}
