/*
 * A single named integer constant for the progress-bar layout resource.
 */
package nativesdk.ad.common;

public final class R$layout {
    public static final int anative_advanced_native_ad_progressbar = 2131427372;
}
