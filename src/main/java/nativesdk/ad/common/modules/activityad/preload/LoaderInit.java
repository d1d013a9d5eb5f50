package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;
import android.content.Intent;

import nativesdk.ad.common.AdSource;
import nativesdk.ad.common.service.AdPreloadService;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * The loaders' side of {@code SdkInternal.init}: keeps the app id that the ad requests name and
 * has the background service set up its preload alarm.
 */
public final class LoaderInit {
    private final Context context;
    private final String appId;

    public LoaderInit(Context context, String appId, AdSource listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void start() {
        SdkPreferences.setAppId(context, appId);
        context.startService(new Intent(context, AdPreloadService.class)
                .setAction("anative.action.setup.alarm"));
    }
}
