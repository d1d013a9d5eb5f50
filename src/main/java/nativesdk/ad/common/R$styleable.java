/*
 * Rating-bar attribute array with index constants 0–4. Each index names a position in
 * anative_ratingBar, and the array holds the R$attr star values in the same order.
 */
package nativesdk.ad.common;

public final class R$styleable {
    public static final int anative_ratingBar_starCount = 0;
    public static final int anative_ratingBar_starDistance = 1;
    public static final int anative_ratingBar_starEmpty = 2;
    public static final int anative_ratingBar_starFill = 3;
    public static final int anative_ratingBar_starSize = 4;
    /**
     * Reordering this array would break the index constants above, which must keep matching it.
     */
    public static final int[] anative_ratingBar = { 2130968982, 2130968983, 2130968984, 2130968985, 2130968986 };
}
