package com.gallevio.cloudlib.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mopub.common.ClientMetadata;
import com.gallevio.baselib.common.AppContext;

/**
 * 异步获取广告ID并同步给MoPub
 *
 */
final class AdUtils$1 extends Thread {
    /**
     * getAdvertisingIdInfo must not be called on the main thread, which is why this runs on its
     * own thread.
     */
    @Override
    public final void run() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getApplication());
            if (advertisingIdInfo != null) {
                ClientMetadata.getInstance(AppContext.getApplication()).setAdvertisingInfo(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            // Errors are caught as well, so a failure here does not crash the app from this
            // thread.
            e2.printStackTrace();
        }
    }
}
