package nativesdk.ad.common.modules.activityad.adclick;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallevio.baselib.common.ServerSetting;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.market.JumpCallback;
import nativesdk.ad.common.utils.StringUtils;

public final class AdJumpHelper {
    private static Set<SoftReference<WebView>> webViewRefs = new HashSet();
    Context context;
    JumpCallback callback;
    private WebView webView;
    int clickCount = 0;
    int clickLimit;
    int maxRedirects = 40;
    boolean limitReached = false;
    boolean cancelled = false;
    private WebView currentWebView;
    private DownloadListener downloadListener = new ApkDownloadListener(this);
    private WebViewClient webViewClient = new RedirectWebViewClient(this);

    private AdJumpHelper(Context context, JumpCallback callback, int clickLimit) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.clickLimit = clickLimit;
    }

    public static AdJumpHelper create(Context context, JumpCallback jumpCallback, int maxClickCount) {
        return new AdJumpHelper(context, jumpCallback, maxClickCount);
    }

    public final void onAdClick(String adUrl) {
        AdLog.logVerbose("ad_jump", "onAdClick:" + adUrl);
        this.clickCount++;
        if (this.callback != null) {
            this.callback.onJumpStart();
        }
        if (isMarketUrl(adUrl)) {
            if (this.callback != null) {
                this.callback.onJumpSuccess(adUrl, this.clickCount);
            }
            openInMarket(adUrl);
            return;
        }
        try {
            this.webView = new WebView(this.context);
            webViewRefs.add(new SoftReference(this.webView));
            this.currentWebView = this.webView;
            this.currentWebView.getSettings().setJavaScriptEnabled(true);
            this.currentWebView.getSettings().setBlockNetworkImage(true);
            this.currentWebView.setDownloadListener(this.downloadListener);
            this.currentWebView.setWebViewClient(this.webViewClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.webView != null) {
            this.webView.loadUrl(ServerSetting.resolve(adUrl));
        }
    }

    static boolean isMarketUrl(String adUrl) {
        if (!TextUtils.isEmpty(adUrl)) {
            Uri parse = Uri.parse(adUrl);
            String scheme = parse.getScheme();
            String host = parse.getHost();
            if ("play.google.com".equals(host) || "market.android.com".equals(host) || "market".equals(scheme)) {
                return true;
            }
            return false;
        }
        return false;
    }

    final void openInMarket(String adUrl) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adUrl));
        // exclude from recents, new task, no animation
        intent.addFlags(8388608);
        intent.addFlags(268435456);
        intent.addFlags(65536);
        List<ResolveInfo> matches = this.context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            if ("com.android.vending".equals(info.activityInfo.packageName)) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                break;
            }
        }
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onJumpFail(7, "", this.clickCount);
            }
        }
    }

    public final int cancelLoad() {
        AdLog.logVerbose("cancelLoadTask");
        this.cancelled = true;
        if (this.currentWebView != null) {
            this.currentWebView.removeAllViews();
            this.currentWebView.destroy();
        }
        this.callback = null;
        return this.clickCount;
    }

    public final int getClickCount() {
        return this.clickCount;
    }

    static final class ApkDownloadListener implements DownloadListener {
        final AdJumpHelper helper;

        ApkDownloadListener(AdJumpHelper helper) {
            this.helper = helper;
        }

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    DownloadManager download = (DownloadManager) this.helper.context.getSystemService("download");
                    if (Build.VERSION.SDK_INT >= 9) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        if (Build.VERSION.SDK_INT > 13) {
                            request.setNotificationVisibility(1);
                        } else {
                            request.setShowRunningNotification(true);
                        }
                        download.enqueue(request);
                    }
                } catch (Throwable e) {
                    AdLog.logError(e);
                }
            }
        }
    }

    static class RedirectWebViewClient extends WebViewClient {
        final AdJumpHelper helper;
        private boolean handled = false;
        private Handler handler = new Handler(Looper.getMainLooper());
        private Runnable timeoutRunnable = new RedirectTimeoutRunnable(this);

        RedirectWebViewClient(AdJumpHelper helper) {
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
            this.helper.clickCount++;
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
            if (errorCode == WebViewClient.ERROR_FILE_NOT_FOUND) {
                i = 6;
            }
            if (this.helper.callback != null) {
                this.helper.callback.onJumpFail(i, failingUrl, this.helper.clickCount);
                this.helper.callback = null;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        static final class RedirectTimeoutRunnable implements Runnable {
            final RedirectWebViewClient helper;

            RedirectTimeoutRunnable(RedirectWebViewClient helper) {
                this.helper = helper;
            }

            @Override
            public final void run() {
                if (this.helper.helper.callback == null) {
                    return;
                }
                AdLog.logVerbose("ad_jump", "page finished no result");
                this.helper.helper.callback.onJumpFail(3, "", this.helper.helper.clickCount);
                this.helper.helper.callback = null;
            }
        }
    }
}
