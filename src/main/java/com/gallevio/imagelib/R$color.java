package com.gallevio.imagelib;

/**
 * Colour resource ids; no other table holds these names.
 */
public final class R$color {
    public static final int blue = 0x7f060700;
    public static final int earthy_yellow = 0x7f060701;
    public static final int filter_group_pink = 0x7f060702;
    public static final int gray_black_color = 0x7f060703;
    public static final int green_light_color = 0x7f060704;
    public static final int purple_red_color = 0x7f060705;
    public static final int red_color = 0x7f060706;
    public static final int facelistview_bg = 0x7f060e00;
    public static final int preview_background_color = 0x7f060e01;
    public static final int text_dark_headline = 0x7f060e02;
}
