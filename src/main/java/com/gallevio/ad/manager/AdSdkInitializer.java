/*
 * Sets up a third-party native ad SDK. init starts it once per process with the app context, and
 * initContext asks it to preload ads. applyTheme stores the app-wall colors and then runs the
 * SDK's setup for the given context.
 */
package com.gallevio.ad.manager;

import android.content.Context;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.cloudlib.R;

import java.util.HashMap;
import java.util.Map;

import nativesdk.ad.common.utils.SdkInternal;

public final class AdSdkInitializer {
    /**
     * Checked and set inside the synchronized init, so concurrent calls start the SDK only once.
     */
    private static boolean initialized = false;

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            SdkInternal.init(AppContext.getContext(), "YOUR_NATIVESDK_APP_KEY", null);
        }
    }

    public static void initContext(Context context) {
        // Preload failures are swallowed, so callers never see them.
        try {
            SdkInternal.preloadAds(context);
        } catch (Exception e) {
        }
    }

    public static void applyTheme(Context context) {
        if (context != null) {
            Map<String, Integer> map = new HashMap<>();
            map.put("title_background_color", R.color.color_avazu_appwall_title_background);
            map.put("title_text_color", R.color.white);
            map.put("table_background_color", R.color.color_avazu_appwall_title_background);
            map.put("table_text_color", R.color.white);
            map.put("table_indicator_color", R.color.white);
            // The styles are saved with the app context before setup runs. A null context skips
            // both steps.
            nativesdk.ad.common.utils.SdkPreferences.saveMarketStyles(AppContext.getContext(), map);
            SdkInternal.setup(context);
        }
    }
}
