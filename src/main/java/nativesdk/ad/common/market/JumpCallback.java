package nativesdk.ad.common.market;

/**
 * A callback interface for receiving market jump result.
 *
 */
public interface JumpCallback {
    void onJumpStart();
    /**
     * MarketJumper passes at most one of onJumpSuccess or onJumpFail to its callback.
     */
    void onJumpSuccess(String redirectedUrl, int clickCount);
    void onJumpFail(int errorCode, String url, int clickCount);
}
