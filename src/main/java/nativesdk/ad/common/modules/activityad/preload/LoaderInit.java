package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

import nativesdk.ad.common.AdSource;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * The loaders' side of {@code SdkInternal.init}: keeps the app id that the ad requests name.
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
    }
}
