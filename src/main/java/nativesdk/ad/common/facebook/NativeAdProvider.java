package nativesdk.ad.common.facebook;

import android.view.View;

/**
 * A header native ad source that loads ads and reports them to its listener.
 */
public interface NativeAdProvider {
    void setListener(AdLoadListener listener);

    void loadAds(int count);

    void registerClickableView(View view);
}
