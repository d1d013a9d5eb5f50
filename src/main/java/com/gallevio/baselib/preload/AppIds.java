/*
 * Two mutable static id strings, shared across the app and replaceable at run time.
 */
package com.gallevio.baselib.preload;

public final class AppIds {
    public static String primaryId = "2433102";
    public static String fallbackId = "0";
}
