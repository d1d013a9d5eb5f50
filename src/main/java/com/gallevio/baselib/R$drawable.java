package com.gallevio.baselib;

/**
 * Drawable resource ids that baselib's code uses; each keeps the value that the other packages'
 * tables give the same name.
 */
public final class R$drawable {
    public static final int base_loading_area = 0x7f080077;
    public static final int bg_detail_dialog_progressbar_normal = 0x7f0800a2;
    public static final int ic_breast_scale = 0x7f0803eb;
    public static final int ic_remove = 0x7f08040f;
    public static final int ic_thumbnail_watermark_1 = 0x7f08041e;
    public static final int ic_thumbnail_watermark_2 = 0x7f08041f;
    public static final int ic_thumbnail_watermark_3 = 0x7f080420;
    public static final int ic_thumbnail_watermark_4 = 0x7f080421;
    public static final int ic_thumbnail_watermark_5 = 0x7f080422;
    public static final int ic_thumbnail_watermark_customized = 0x7f080423;
    public static final int ic_thumbnail_watermark_meme = 0x7f080424;
    public static final int ic_thumbnail_watermark_meme_2 = 0x7f080425;
    public static final int icon_cancel_r = 0x7f080463;
    public static final int icon_hidepassword = 0x7f080492;
    public static final int icon_showpassword = 0x7f0804db;
    public static final int img_permission_camera = 0x7f080519;
    public static final int img_permission_photo = 0x7f08051a;
    public static final int img_pg_watermark_1 = 0x7f08051b;
    public static final int img_pg_watermark_2 = 0x7f08051c;
    public static final int img_pg_watermark_3 = 0x7f08051d;
    public static final int img_pg_watermark_4 = 0x7f08051e;
    public static final int img_pg_watermark_5 = 0x7f08051f;
    public static final int img_pg_watermark_customized = 0x7f080520;
    public static final int img_pg_watermark_meme = 0x7f080521;
}
