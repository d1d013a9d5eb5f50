package com.gallevio.baselib.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The base of a screen-saver screen: each activity it starts (the user leaving it, e.g. through an
 * ad shown on it) is told to the one listener that is set.
 */
public class ScreenSaverActivity extends Activity {
    private static OnActivityStartedListener activityStartedListener;

    /** Sets the listener; null clears it. */
    public static void setActivityStartedListener(OnActivityStartedListener listener) {
        activityStartedListener = listener;
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        OnActivityStartedListener listener = activityStartedListener;
        if (listener != null) {
            listener.onActivityStarted();
        }
    }
}
