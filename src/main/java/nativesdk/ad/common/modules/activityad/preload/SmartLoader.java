package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

/**
 * The smart ad module's preloader, when the module is in the app ({@link SdkInterfaceLoader});
 * null otherwise.
 */
public final class SmartLoader {

    private SmartLoader() {
    }

    public static Preloader getInstance(Context context) {
        StProvider provider = SdkInterfaceLoader.getInstance(context).getStProvider();
        return provider != null ? provider.getPreloader() : null;
    }
}
