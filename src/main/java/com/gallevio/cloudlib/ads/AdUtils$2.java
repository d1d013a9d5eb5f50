package com.gallevio.cloudlib.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallevio.baselib.common.ToastUtils;
import com.gallevio.cloudlib.R;

/**
 * 广告弹窗中WebView的页面加载处理
 */
final class AdUtils$2 extends WebViewClient {
    final Activity val$activity;
    final View val$anchorView;
    final AlertDialog val$dialog;

    AdUtils$2(Activity activity, View view,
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
