package com.gallevio.imagelib;

/**
 * Dimension resource ids; no other table holds these names.
 */
public final class R$dimen {
    public static final int filter_layout_height = 0x7f070700;
    public static final int seek_bar_padding = 0x7f070701;
    public static final int cloudlib_dp5 = 0x7f070e00;
    public static final int cloudlib_dp30 = 0x7f071000;
}
