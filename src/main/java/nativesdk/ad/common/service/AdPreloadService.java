/*
 * Receives intents carrying one of four action strings and hands each one to the AdPreloadWrapper
 * singleton. The actions arm the repeating alarm, run a full cache refresh, or run one of the two
 * report passes. The work is posted from the IntentService worker thread to the main looper, so
 * onHandleIntent returns at once and the wrapper calls run on the main thread. The context field
 * is set in onCreate, which runs before any intent is delivered, so the posted runnables can read
 * it.
 */
package nativesdk.ad.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import nativesdk.ad.common.common.logging.AdLog;

public class AdPreloadService extends IntentService {
    Context context;
    /**
     * Bound to the main looper, so every posted action runs on the UI thread rather than on the
     * service's worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AdPreloadService() {
        super(AdPreloadService.class.getName());
        AdLog.logVerbose("AdPreloadService: ", "AdPreloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The switch below needs a non-null string, so intents without an action are dropped here.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // Copied into a final local so the anonymous runnable can capture it after this method has
        // returned.
        final String action = intent.getAction();
        AdLog.logError("AdPreloadService: ", "onHandleIntent, action: " + action);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // An action that matches no case does nothing.
                switch (action) {
                    case "anative.action.setup.alarm":
                        AdPreloadWrapper.getInstance(context.getApplicationContext()).setupAlarm();
                        break;

                    case "anative.action.refresh.cache":
                        AdPreloadWrapper.getInstance(context.getApplicationContext()).handlePreloadBackground();
                        AdPreloadWrapper.getInstance(context.getApplicationContext()).handleReportNotice();
                        // falls through: a cache refresh also reports the stored GP records
                    case "anative.action.report.gp":
                        AdPreloadWrapper.getInstance(context.getApplicationContext()).handleReportGp();
                        break;

                    case "anative.action.report.notice":
                        AdPreloadWrapper.getInstance(context.getApplicationContext()).handleReportNotice();
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here rather than in the constructor because a Service's context is not usable until
        // onCreate.
        context = this;
        AdLog.logError("AdPreloadService: ", "onCreate");
    }
}
