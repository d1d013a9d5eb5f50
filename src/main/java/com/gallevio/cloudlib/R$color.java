package com.gallevio.cloudlib;

/**
 * Colour resource ids; no other table holds these names.
 */
public final class R$color {
    public static final int color_avazu_appwall_title_background = 0x7f060410;
    public static final int text_dark_description = 0x7f060900;
    public static final int white = 0x7f060411;
}
