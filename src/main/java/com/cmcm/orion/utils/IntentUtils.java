package com.cmcm.orion.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.orion.picks.impl.AdEventReporter;

/** Opens what a click on an ad leads to. */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens a deep link, else the store page of the app it names; nothing when neither opens. */
    public static void openDeepLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            AdEventReporter.handleIntentUri(context, Uri.parse(url));
        } catch (Exception e) {
            // Neither the link nor the store page can be opened on this device.
        }
    }

    /** Starts the installed package; if it can't start, opens fallbackUrl instead. */
    public static void launchPackage(Context context, String packageName, String fallbackUrl) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && start(context, launch)) {
            return;
        }
        if (!TextUtils.isEmpty(fallbackUrl)) {
            startUrlIntent(fallbackUrl, context);
        }
    }

    /** Opens url with whatever app views it. */
    public static void startUrlIntent(String url, Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
