package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

public interface PreloaderFactory {
    Preloader getMarketLoader(Context context);
}
