package jp.co.cyberagent.android.gpuimage.face;

/**
 * Names of the layout files in a face sticker's folder: the default layout, and the layouts that
 * stickers with more than one state (fool, mouth open, pie face) switch between, and the
 * sticker's config (a StickerConfig as JSON).
 */
public final class FaceStickerConfig {
    public static final String CLOUD_DEFAULT_FILE_NAME = "layout";
    public static final String CLOUD_LAYOUT_1_FILE_NAME = "layout1";
    public static final String CLOUD_LAYOUT_2_FILE_NAME = "layout2";
    public static final String CLOUD_LAYOUT_3_FILE_NAME = "layout3";
    public static final String CLOUD_LAYOUT_4_FILE_NAME = "layout4";
    public static final String CLOUD_LAYOUT_5_FILE_NAME = "layout5";
    public static final String CLOUD_LAYOUT_6_FILE_NAME = "layout6";
    public static final String CLOUD_CONFIG_FILE_NAME = "config";
}
