/*
 * Groups numeric feature-card type codes and layout codes into fixed sets and answers
 * set-membership questions about them. Each static check walks one private array and returns true
 * on the first equal entry. One code can belong to several sets; for example, TYPE_URL counts as
 * both a hot feature type and a support-us type. The type checks and the layout checks are
 * separate, so callers test a card's type and its layout independently.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

/*** The helper class for {@link com.gallevio.baselib.sns.data.response.indexfeature.IndexFeatureBase}
 * and {@link com.gallevio.baselib.sns.data.response.indexfeature.IndexFeatureDetailDataBase}
 */
public class FeatureCardHelper {
    /**
     * Type codes compared against a card's "type" value; every type check reads its set from these
     * constants.
     */
    public static final int TYPE_VENUS_CAM = 1;
    public static final int TYPE_WOW_FILTER_PAGE = 2;
    public static final int TYPE_SHOP_STICKER_PAGE = 3;
    public static final int TYPE_SHOP_SINGLE_STICKER_PREVIEW_PAGE = 4;
    public static final int TYPE_SHOP_BACKGROUND_PAGE = 5;
    public static final int TYPE_SHOP_FILTER_PAGE = 6;
    public static final int TYPE_LIVEME_PAGE = 7;
    public static final int TYPE_CAMERA_WITH_FILTER = 8;
    public static final int TYPE_URL = 9;   //web url
    public static final int TYPE_FB_URL = 10;
    public static final int TYPE_POSTER_PAGE = 11;
    public static final int TYPE_POSTER = 12;
    public static final int TYPE_TOPREMIUM_GUIDE = 13;
    public static final int TYPE_MATERIAL_STICKER_PROMOTE = 15;
    public static final int TYPE_STORE = 16;
    /**
     * Layout codes. LAYOUT_TYPE_TOTAL_COUNT is 6, one more than the highest layout value, 5.
     */
    public static final int LAYOUT_TYPE_UNKNOWN = 0;
    public static final int LAYOUT_TYPE_IMAGE_LABEL_CARD = 1;
    public static final int LAYOUT_TYPE_LABEL_CARD = 2;
    public static final int LAYOUT_TYPE_IMAGE_CARD = 3;
    public static final int LAYOUT_TYPE_LIVEME_CARD = 4;
    public static final int LAYOUT_TYPE_SUPPORT_CARD = 5;
    public static final int LAYOUT_TYPE_TOTAL_COUNT = 6;
    /**
     * Used only for membership tests, so the order of entries and the repeated
     * TYPE_SHOP_BACKGROUND_PAGE don't change any result. TYPE_FB_URL, TYPE_POSTER and
     * TYPE_TOPREMIUM_GUIDE are not in this set.
     */
    private static int[] HOT_FEATURE_TYPE = new int[]{TYPE_VENUS_CAM, TYPE_WOW_FILTER_PAGE, TYPE_SHOP_STICKER_PAGE, TYPE_SHOP_SINGLE_STICKER_PREVIEW_PAGE, TYPE_SHOP_BACKGROUND_PAGE, TYPE_SHOP_FILTER_PAGE,
            TYPE_SHOP_BACKGROUND_PAGE, TYPE_LIVEME_PAGE, TYPE_CAMERA_WITH_FILTER, TYPE_URL, TYPE_POSTER_PAGE, TYPE_MATERIAL_STICKER_PROMOTE, TYPE_STORE};
    /**
     * Shares TYPE_URL, TYPE_WOW_FILTER_PAGE and several shop types with the hot set, but also
     * includes TYPE_FB_URL and TYPE_TOPREMIUM_GUIDE, which the hot set lacks.
     */
    private static int[] SUPPORT_US_TYPE = new int[]{TYPE_URL, TYPE_FB_URL, TYPE_WOW_FILTER_PAGE, TYPE_SHOP_FILTER_PAGE, TYPE_POSTER_PAGE, TYPE_SHOP_STICKER_PAGE, TYPE_SHOP_BACKGROUND_PAGE, TYPE_TOPREMIUM_GUIDE, TYPE_STORE};
    private static int[] POSTER_WALL_TYPE = new int[]{TYPE_POSTER, TYPE_POSTER_PAGE};
    /**
     * Excludes LAYOUT_TYPE_UNKNOWN (0) and LAYOUT_TYPE_SUPPORT_CARD (5), so those two layouts are
     * never hot layouts.
     */
    private static int[] HOT_FEATURE_LAYOUT = new int[]{LAYOUT_TYPE_IMAGE_LABEL_CARD, LAYOUT_TYPE_LABEL_CARD, LAYOUT_TYPE_IMAGE_CARD, LAYOUT_TYPE_LIVEME_CARD};
    private static int[] SUPPORT_US_LAYOUT = new int[]{LAYOUT_TYPE_SUPPORT_CARD};

    /**
     * Linear scan that stops at the first match; for example, 10 (TYPE_FB_URL) returns false and 9
     * (TYPE_URL) returns true.
     */
    public static boolean isHotFeatureType(final int type){
        boolean exist = false;
        for(int i=0, n= HOT_FEATURE_TYPE.length; i<n; ++i){
            if(type == HOT_FEATURE_TYPE[i]){
                exist = true;
                break;
            }
        }
        return exist;
    }

    public static boolean isSupportUsType(final int type){
        boolean exist = false;
        for(int i=0, n= SUPPORT_US_TYPE.length; i<n; ++i){
            if(type == SUPPORT_US_TYPE[i]){
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * True only for 11 and 12; for example, 13 returns false.
     */
    public static boolean isPosterWallType(final int type){
        boolean exist = false;
        for(int i=0, n= POSTER_WALL_TYPE.length; i<n; ++i){
            if(type == POSTER_WALL_TYPE[i]){
                exist = true;
                break;
            }
        }
        return exist;
    }

    public static boolean isHotFeatureLayout(final int layout){
        boolean exist = false;
        for(int i=0, n= HOT_FEATURE_LAYOUT.length; i<n; ++i){
            if(layout == HOT_FEATURE_LAYOUT[i]){
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * The set has one entry, so this is true only for 5.
     */
    public static boolean isSupportUsLayout(final int layout){
        boolean exist = false;
        for(int i=0, n= SUPPORT_US_LAYOUT.length; i<n; ++i){
            if(layout == SUPPORT_US_LAYOUT[i]){
                exist = true;
                break;
            }
        }
        return exist;
    }
}
