/*
 * Holds market module switches and the names of style preference keys. debugEnabled and logEnabled
 * are computed once, when the class loads, from AdLog's marker-file checks, so they stay fixed for
 * the life of the process. testMode is a plain mutable static.
 */
package nativesdk.ad.common.market;

import nativesdk.ad.common.common.logging.AdLog;

/**
 * Configuration of market module
 *
 */
public final class MarketConfig {
    public final static boolean debugEnabled = AdLog.isTestDebugEnabled();
    public final static boolean logEnabled = AdLog.isLogDebugEnabled();

    public static boolean testMode = false;

    /**
     * Key names only; no values or defaults are attached here.
     */
    public static final String[] preferenceKeys = new String[] {
        "market_style_preference",
        "wall_background_color",
        "title_background_color",
        "title_text_color",
        "title_text_size",
        "title_bar_height",
        "title_back_drawable",
        "table_background_color",
        "table_text_color",
        "table_text_size",
        "table_bar_height",
        "table_indicator_color",
        "dk_button_background_color",
        "dk_button_text_color",
        "install_text_background_drawable",
        "install_text_color",
        "status_color",
        "navigation_color",
        "ad_title_text_color",
        "ad_description_text_color",
        "ad_click_cover_layer_trans_background",
        "category_text_color",
        "category_text_size",
        "category_of_recommend",
        "category_of_popular",
        "category_of_like",
    };

}
