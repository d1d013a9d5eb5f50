package com.gallevio.baselib;

/**
 * Attribute sets of baselib's views: each array holds attribute ids in ascending order (ratio
 * 0x7f010400, sctv_span_color 0x7f010401, sctv_span_text 0x7f010402), and each index names a
 * position in its array.
 */
public final class R$styleable {
    public static final int[] ImageRatioLayout = { 0x7f010400 };
    public static final int ImageRatioLayout_ratio = 0;
    public static final int[] SpanClickableTextView = { 0x7f010401, 0x7f010402 };
    public static final int SpanClickableTextView_sctv_span_color = 0;
    public static final int SpanClickableTextView_sctv_span_text = 1;
}
