package nativesdk.ad.aw;

/**
 * Layout resource ids of the app wall, which its code looks up by name (ResourceIds).
 * Each value is the one that the same name has in the app's other tables.
 */
public final class R$layout {
    public static final int anative_appwall_cover = 2131427373;
    public static final int anative_header_native_ad = 2131427374;
    public static final int anative_header_popular = 2131427375;
    public static final int anative_header_recommend = 2131427376;
    public static final int anative_item_header_layout = 2131427377;
    public static final int anative_item_title = 2131427378;
    public static final int anative_loading_more = 2131427379;
    public static final int anative_retry_load_layout = 2131427380;
}
