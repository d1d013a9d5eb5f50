package com.gallevio.baselib;

/**
 * Colour resource ids; no other table holds these names.
 */
public final class R$color {
    public static final int bg_circle_app = 0x7f060400;
    public static final int red_dot_warning = 0x7f060401;
}
