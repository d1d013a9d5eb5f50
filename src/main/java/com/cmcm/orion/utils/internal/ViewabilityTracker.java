package com.cmcm.orion.utils.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.cmcm.orion.picks.api.ImpressionTracker;
import com.cmcm.orion.picks.impl.AdEventReporter;

/**
 * Looks at an ad's view once a second while started; the first time the view is seen, the
 * tracker hears onImpression and the looking stops. A full-screen ad counts as seen once it is
 * shown with the screen on; any other needs AdEventReporter.isAdViewVisible.
 */
public final class ViewabilityTracker implements Runnable {
    private static final long INTERVAL_MS = 1000;

    private final Context context;
    private final View view;
    private final ImpressionTracker tracker;
    private final boolean fullScreen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public ViewabilityTracker(Context context, View view, ImpressionTracker tracker, boolean fullScreen) {
        this.context = context;
        this.view = view;
        this.tracker = tracker;
        this.fullScreen = fullScreen;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(this, INTERVAL_MS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (isSeen()) {
            stop();
            tracker.onImpression();
        } else {
            handler.postDelayed(this, INTERVAL_MS);
        }
    }

    private boolean isSeen() {
        if (fullScreen) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return view.isShown() && power != null && power.isInteractive();
        }
        return AdEventReporter.isAdViewVisible(context, view);
    }
}
