/*
 * Defines one day in milliseconds, 86,400,000, as a mutable static.
 */
package nativesdk.ad.common.market;

/**
 * Time related constants.
 *
 */
public final class TimeConfig {
    public static long oneDayMillis = 24 * 60 * 60 * 1000;
}
