/*
 * Keeps two fixed watermark tables, standard and meme, and turns their rows into WatermarkItem
 * objects, either all at once or by id. It also works with AppConfig settings.
 * syncWatermarkSettings makes the stored standard and meme ids agree with the watermark_enable
 * switch. getWatermarkType maps the stored id, plus the custom text for custom ids, to an int
 * code.
 */
package com.gallevio.baselib.watermark;

import android.text.TextUtils;

import com.gallevio.baselib.R;
import com.gallevio.baselib.pref.AppConfig;

import java.util.ArrayList;

public final class WatermarkRegistry {
    public static float defaultOpacity = 0.04f;

    /**
     * Id stored when watermarks are off; syncWatermarkSettings writes it, and its table rows have
     * opacity 0.
     */
    private static final int WATERMARK_NONE     = 999;
    //when user customizes watermark, use this id to identify.
    private static final int WATERMARK_CUSTOM   = 2000;
    //when user customizes meme watermark, use this id to identify.
    private static final int MEME_WATERMARK_CUSTOM = WATERMARK_CUSTOM + 1;

    /**
     * Preview id -1, used in the 999 rows, which have no preview drawable.
     */
    private static int noPreviewResId = -1;

    private static boolean overrideFlag = false;

    /**
     * Each row is {id, drawable id, preview drawable id, opacity}. The casts that read rows expect
     * Integer, Integer, Integer, Float in that order, so a double literal here would throw
     * ClassCastException.
     */
    private static final Object[][] watermarkTable = new Object[][] {
            {WATERMARK_NONE, R.drawable.ic_remove, noPreviewResId, 0f},
            //when user customizes watermark, use this id to identify.
            {WATERMARK_CUSTOM, R.drawable.ic_thumbnail_watermark_customized,
                    R.drawable.img_pg_watermark_customized, 0.20f},
            //when user customizes meme watermark, use this id to identify.
            {MEME_WATERMARK_CUSTOM, R.drawable.ic_thumbnail_watermark_meme,
                    R.drawable.ic_thumbnail_watermark_meme, 0.26f},
            {1, R.drawable.ic_thumbnail_watermark_1,
                    R.drawable.img_pg_watermark_1, 0.12f},
            {5, R.drawable.ic_thumbnail_watermark_5,
                    R.drawable.img_pg_watermark_5, 0.12f},
            {4, R.drawable.ic_thumbnail_watermark_4,
                    R.drawable.img_pg_watermark_4, 0.20f},
            {3, R.drawable.ic_thumbnail_watermark_3,
                    R.drawable.img_pg_watermark_3, 0.12f},
            {2, R.drawable.ic_thumbnail_watermark_2,
                    R.drawable.img_pg_watermark_2, 0.26f},
    };

    /**
     * Meme table, used when the meme argument is true; its 2001 row has opacity 0.286 instead of
     * the standard table's 0.26.
     */
    private static final Object[][] memeTable = new Object[][] {
            {WATERMARK_NONE, R.drawable.ic_remove, noPreviewResId, 0f},
            //when user customizes meme watermark, use this id to identify.
            {MEME_WATERMARK_CUSTOM, R.drawable.ic_thumbnail_watermark_meme,
                    R.drawable.ic_thumbnail_watermark_meme, 0.28599998f},
            {1000, R.drawable.ic_thumbnail_watermark_meme_2,
                    R.drawable.img_pg_watermark_meme, 0.182f},
    };


    public static WatermarkItem createMemeWatermark() {
        return new WatermarkItem(1000,
                R.drawable.ic_thumbnail_watermark_meme_2,
                R.drawable.img_pg_watermark_meme,
                0.182f);
    }

    /**
     * Builds a new item for each row, keeping table order; with meme false the ids come out as
     * 999, 2000, 2001, 1, 5, 4, 3, 2.
     */
    public static ArrayList<WatermarkItem> getWatermarkList(boolean meme) {
        final Object[][] table = meme ? memeTable : watermarkTable;
        ArrayList<WatermarkItem> list = new ArrayList<>();
        for (int i = 0; i < table.length; i++) {
            int id = (int) table[i][0];
            int resId = (int) table[i][1];
            int previewResId = (int) table[i][2];
            float opacity = (float) table[i][3];
            list.add(new WatermarkItem(id, resId, previewResId, opacity));
        }
        return list;
    }

    /**
     * Returns the item for id 1 whenever watermark_enable is on (it defaults to true), ignoring
     * the stored watermark_id; returns null when the setting is off.
     */
    public static WatermarkItem getCurrentWatermark() {
        AppConfig.getInstance();
        if (AppConfig.getBoolean("watermark_enable", true)) {
            return findWatermark(1, false);
        }
        return null;
    }

    /**
     * Linear search for the first row with this id; returns null when nothing matches, for example
     * id 1000 with meme false.
     */
    public static WatermarkItem findWatermark(int id, boolean meme) {
        final Object[][] table = meme ? memeTable : watermarkTable;
        WatermarkItem item = null;
        for (int i = 0; i < table.length; i++) {
            if (id == (int) table[i][0]) {
                int resId = (int) table[i][1];
                int previewResId = (int) table[i][2];
                float opacity = (float) table[i][3];
                item = new WatermarkItem(id, resId, previewResId, opacity);
                break;
            }
        }
        return item;
    }

    /**
     * Makes the stored ids agree with the enable switch. When enabled, a 999 id becomes the
     * matching custom id (2000 or 2001); when disabled, any other id becomes 999. Keys are written
     * only when their value changes.
     */
    public static void syncWatermarkSettings() {
        AppConfig.getInstance();
        if (AppConfig.getBoolean("watermark_enable", true)) {
            if (AppConfig.getInstance().getWatermarkId() == WATERMARK_NONE) {
                AppConfig.getInstance();
                AppConfig.putInt("watermark_id", WATERMARK_CUSTOM);
            }
            if (AppConfig.getInstance().getMemeWatermarkId() == WATERMARK_NONE) {
                AppConfig.getInstance();
                AppConfig.putInt("meme_watermark_id", MEME_WATERMARK_CUSTOM);
            }
        } else {
            if (AppConfig.getInstance().getWatermarkId() != WATERMARK_NONE) {
                AppConfig.getInstance();
                AppConfig.putInt("watermark_id", WATERMARK_NONE);
            }
            if (AppConfig.getInstance().getMemeWatermarkId() != WATERMARK_NONE) {
                AppConfig.getInstance();
                AppConfig.putInt("meme_watermark_id", WATERMARK_NONE);
            }
        }
    }

    public static void setOverrideFlag(boolean b) {
        overrideFlag = b;
    }

    /**
     * Ids of 2000 and above count as custom, so 2000, 2001 and any higher id qualify, while 1000
     * does not.
     */
    public static boolean isCustomWatermark(int id) {
        return (id >= WATERMARK_CUSTOM);
    }

    /**
     * Only plain spaces are removed, so a string of tabs or newlines still counts as text; content
     * must not be null.
     */
    public static boolean hasText(String content) {
        content = content.replace(" ", "");
        return content.length() > 0;
    }

    /**
     * Maps the stored id to a type code. Id 5 gives 6, and 1000 gives 5. Custom ids give 7 (for
     * 2000) or 8 (for 2001) when they have real text, and 9 or 10 when the text is empty, blank or
     * "No Edit"; other custom ids give 9. Any other id above 4 gives 1, so 999 gives 1, and ids of
     * 4 or less come back unchanged.
     */
    public static int getWatermarkType(boolean meme) {
        int val;
        final int id = meme ? AppConfig.getInstance().getMemeWatermarkId() : AppConfig.getInstance().getWatermarkId();
        switch (id) {
            case 5:
                val = 6;
                break;
            case 1000:
                val = 5;
                break;
            default:
                if (isCustomWatermark(id)) {
                    final String text = AppConfig.getInstance().getCustomizeWatermark();
                    if (TextUtils.isEmpty(text) || !hasText(text) || "No Edit".equals(text)) {
                        val = 9;
                        if (id == WATERMARK_CUSTOM) {
                            val = 9;
                        } else if (id == MEME_WATERMARK_CUSTOM) {
                            val = 10;
                        }
                    } else {
                        val = 9;
                        if (id == WATERMARK_CUSTOM) {
                            val = 7;
                        } else if (id == MEME_WATERMARK_CUSTOM) {
                            val = 8;
                        }
                    }
                } else if (id > 4) {
                    val = 1;
                } else {
                    val = id;
                }
        }
        return val;
    }
}
