/*
 * Entry points for starting the SDK. init checks its arguments on the calling thread, then posts
 * an InitTask and a LoaderInit to the main looper, both built with the application context, the
 * app ID and the listener. preloadAds asks the market preloader to preload. AppwallActionReceiver
 * switches on the appwall opened and closed broadcast actions over the shared listeners list.
 */
package nativesdk.ad.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.AdSource;
import nativesdk.ad.common.download.InitTask;
import nativesdk.ad.common.modules.activityad.preload.LoaderInit;
import nativesdk.ad.common.modules.activityad.preload.MarketPreloader;
import nativesdk.ad.common.modules.activityad.preload.Preloader;

public final class SdkInternal {
    static List<Object> listeners = new ArrayList<Object>();

    public static void setup(Context context) {
    }

    public static void preloadAds(Context context) {
        // If getInstance returns null, this method does nothing.
        Preloader preloader = MarketPreloader.getInstance(context);
        if (preloader != null) {
            preloader.preload();
        }
    }


    public static void init(final Context context, final String appId, final AdSource listener) {
        // Throws synchronously, before anything is posted. All other work runs later on the main
        // thread, so init returns before either task starts.
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("!!!Wrong parameters, init failed. Please check your APP ID and network!");
        }

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                // InitTask is executed before LoaderInit is started, and both take the application
                // context so neither keeps an Activity alive.
                InitTask initTask = new InitTask(context.getApplicationContext());
                initTask.execute();

                LoaderInit loaderInit = new LoaderInit(context.getApplicationContext(), appId, listener);
                loaderInit.start();
            }
        });
    }

    public static class AppwallActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "anative.action.appwall_opened":
                    for (Object listener : listeners) {
                    }
                    break;

                case "anative.action.appwall_closed":
                    for (Object listener : listeners) {
                    }
                    break;
            }
        }
    }
}
