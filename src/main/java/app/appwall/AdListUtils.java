/*
 * Helpers for an ad wall shown in a ListView: a preference lookup for fragment mode, a mapping
 * from the wall fragment's class to a numeric ad type, and impression reporting for ad rows that
 * stop on screen after a scroll. reportImpressions skips the ads drawn in header grids by
 * offsetting its index by layout mode, so its 1-based positions continue the numbering
 * NativeAdHeaderManager uses for its grids.
 */
package app.appwall;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.database.AdInfo;

public final class AdListUtils {
    /**
     * Reads the boolean "fragment_mode" from the private (mode 0) "sdk_preference" file, giving
     * false when it was never written.
     */
    public static boolean isFragmentMode(Context context) {
        return context.getSharedPreferences("sdk_preference", 0).getBoolean("fragment_mode", false);
    }

    /**
     * Maps the fragment's class to 1, 2 or 3, and anything else, including null, to -1; the number
     * becomes the type part of each page key.
     */
    public static int getAdType(BaseAppWallFragment appWallFragment) {
        if (appWallFragment instanceof NativeAdWallFragment) {
            return 1;
        }
        if (appWallFragment instanceof SimpleAppWallFragment) {
            return 2;
        }
        return appWallFragment instanceof StandaloneAdFragment ? 3 : -1;
    }

    public static void reportImpressions(ListView listView, List<AdInfo> ads, int type, int layoutMode, int scrollState, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // scrollState 0 is the idle state, so rows are counted only once scrolling stops; null
        // inputs report nothing.
        if (listView != null && ads != null && scrollState == 0) {
            int headerViewsCount = listView.getHeaderViewsCount();
            int footerViewsCount = listView.getFooterViewsCount();
            // Counts visible data rows by removing header rows still on screen, e.g. 4 headers,
            // firstVisibleItem 1 and visibleItemCount 8 give 8 - 3 = 5 rows.
            int i3 = firstVisibleItem < headerViewsCount ? visibleItemCount - (headerViewsCount - firstVisibleItem) : visibleItemCount;
            if (i3 > 0 && (totalItemCount - headerViewsCount) - footerViewsCount > 0) {
                int size = ads.size();
                // The first ads of the list are shown in the header grids, so list rows start after them.
                int start;
                if (layoutMode == 1) {
                    start = firstVisibleItem < headerViewsCount ? 0 : firstVisibleItem - headerViewsCount;
                } else if (layoutMode == 2) {
                    // Example: mode 2, 4 headers and firstVisibleItem 5 give start 5 + 6 - 4 = 7,
                    // so ads 7 onward are reported at positions 8 onward.
                    start = firstVisibleItem < headerViewsCount ? 6 : (firstVisibleItem + 6) - headerViewsCount;
                } else if (layoutMode == 3) {
                    start = firstVisibleItem < headerViewsCount ? 10 : (firstVisibleItem + 10) - headerViewsCount;
                } else {
                    start = 0;
                }
                for (int i4 = 0; i4 < i3; i4++) {
                    int i5 = start + i4;
                    // Rows beyond the ad list are skipped; the page key position is the ad index
                    // plus one.
                    if (i5 < size) {
                        String id = ads.get(i5).campaignId;
                        int i6 = i5 + 1;
                        String pageKey = AdUtils.buildPageKey(type, layoutMode, i6);
                        AnalyticsManager.getInstance().addAdInfo(id, "apx", pageKey);
                    }
                }
            }
        }
    }
}
