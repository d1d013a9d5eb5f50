package nativesdk.ad.common.modules.activityad.adclick;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.utils.StringUtils;

class AdJumpHelper$2 extends WebViewClient {
    final AdJumpHelper helper;
    private boolean handled = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable = new AdJumpHelper$2$1(this);

    AdJumpHelper$2(AdJumpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.handler.removeCallbacks(this.timeoutRunnable);
        AdLog.logVerbose("ad_jump", "onPageStarted:" + url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdLog.logVerbose("ad_jump", "shouldOverrideUrlLoading:" + url);
        this.handler.removeCallbacks(this.timeoutRunnable);
        AdJumpHelper adJumpHelper = this.helper;
        adJumpHelper.clickCount++;
        if (AdJumpHelper.isMarketUrl(url)) {
            if (!StringUtils.isValidMarketUrl(url)) {
                if (this.helper.callback != null) {
                    this.helper.callback.onJumpFail(5, url, this.helper.clickCount);
                    this.helper.callback = null;
                }
            } else {
                this.helper.openInMarket(url);
                if (this.helper.callback != null) {
                    this.helper.callback.onJumpSuccess(url, this.helper.clickCount);
                    this.handled = true;
                    this.helper.callback = null;
                }
            }
        } else {
            if (!this.helper.limitReached && this.helper.clickCount >= this.helper.clickLimit) {
                this.helper.limitReached = true;
                if (this.helper.callback != null) {
                    this.helper.callback.onJumpFail(2, url, this.helper.clickCount);
                    this.helper.callback = null;
                }
            }
            if (this.helper.clickCount < this.helper.maxRedirects && !this.helper.cancelled) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AdLog.logVerbose("ad_jump", "onPageFinished:" + url);
        this.handler.removeCallbacks(this.timeoutRunnable);
        // report a failure if no further redirect arrives in time
        if (!this.handled) {
            this.handler.postDelayed(this.timeoutRunnable, 4000);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AdLog.logError("ad_jump", "onReceivedError:" + failingUrl + " " + errorCode + " " + description);
        this.handler.removeCallbacks(this.timeoutRunnable);
        int i = 3;
        // -14 is WebViewClient.ERROR_FILE_NOT_FOUND
        if (errorCode == -14) {
            i = 6;
        }
        if (this.helper.callback != null) {
            this.helper.callback.onJumpFail(i, failingUrl, this.helper.clickCount);
            this.helper.callback = null;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
