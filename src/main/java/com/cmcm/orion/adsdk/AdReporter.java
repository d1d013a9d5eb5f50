package com.cmcm.orion.adsdk;

import android.content.Context;
import android.util.Log;

import com.cmcm.orion.utils.internal.ClickedPackageCache;
import com.cmcm.orion.utils.internal.ReceiverUtils;

import java.util.Map;

/**
 * The SDK's context and media id, set once by the host app at its start, and the SDK's own stats
 * channel, which writes each event to the log.
 */
public final class AdReporter {
    private static final String TAG = "OrionSdk";

    private static Context context;
    private static String mid = "";

    private AdReporter() {
    }

    /**
     * Keeps the application context; later calls replace it. A null mid keeps the one set. With a
     * new context the SDK starts there: install attribution listens for installs (and screen
     * changes) and checks the clicks stored before.
     */
    public static void init(Context ctx, String mediaId) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            if (app != context) {
                context = app;
                ReceiverUtils.register(app);
                ClickedPackageCache.getInstance().refresh();
            }
        }
        if (mediaId != null) {
            mid = mediaId;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getMid() {
        return mid;
    }

    /** Logs one event of a placement, with its source ("vav"), load time, error and extras. */
    public static void report(AdEvent event, String posId, String source, long loadTime, AdError error,
            Map<String, String> extra) {
        StringBuilder line = new StringBuilder("event=").append(event).append(" pos=").append(posId)
                .append(" src=").append(source).append(" loadtime=").append(loadTime);
        if (error != null) {
            line.append(" error=").append(error.getErrorCode());
        }
        if (extra != null) {
            line.append(' ').append(extra);
        }
        Log.i(TAG, line.toString());
    }
}
