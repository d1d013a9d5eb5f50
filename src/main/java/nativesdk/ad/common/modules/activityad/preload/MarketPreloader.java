package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

import nativesdk.ad.common.common.logging.AdLog;

public final class MarketPreloader implements Preloader {
    private static MarketPreloader instance = null;
    private Preloader delegate;

    private MarketPreloader(Context context) {
        try {
            PreloaderFactory factory = SdkInterfaceLoader.getInstance(context).getPreloaderFactory();
            if (factory != null) {
                this.delegate = factory.getMarketLoader(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static synchronized Preloader getInstance(Context context) {
        MarketPreloader marketPreloader;
        synchronized (MarketPreloader.class) {
            if (instance == null) {
                instance = new MarketPreloader(context.getApplicationContext());
            }
            marketPreloader = instance;
        }
        return marketPreloader;
    }

    @Override
    public final void preload() {
        if (this.delegate != null) {
            this.delegate.preload();
        } else {
            AdLog.logError("No market preloader");
        }
    }

    @Override
    public final void preloadTimed(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, long duration, int adCount) {
        if (this.delegate != null) {
            this.delegate.preloadTimed(callback, showDisplayLog, isHoliday, duration, adCount);
        } else {
            AdLog.logError("No market preloader");
        }
    }

    @Override
    public final void preloadAd(PreloadCallback callback, boolean showDisplayLog, boolean isHoliday, String adWay, int adCount) {
        if (this.delegate != null) {
            this.delegate.preloadAd(callback, showDisplayLog, isHoliday, adWay, adCount);
        } else {
            AdLog.logError("No market preloader");
        }
    }
}
