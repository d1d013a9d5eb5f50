package com.gallevio.cloudlib;

/**
 * Reaches this package's resource tables as R.kind.name. The tables are the top-level R$kind
 * classes, so R holds one field of each type; the constants are read through the type.
 */
public final class R {
    public static final R$color color = null;
    public static final R$dimen dimen = null;
    public static final R$drawable drawable = null;
    public static final R$id id = null;
    public static final R$layout layout = null;
    public static final R$plurals plurals = null;
    public static final R$raw raw = null;
    public static final R$string string = null;
    public static final R$style style = null;
    public static final R$xml xml = null;
}
