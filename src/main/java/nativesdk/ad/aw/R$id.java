package nativesdk.ad.aw;

/**
 * View ids in the app wall's layouts, which its code looks up by name (ResourceIds).
 * Each value is the one that the same name has in the app's other tables.
 */
public final class R$id {
    public static final int anative_ad_choices_image = 2131296334;
    public static final int anative_ad_cover_image = 2131296335;
    public static final int anative_ad_cta_text = 2131296336;
    public static final int anative_ad_icon_image = 2131296338;
    public static final int anative_ad_subtitle_text = 2131296339;
    public static final int anative_ad_title = 2131296340;
    public static final int anative_btn_install = 2131296341;
    public static final int anative_iv_icon = 2131296343;
    public static final int anative_load_more_progressbar = 2131296345;
    public static final int anative_recycler_view = 2131296347;
    public static final int anative_retry_bt = 2131296348;
    public static final int anative_tv_item_title = 2131296350;
    public static final int anative_tv_title = 2131296351;
}
