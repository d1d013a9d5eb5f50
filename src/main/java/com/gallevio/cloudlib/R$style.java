package com.gallevio.cloudlib;

/**
 * Style resource ids; no other table holds these names.
 */
public final class R$style {
    public static final int Theme_Dialog_NoFrame = 0x7f101100;
}
