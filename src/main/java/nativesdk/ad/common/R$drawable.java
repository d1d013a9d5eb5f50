/*
 * Named integer constants for the drawable resources of the app wall buttons and the rating stars.
 */
package nativesdk.ad.common;

public final class R$drawable {
    public static final int anative_appwall_adress_button_type1 = 2131230820;
    public static final int anative_appwall_back_button = 2131230821;
    public static final int anative_star_empty = 2131230825;
    public static final int anative_star_full = 2131230826;
}
