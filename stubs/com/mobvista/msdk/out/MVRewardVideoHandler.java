package com.mobvista.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mobvista's {@code com.mobvista.msdk.out.MVRewardVideoHandler} (the SDK is not on
 * this build's class path): the reward video of one ad unit, from a service that has no videos to
 * give. A load is answered with a load failure and a show with a show failure, both on the main
 * thread, so the video is never ready.
 */
public class MVRewardVideoHandler {

    private RewardVideoListener listener;

    public MVRewardVideoHandler(Activity activity, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(false);
    }

    public boolean isReady() {
        return false;
    }

    public void show(String rewardId) {
        post(true);
    }

    private void post(final boolean show) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (show) {
                    listener.onShowFail("no video ready");
                } else {
                    listener.onVideoLoadFail("no fill");
                }
            }
        });
    }
}
