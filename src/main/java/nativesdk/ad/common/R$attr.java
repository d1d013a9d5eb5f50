/*
 * Named integer constants for the rating-bar star attributes, used as resource identifiers.
 */
package nativesdk.ad.common;

public final class R$attr {
    public static final int starCount = 2130968982;
    public static final int starDistance = 2130968983;
    public static final int starEmpty = 2130968984;
    public static final int starFill = 2130968985;
    public static final int starSize = 2130968986;
}
