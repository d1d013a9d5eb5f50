package com.cmcm.orion.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.picks.impl.action.UrlAction;

/** Checks the links that ads carry, and opens those that no web page shows. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * True for a link that may be used: with webOnly an http or https url, else any url with a
     * scheme; an empty link only when allowEmpty.
     */
    public static boolean checkUrl(String url, boolean webOnly, boolean allowEmpty) {
        if (TextUtils.isEmpty(url) || url.trim().isEmpty()) {
            return allowEmpty;
        }
        return webOnly ? CommonUtils.isValidUrl(url) : Uri.parse(url.trim()).getScheme() != null;
    }

    /** A link of another scheme than http and https: the SDK's own, an app's deep link, a store page. */
    public static boolean isSpecialUrl(String url) {
        return checkUrl(url, false, false) && !CommonUtils.isValidUrl(url);
    }

    /**
     * Opens a special link: orionnativebrowser://navigate?url=... shows the inner url in the
     * device's browser, any other goes to the app that handles it (or the store page it names).
     * A link that nothing can open opens nothing.
     */
    public static void openSpecialUrl(String url, Context context) {
        try {
            Uri uri = Uri.parse(url.trim());
            if (UrlAction.OPEN_NATIVE_BROWSER.matches(uri)) {
                AdEventReporter.startActivitySafely(context, AdEventReporter.parseNativeBrowserUri(uri),
                        "Unable to open " + uri);
            } else {
                AdEventReporter.handleIntentUri(context, uri);
            }
        } catch (Exception e) {
            // No app on this device handles the link.
        }
    }
}
