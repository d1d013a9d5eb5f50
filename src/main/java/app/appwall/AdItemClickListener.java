/*
 * Passes a click on one ad row to the fragment, along with a page key built for that row.
 */
package app.appwall;

import android.view.View;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.database.AdInfo;

final class AdItemClickListener implements View.OnClickListener {
    final NativeAdAdapter adapter;
    final AdInfo ad;

    AdItemClickListener(NativeAdAdapter adapter, AdInfo ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        int adType = AdListUtils.getAdType(adapter.fragment);
        // The view tag must be the Integer that NativeAdAdapter set, which is the row position
        // plus 1, or plus 7 for variant 1.
        String pageKey = AdUtils.buildPageKey(adType, adapter.fragment.getAdCount(), ((Integer)view.getTag()).intValue());
        adapter.fragment.onAdClick(ad, pageKey, "apx");
    }
}
