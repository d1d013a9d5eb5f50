package com.gallevio.cloudlib.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.ToastUtils;
import com.gallevio.cloudlib.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mopub.common.ClientMetadata;

import java.io.File;

/**
 * Ad helpers: the advertising id for MoPub, the push ads' stored images, and the ad's targets.
 */
public final class AdUtils {

    /** The folder under the app's files where push ads keep their images. */
    private static final String PUSH_AD_DIR = "push_ad";

    private AdUtils() {
    }

    /** Hands the device's advertising id to MoPub, on a thread of its own. */
    public static void syncAdvertisingId() {
        new AdvertisingIdSyncThread().start();
    }

    public static String getLocalImagePath(String name) {
        return new File(new File(AppContext.getContext().getFilesDir(), PUSH_AD_DIR), name).getPath();
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the ad's target: the installed app itself when {@code openInstalled} is set, else its
     * store page ({@code playUrl}), else its web page ({@code url}).
     */
    public static void openAdTarget(Activity activity, String packageName, String playUrl, String url,
                                    boolean openInstalled) {
        Intent launch = openInstalled && packageName != null
                ? activity.getPackageManager().getLaunchIntentForPackage(packageName) : null;
        if (launch != null) {
            activity.startActivity(launch);
        } else if (!TextUtils.isEmpty(playUrl)) {
            openUrl(activity, playUrl);
        } else if (!TextUtils.isEmpty(url)) {
            openUrl(activity, url);
        }
    }

    /**
     * Shows the ad page {@code url} in a dialog; {@code loadingView} stays until the page has
     * loaded, and links open outside it.
     */
    public static void showAdDialog(Activity activity, String url, View loadingView) {
        WebView webView = new WebView(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(webView).create();
        webView.setWebViewClient(new AdDialogWebViewClient(activity, loadingView, dialog));
        webView.loadUrl(url);
        dialog.show();
    }

    /**
     * 异步获取广告ID并同步给MoPub
     *
     */
    static final class AdvertisingIdSyncThread extends Thread {
        /**
         * getAdvertisingIdInfo must not be called on the main thread, which is why this runs on its
         * own thread.
         */
        @Override
        public final void run() {
            try {
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getApplication());
                if (advertisingIdInfo != null) {
                    ClientMetadata.getInstance(AppContext.getApplication()).setAdvertisingInfo(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e2) {
                // Errors are caught as well, so a failure here does not crash the app from this
                // thread.
                e2.printStackTrace();
            }
        }
    }

    /**
     * 广告弹窗中WebView的页面加载处理
     */
    static final class AdDialogWebViewClient extends WebViewClient {
        final Activity val$activity;
        final View val$anchorView;
        final AlertDialog val$dialog;

        AdDialogWebViewClient(Activity activity, View view,
                              AlertDialog dialog) {
            this.val$activity = activity;
            this.val$anchorView = view;
            this.val$dialog = dialog;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only links other than the current page are opened, and only while the activity is alive.
            // Returning true means the WebView never navigates on its own.
            if (this.val$activity != null && !this.val$activity.isFinishing() && url != null && !url.equals(webView.getUrl())) {
                AdUtils.openUrl(this.val$activity, url);
            }
            return true;
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            // Hides the anchor view once the page has loaded, and only while the activity is still
            // alive.
            if (this.val$activity != null && !this.val$activity.isFinishing() && this.val$anchorView != null && this.val$anchorView.getVisibility() == View.VISIBLE) {
                this.val$anchorView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // On a load error, show the network toast and close the dialog. This is skipped once the
            // activity is finishing.
            if (this.val$activity != null && !this.val$activity.isFinishing()) {
                ToastUtils.show(this.val$activity, this.val$activity.getString(R.string.base_network_unavailable));
                this.val$dialog.dismiss();
            }
        }
    }
}
