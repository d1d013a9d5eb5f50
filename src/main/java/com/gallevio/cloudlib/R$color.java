package com.gallevio.cloudlib;

/**
 * Colour resource ids that cloudlib's code uses; none of them is in the other packages' tables,
 * so each has a free slot of its own.
 */
public final class R$color {
    public static final int text_dark_description = 0x7f060900;
}
