package nativesdk.ad.common;

public final class R {}
