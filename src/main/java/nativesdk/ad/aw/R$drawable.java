package nativesdk.ad.aw;

/**
 * Drawable resource ids of the app wall, which its code looks up by name (ResourceIds).
 * Each value is the one that the same name has in the app's other tables.
 */
public final class R$drawable {
    public static final int anative_ad_view = 2131230819;
    public static final int anative_scrollbar_vertical_thumb = 2131230824;
}
