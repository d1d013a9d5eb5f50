/*
 * Named integer constants for the colour resources of the app wall and native ad views. The values
 * run consecutively, one per name, in alphabetical order of the names.
 */
package nativesdk.ad.common;

public final class R$color {
    public static final int anative_advanced_native_cover_layer_transparent_background = 2131099682;
    public static final int anative_appwall_ad_calltoaction = 2131099683;
    public static final int anative_appwall_ad_description_color = 2131099684;
    public static final int anative_appwall_ad_title_color = 2131099685;
    public static final int anative_appwall_bg_color = 2131099686;
    public static final int anative_appwall_color_install = 2131099687;
    public static final int anative_appwall_color_progress = 2131099688;
    public static final int anative_appwall_color_title_bar = 2131099689;
    public static final int anative_appwall_cover_layer_half_transparent_background = 2131099690;
    public static final int anative_appwall_cover_layer_transparent_background = 2131099691;
    public static final int anative_appwall_retry_btn = 2131099692;
    public static final int anative_appwall_table_bg = 2131099693;
    /**
     * AdItemView and IndicatorView read their colours through SdkPreferences style keys, not
     * through these constants.
     */
    public static final int anative_appwall_table_indicator_color = 2131099694;
    public static final int anative_appwall_table_tv_color = 2131099695;
    public static final int anative_appwall_text_gray = 2131099696;
    public static final int anative_appwall_text_white = 2131099697;
    public static final int anative_appwall_transparent_black = 2131099698;
}
