package nativesdk.ad.common.common.network.data;

/**
 * The app id server's answer for the app's package, as Gson reads it once decrypted.
 */
public final class FetchAppId {
    public String appId;
}
