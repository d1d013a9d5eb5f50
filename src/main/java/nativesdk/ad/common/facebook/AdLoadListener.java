package nativesdk.ad.common.facebook;

import java.util.List;

/**
 * Told how a native ad load ended.
 */
public interface AdLoadListener {
    void onAdLoaded(List<AdItem> ads);

    void onAdError(String error);
}
