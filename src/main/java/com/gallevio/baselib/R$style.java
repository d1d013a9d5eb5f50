package com.gallevio.baselib;

/**
 * Style resource ids. The style itself is appcompat's.
 */
public final class R$style {
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f100400;
}
