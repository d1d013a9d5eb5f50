package nativesdk.ad.common.modules.activityad.adclick;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
    private DownloadListener downloadListener = new AdJumpHelper$1(this);
    private WebViewClient webViewClient = new AdJumpHelper$2(this);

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
}
