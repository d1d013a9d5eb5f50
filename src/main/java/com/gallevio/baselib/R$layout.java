package com.gallevio.baselib;

/**
 * Layout resource ids that baselib's code uses, with the values of the other packages' tables.
 */
public final class R$layout {
    public static final int activity_permissions = 0x7f0b0022;
    public static final int base_detail_dialog = 0x7f0b0037;
    public static final int base_download_dialog = 0x7f0b0038;
    public static final int layout_detail_retry_dialog = 0x7f0b014e;
}
