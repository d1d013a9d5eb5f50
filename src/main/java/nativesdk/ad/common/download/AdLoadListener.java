package nativesdk.ad.common.download;

import java.util.List;

/**
 * Told on the main thread how an ad load ended.
 */
public interface AdLoadListener<T> {
    void onLoadFailed();

    void onAdsLoaded(List<T> ads);
}
