/*
 * Named integer constants for the strings of the app wall tabs, content headings, loading and
 * retry messages, and button labels.
 */
package nativesdk.ad.common;

public final class R$string {
    public static final int anative_content_like = 2131689537;
    public static final int anative_content_popular = 2131689538;
    public static final int anative_content_recommend = 2131689539;
    /**
     * AdItemView looks up "anative_install" and "anative_launch" by name at runtime rather than
     * through these constants.
     */
    public static final int anative_install = 2131689540;
    public static final int anative_launch = 2131689541;
    public static final int anative_loading = 2131689542;
    public static final int anative_retry = 2131689543;
    public static final int anative_tab_apps = 2131689544;
    public static final int anative_tab_featured = 2131689545;
    public static final int anative_tab_practical = 2131689546;
    public static final int anative_try_reload_market = 2131689547;
}
