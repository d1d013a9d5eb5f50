package com.gallevio.cloudlib.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.gallevio.baselib.common.AppContext;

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
        new AdUtils$1().start();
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
        webView.setWebViewClient(new AdUtils$2(activity, loadingView, dialog));
        webView.loadUrl(url);
        dialog.show();
    }
}
