package com.gallevio.cloudlib;

/**
 * Dimension resource ids; no other table holds these names.
 */
public final class R$dimen {
    public static final int cloudlib_head_progress_width = 0x7f071100;
    public static final int cloudlib_head_top_height = 0x7f071101;
}
