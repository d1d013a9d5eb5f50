/*
 * Holds one constant boolean switch, which is set to false.
 */
package nativesdk.ad.common;

public final class AdSettings {

    public static final Boolean ENABLED = false;
}
