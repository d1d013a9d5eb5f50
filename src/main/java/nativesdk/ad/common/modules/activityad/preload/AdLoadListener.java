package nativesdk.ad.common.modules.activityad.preload;

import nativesdk.ad.common.database.SubscribeAdInfo;
import nativesdk.ad.common.facebook.AdInfo;

public interface AdLoadListener {
    void onAdLoaded(AdInfo<SubscribeAdInfo> adInfo, boolean isNewAd, boolean isNativeAd, int adType);
}
