/*
 * Empty marker interface that declares no methods.
 */
package nativesdk.ad.common;

public interface AdSource {}
