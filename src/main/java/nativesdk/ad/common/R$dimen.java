/*
 * Named integer constants for the text-size and bar-height dimension resources of the app wall.
 */
package nativesdk.ad.common;

public final class R$dimen {
    public static final int anative_appwall_category_text_size = 2131165270;
    public static final int anative_appwall_table_bar_height = 2131165271;
    public static final int anative_appwall_table_text_size = 2131165272;
    public static final int anative_appwall_title_text_size = 2131165273;
}
