/*
 * Runs one click-through to the market by driving AdJumpHelper under a timeout and relays the
 * outcome to the caller's JumpCallback. It registers itself as the helper's callback, so results
 * arrive through onJumpSuccess and onJumpFail, each of which stops the timer, passes the result on
 * once and then drops the callback. If the timer fires first, timedOut is set, the caller gets
 * failure code 1 with the helper's click count, and later helper results are ignored. The timeout
 * runs on the Handler made in the constructor, which needs a Looper on the constructing thread.
 */
package nativesdk.ad.common.market;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.download.NoticeReportTask;
import nativesdk.ad.common.modules.activityad.adclick.AdJumpHelper;
import nativesdk.ad.common.utils.AppConfig;

/**
 * A helper class for handling market jump operations.
 * This class handles the logic of calling
 * {@link AdJumpHelper} to do real work while managing the timeout.
 *
 */
public final class MarketJumper implements JumpCallback {
    Handler handler;
    String clickUrl;
    JumpCallback callback;

    private Context context;
    private long timeoutMillis;
    AdJumpHelper adClickHandler;
    private String jumpType;
    private String marketUrl;

    private String clickSource;
    private String clickPlacement;
    private String clickExtra;

    public MarketJumper(Context context, JumpCallback callback, String jumpType,
                        String clickUrl, String marketUrl, String clickSource,
                        String clickPlacement, String clickExtra) {
        handler = new Handler();
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.jumpType = jumpType;
        this.clickUrl = clickUrl;
        this.marketUrl = marketUrl;
        // The timeout is read from AppConfig at construction, so later changes there affect only
        // jumpers created afterwards.
        timeoutMillis = AppConfig.getInstance(this.context).getTimeoutMs();

        this.clickSource = clickSource;
        this.clickPlacement = clickPlacement;
        this.clickExtra = clickExtra;
    }

    public void startJump() {
        AdLog.logVerbose("jumpToMarket");
        // The market notice report is sent whenever marketUrl is set, even when jumpType starts no
        // jump.
        if (!TextUtils.isEmpty(marketUrl)) {
            new NoticeReportTask(context, marketUrl, 0, true,
                    clickSource, clickPlacement, -1L, clickExtra)
                    .execute(new Void[0]);
        }
        if (jumpType.equals("jump_to_market")) {
            adClickHandler = AdJumpHelper.create(context,
                    this, AppConfig.getInstance(context).getMaxRetryCount());
            adClickHandler.onAdClick(clickUrl);
            // The timer starts only after onAdClick returns.
            handler.postDelayed(timeoutTask, timeoutMillis);
        }
    }

    public void cancelJump() {
        AdLog.logVerbose("cancelJumpTask");
        // Dropping the callback first means the caller hears nothing more, even if a timeout is
        // already queued, because the timeout task checks for a null callback.
        callback = null;
        handler.removeCallbacks(timeoutTask);
        if (adClickHandler != null) {
            adClickHandler.cancelLoad();
        }
    }

    /**
     * Never cleared, so once a timeout has fired this instance ignores every later result.
     */
    boolean timedOut = false;
    @Override
    public void onJumpSuccess(String redirectedUrl, int clickCount) {
        if (!timedOut) {
            handler.removeCallbacks(timeoutTask);
            AdLog.logVerbose("onJumpToMarketSuccess: " + redirectedUrl);
            if (this.callback != null) {
                callback.onJumpSuccess(redirectedUrl, clickCount);
                callback = null;
            }
        }
    }

    @Override
    public void onJumpFail(int errorCode, String url, int clickCount) {
        if (!timedOut) {
            handler.removeCallbacks(timeoutTask);
            AdLog.logError("AvJumpMarket: ", "onJumpToMarketFail " + errorCode + " url:" + url);
            if (this.callback != null) {
                callback.onJumpFail(errorCode, url, clickCount);
                callback = null;
            }
        }
    }

    @Override
    public void onJumpStart() {
        if (!timedOut) {
            AdLog.logVerbose("onJumpToMarketStart");
            // A start does not clear the callback, so a success or failure can still follow it.
            if (this.callback != null) {
                callback.onJumpStart();
            }
        }
    }

    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!timedOut) {
                AdLog.logError("mjumpTimeout: mClickUrl: " + clickUrl);
                timedOut = true;
                int clickCount = 0;
                if (adClickHandler != null) {
                    clickCount = adClickHandler.getClickCount();
                }
                handler.removeCallbacks(timeoutTask);
                if (callback != null) {
                    callback.onJumpFail(1, clickUrl, clickCount);
                    callback = null;
                }
            }
        }
    };
}
