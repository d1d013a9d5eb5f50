/*
 * Forwards one image-load result from MaterialLoader to its listener and callback, and groups
 * static helpers that the ad SDK calls directly. The visibility check starts at the ad view and
 * climbs through its ancestors, testing views drawn later for overlap. It then compares the view's
 * screen rectangle with the display size and finally asks the power manager whether the screen is
 * on. The intent helpers resolve VIEW intents, send http(s) links to PicksBrowser and wrap launch
 * failures in checked exceptions. Reporting posts a query string of device and ad fields; tracking
 * maps event names to numeric codes, queues a ReportTask and fires impression or click URLs. The
 * remaining helpers blur bitmaps and read, write, hash, copy and close files and streams.
 */
package com.cmcm.orion.picks.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.action.UrlAction;
import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.internal.loader.AdDatabase;
import com.cmcm.orion.picks.internal.loader.TrackingEventBuilder;
import com.cmcm.orion.picks.internal.loader.TrackingRequest;
import com.cmcm.orion.picks.webview.PicksBrowser;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.DeviceUtils;
import com.cmcm.orion.utils.HttpUtils;
import com.cmcm.orion.utils.NetworkUtils;
import com.cmcm.orion.utils.internal.ReportTask;
import com.cmcm.orion.utils.internal.UrlResolver;
import com.cmcm.orion.utils.internal.gaid.GaidProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdCallback that relays one cached-file load for a MaterialLoader.ImageLoadTask. It also holds static
 * helpers for blurring, ad visibility, intent handling, event reporting and file and stream I/O.
 */
public final class AdEventReporter implements AdCallback {
    /**
     * Load task whose params map, listener, callback and key both callbacks read; it is set once
     * by the constructor and never replaced.
     */
    final MaterialLoader.ImageLoadTask task;

    AdEventReporter(MaterialLoader.ImageLoadTask task) {
        this.task = task;
    }

    /**
     * Stores the file path under its URL in the task's params and reports FEED_IMAGE_LOADED with
     * zero load time. It then passes the same map to MaterialLoader.notifySuccess; fromCache is
     * not read. The put comes first so the map handed to notifySuccess already holds the new
     * entry.
     */
    @Override
    public final void onPageLoaded(String url, String filePath, boolean fromCache) {
        this.task.params.put(url, filePath);
        this.task.adListener.reportEvent(AdEvent.FEED_IMAGE_LOADED, 0L, null);
        MaterialLoader.notifySuccess(this.task.adListener, this.task.callback, this.task.params, null);
    }

    /**
     * Reports FEED_IMAGE_LOADFAIL with the error and the task key, then passes the same error to
     * MaterialLoader.notifyFail.
     */
    @Override
    public final void onAdFailed(AdError error) {
        this.task.adListener.reportEvent(AdEvent.FEED_IMAGE_LOADFAIL, 0L, error, 0L, this.task.key);
        MaterialLoader.notifyFail(this.task.adListener, this.task.callback, error);
    }

    /**
     * A horizontal pass over each row writes windowed channel sums into r, g and b; a vertical
     * pass over each column reads those arrays and writes the final pixels. A null input is
     * returned unchanged. An immutable bitmap is copied first, so the caller gets a new object; a
     * mutable one is blurred in place and returned. Each pixel keeps its alpha byte.
     */
    public static Bitmap blurBitmap(Bitmap sentBitmap) {
        if (sentBitmap != null) {
            Bitmap bitmap = sentBitmap.isMutable() ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Pixels are row-major, so pixel (x, y) sits at index y * w + x. Besides this buffer,
            // three more int arrays of w * h are allocated for the intermediate channels.
            int[] pix = new int[w * h];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            // Holds, per column in the first pass and per row in the second, the position of the
            // pixel entering the window. It is filled only while y == 0 or x == 0 and reused
            // afterwards, and it is sized to the larger side so both passes fit.
            int[] vmin = new int[Math.max(w, h)];
            // Stack blur with a radius of 15: the stack holds 31 entries and the weights sum up to 16 * 16
            int[] dv = new int[65536];
            // Table dividing a weighted sum by 256. The largest sum per channel is 255 * 256 =
            // 65280, so every lookup stays inside the 65536 entries.
            for (int i = 0; i < 65536; i++) {
                dv[i] = i / 256;
            }
            // Creates an int[31][3] ring of RGB triples, one slot for each pixel from offset -15
            // to +15 around the current position.
            int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{31, 3});
            int yw = 0;
            int yi = 0;
            for (int y = 0; y < h; y++) {
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                // Primes the window for this row. Offsets left of the edge are clamped to column 0
                // and offsets right of it to wm, so edge pixels repeat. The weight is 16 - |i|,
                // from 16 at the centre down to 1 at i = ±15. Entries with i <= 0 go into the out
                // sums, which cover the centre and the leaving side; entries with i > 0 go into
                // the in sums.
                for (int i = -15; i <= 15; i++) {
                    int p = pix[Math.min(wm, Math.max(i, 0)) + yi];
                    int[] sir = stack[i + 15];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    int rbs = 16 - Math.abs(i);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }
                // Slot 15 is the centre of the freshly primed ring.
                int stackpointer = 15;
                // For each pixel: emit the sums divided by 256, subtract the out sums so every
                // weight left of centre drops by one, and reuse the oldest slot for the pixel 16
                // columns ahead. The new pixel is added to the in sums and the in sums are added
                // to the totals. Finally the centre advances and its slot moves from the in side
                // to the out side.
                for (int x = 0; x < w; x++) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    // Slot 15 places behind the centre holds the leftmost window pixel, which is
                    // about to leave; adding 31 keeps the index non-negative. For example,
                    // stackpointer 15 gives slot 0 and stackpointer 3 gives slot 19.
                    int[] sir = stack[(stackpointer - 15 + 31) % 31];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    if (y == 0) {
                        // The incoming column is x + 16, clamped to the last column; with w = 20
                        // and x = 10 it is 19, so the right edge pixel is repeated.
                        vmin[x] = Math.min(x + 15 + 1, wm);
                    }
                    int p = pix[yw + vmin[x]];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    // After advancing, the new centre slot is counted on the out side and removed
                    // from the in side, keeping both partial sums consistent for the next step.
                    stackpointer = (stackpointer + 1) % 31;
                    sir = stack[stackpointer % 31];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    yi++;
                }
                yw += w;
            }
            for (int x = 0; x < w; x++) {
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                // yp starts 15 rows above the top; Math.max(0, yp) clamps those offsets to row 0.
                int yp = -15 * w;
                for (int i = -15; i <= 15; i++) {
                    yi = Math.max(0, yp) + x;
                    int[] sir = stack[i + 15];
                    sir[0] = r[yi];
                    sir[1] = g[yi];
                    sir[2] = b[yi];
                    int rbs = 16 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                    // yp advances only while i < hm, so short images repeat their last row. With h
                    // = 5, entries i = -15..0 read row 0, i = 1..4 read rows 1 to 4, and i = 5..15
                    // stay on row 4.
                    if (i < hm) {
                        yp += w;
                    }
                }
                yi = x;
                int stackpointer = 15;
                for (int y = 0; y < h; y++) {
                    // Keeps the original alpha byte and replaces the RGB bytes with the averaged
                    // channels from the vertical window.
                    pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    int[] sir = stack[(stackpointer - 15 + 31) % 31];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    if (x == 0) {
                        // Stores a row offset rather than a row number, so x + vmin[y] indexes the
                        // channel arrays directly; the row is clamped to hm.
                        vmin[y] = Math.min(y + 16, hm) * w;
                    }
                    int p = x + vmin[y];
                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % 31;
                    sir = stack[stackpointer];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    yi += w;
                }
            }
            // Writes the blurred buffer back into the bitmap that was copied or reused at the
            // start.
            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            sentBitmap = bitmap;
        }
        return sentBitmap;
    }

    /**
     * Returns true only when every test passes, in this order. The view must have a parent,
     * visible window and view state, positive measured size, and alpha of at least 0.9 (alpha is
     * skipped below API 11). It must not be covered by a later-drawn view, must have at least half
     * its area inside the display, and its global visible rectangle must overlap the display by
     * more than half its area. Last, the screen must be on. Any other path, including an exception
     * from getLocationOnScreen, returns false.
     */
    public static boolean isAdViewVisible(Context context, View adView) {
        if (adView == null || adView.getParent() == null) {
            return false;
        }
        if (!(adView.getWindowVisibility() == View.VISIBLE && adView.getVisibility() == View.VISIBLE)) {
            return false;
        }
        // A zero or negative measured size skips every other check and reaches the final return
        // false.
        if (adView.getMeasuredWidth() <= 0 || adView.getMeasuredHeight() <= 0) {
            new StringBuilder("adView has invisible dimensions (w=").append(adView.getMeasuredWidth()).append(", h=").append(adView.getMeasuredHeight());
        } else if (Build.VERSION.SDK_INT < 11 || adView.getAlpha() >= 0.9f) {
            Rect globalVisibleRect = new Rect();
            adView.getGlobalVisibleRect(globalVisibleRect);
            // Overlap with later siblings and ancestors' siblings is measured against the global
            // visible rectangle, using a 50 percent threshold.
            if (isCoveredBySibling(globalVisibleRect, adView, 50)) {
                return false;
            }
            int adViewW = adView.getWidth();
            int adViewH = adView.getHeight();
            int[] adViewLoc = new int[2];
            try {
                adView.getLocationOnScreen(adViewLoc);
            } catch (Exception e) {
                return false;
            }
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Rect windowRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            Rect adViewRect = new Rect(adViewLoc[0], adViewLoc[1], adViewLoc[0] + adViewW, adViewLoc[1] + adViewH);
            // The display rectangle starts at (0, 0), so these four comparisons test that the ad's
            // screen box overlaps the display at all before any areas are computed.
            if (adViewLoc[0] + adViewW > 0 && adViewLoc[1] + adViewH > 0 && windowRect.right > adViewLoc[0] && windowRect.bottom > adViewLoc[1]) {
                // Example: a 200x100 ad needs at least 10000 px inside the display, so one hanging
                // halfway off the bottom edge still passes this check.
                if (getIntersectionArea(windowRect, adViewRect) < (adViewW * adViewH) * 50.0 / 100.0) {
                    return false;
                }
                if (!(globalVisibleRect.left < windowRect.right && globalVisibleRect.right > windowRect.left && globalVisibleRect.top < windowRect.bottom && globalVisibleRect.bottom > windowRect.top)) {
                    return false;
                }
                // This comparison is strict, so exactly half the area inside the display fails
                // here even though the same amount passed the earlier check.
                if (getIntersectionArea(windowRect, globalVisibleRect) > (adViewW * adViewH) * 50.0 / 100.0) {
                    return isScreenOn2(context);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Checks only the children after adView in its parent's child order, which are the ones drawn
     * above it. It then recurses with the parent in place of the view, so the later siblings of
     * each ancestor are also checked. The walk stops at the first parent that is not a ViewGroup,
     * returning false there.
     */
    private static boolean isCoveredBySibling(Rect globalVisibleAdViewRect, View adView, int minCoveredPixPercent) {
        if (!(adView.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) adView.getParent();
        for (int i = parent.indexOfChild(adView) + 1; i < parent.getChildCount(); i++) {
            if (isCoveredByView(globalVisibleAdViewRect, parent.getChildAt(i), minCoveredPixPercent)) {
                return true;
            }
        }
        return isCoveredBySibling(globalVisibleAdViewRect, parent, minCoveredPixPercent);
    }

    /**
     * The view counts as covering when all of these hold: it is shown, its alpha is above 0 (on
     * API 11+) and it is visible. It must overlap the ad's rectangle, its screen box must lie
     * partly on screen and start before the ad's right and bottom edges, and it must overlap at
     * least minCoveredPixPercent of the ad's area. Finally it needs a background that is nearly
     * opaque. A ViewGroup without a background is rejected before the overlap test. When the view
     * itself does not cover, its children are searched recursively.
     */
    @TargetApi(11)
    private static boolean isCoveredByView(Rect globalVisibileAdViewRect, View possibleCoveringView, int minCoveredPixPercent) {
        // Views that are not shown, or are fully transparent on API 11+, are skipped together with
        // their whole subtree.
        if (!(!possibleCoveringView.isShown() || (Build.VERSION.SDK_INT >= 11 && possibleCoveringView.getAlpha() <= 0.0f))) {
            boolean covered = false;
            if (possibleCoveringView.getVisibility() == View.VISIBLE) {
                if (!(possibleCoveringView instanceof ViewGroup)) {
                    Rect calculatedPossibleCoveringViewRect = new Rect();
                    possibleCoveringView.getGlobalVisibleRect(calculatedPossibleCoveringViewRect);
                    // The rectangles are disjoint when one lies entirely left, right, above or
                    // below the other; touching edges count as disjoint.
                    if (globalVisibileAdViewRect.left >= calculatedPossibleCoveringViewRect.right || globalVisibileAdViewRect.right <= calculatedPossibleCoveringViewRect.left || globalVisibileAdViewRect.top >= calculatedPossibleCoveringViewRect.bottom || globalVisibileAdViewRect.bottom <= calculatedPossibleCoveringViewRect.top) {
                        covered = false;
                    } else {
                        int[] possibleCoveringViewLoc = new int[2];
                        possibleCoveringView.getLocationOnScreen(possibleCoveringViewLoc);
                        if (possibleCoveringView.getWidth() + possibleCoveringViewLoc[0] <= 0 || possibleCoveringViewLoc[1] + possibleCoveringView.getHeight() <= 0 || globalVisibileAdViewRect.right <= possibleCoveringViewLoc[0] || globalVisibileAdViewRect.bottom <= possibleCoveringViewLoc[1]) {
                            covered = false;
                        } else {
                            covered = !isAreaBelowThreshold(calculatedPossibleCoveringViewRect, globalVisibileAdViewRect, minCoveredPixPercent);
                            if (!covered) {
                                covered = false;
                            } else if (possibleCoveringView.getBackground() == null) {
                                covered = false;
                            } else if (Build.VERSION.SDK_INT > 19 && ((float) possibleCoveringView.getBackground().getAlpha()) <= 229.5f) {
                                covered = false;
                            } else if (Build.VERSION.SDK_INT <= 19 && Build.VERSION.SDK_INT > 11 && (possibleCoveringView.getBackground() instanceof ColorDrawable) && ((float) (((ColorDrawable) possibleCoveringView.getBackground()).getColor() >>> 24)) <= 229.5f) {
                                covered = false;
                            }
                        }
                    }
                } else if (possibleCoveringView.getBackground() == null) {
                    covered = false;
                } else {
                    Rect possibleCoveringViewGlobalRect = new Rect();
                    possibleCoveringView.getGlobalVisibleRect(possibleCoveringViewGlobalRect);
                    if (globalVisibileAdViewRect.left >= possibleCoveringViewGlobalRect.right || globalVisibileAdViewRect.right <= possibleCoveringViewGlobalRect.left || globalVisibileAdViewRect.top >= possibleCoveringViewGlobalRect.bottom || globalVisibileAdViewRect.bottom <= possibleCoveringViewGlobalRect.top) {
                        covered = false;
                    } else {
                        int[] possibleCoveringViewLatLon = new int[2];
                        possibleCoveringView.getLocationOnScreen(possibleCoveringViewLatLon);
                        if (possibleCoveringView.getWidth() + possibleCoveringViewLatLon[0] <= 0 || possibleCoveringViewLatLon[1] + possibleCoveringView.getHeight() <= 0 || globalVisibileAdViewRect.right <= possibleCoveringViewLatLon[0] || globalVisibileAdViewRect.bottom <= possibleCoveringViewLatLon[1]) {
                            covered = false;
                        } else {
                            covered = !isAreaBelowThreshold(possibleCoveringViewGlobalRect, globalVisibileAdViewRect, minCoveredPixPercent);
                            if (!covered) {
                                covered = false;
                            } else if (Build.VERSION.SDK_INT > 19 && ((float) possibleCoveringView.getBackground().getAlpha()) <= 229.5f) {
                                covered = false;
                            } else if (Build.VERSION.SDK_INT <= 19 && Build.VERSION.SDK_INT > 11 && (possibleCoveringView.getBackground() instanceof ColorDrawable) && ((float) (((ColorDrawable) possibleCoveringView.getBackground()).getColor() >>> 24)) <= 229.5f) {
                                covered = false;
                            }
                        }
                    }
                }
                if (covered) {
                    return true;
                }
            }
            // Reached when the group did not cover as a whole, for example because it has no
            // background, so its children are tested one by one in child order.
            if (possibleCoveringView instanceof ViewGroup) {
                ViewGroup possibleCoveringViewGroup = (ViewGroup) possibleCoveringView;
                for (int i = 0; i < possibleCoveringViewGroup.getChildCount(); i++) {
                    if (isCoveredByView(globalVisibileAdViewRect, possibleCoveringViewGroup.getChildAt(i), minCoveredPixPercent)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the overlap with a percentage of rect2's area, truncated to int. For a 100x40 rect2
     * at 50 percent the threshold is 2000, and an overlap of 1999 counts as below it.
     */
    private static boolean isAreaBelowThreshold(Rect rect1, Rect rect2, int minCoveredPixPercent) {
        return getIntersectionArea(rect1, rect2) < ((int) ((((double) (rect2.width() * rect2.height())) * ((double) minCoveredPixPercent)) / 100.0d));
    }

    /**
     * The height term is an absolute difference while the width term is signed. Callers here reach
     * it only after checking that the rectangles overlap, where both terms are positive. Example:
     * (0,0,100,100) and (50,20,150,80) give |20 - 80| = 60 times 100 - 50 = 50, which is 3000.
     */
    private static int getIntersectionArea(Rect rect1, Rect rect2) {
        return Math.abs(Math.max(rect1.top, rect2.top) - Math.min(rect1.bottom, rect2.bottom)) * (Math.min(rect1.right, rect2.right) - Math.max(rect1.left, rect2.left));
    }

    /**
     * Returns false when the power service lookup or the isScreenOn call throws; the exception is
     * only printed.
     */
    public static boolean isScreenOn2(Context context) {
        boolean screenOn = false;
        try {
            if (((PowerManager) context.getSystemService("power")).isScreenOn()) {
                screenOn = true;
            }
        } catch (Exception e) {
            new StringBuilder("adView exception:").append(e.getMessage());
            e.printStackTrace();
        }
        return screenOn;
    }

    /**
     * True when at least one activity matches the intent with no query flags; a
     * NullPointerException during the query yields false.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Accepts only URIs matched by UrlAction.OPEN_NATIVE_BROWSER that have the host "navigate" and
     * a url query parameter whose scheme is http or https, compared case-insensitively. It returns
     * a VIEW intent for that forwarded URI. Every other input ends in a checked Exception, and a
     * null uri throws NullPointerException.
     */
    public static Intent parseNativeBrowserUri(Uri uri) throws Exception {
        checkNotNull(uri);
        if (!UrlAction.OPEN_NATIVE_BROWSER.matches(uri)) {
            throw new Exception("URL does not have orionnativebrowser:// scheme.");
        } else if ("navigate".equals(uri.getHost())) {
            try {
                String forwardedUrlString = uri.getQueryParameter("url");
                if (forwardedUrlString != null) {
                    Uri forwardedUri = Uri.parse(forwardedUrlString);
                    String forwardedScheme = forwardedUri.getScheme();
                    if (!"http".equalsIgnoreCase(forwardedScheme) && !"https".equalsIgnoreCase(forwardedScheme)) {
                        throw new Exception("URL 'url' query parameter does not have http or https scheme.");
                    }
                    return new Intent("android.intent.action.VIEW", forwardedUri);
                }
                throw new Exception("URL missing 'url' query parameter.");
            } catch (UnsupportedOperationException e) {
                new StringBuilder("Could not handle url: ").append(uri);
                throw new Exception("Passed-in URL did not create a hierarchical URI.");
            }
        } else {
            throw new Exception("URL missing 'navigate' host parameter.");
        }
    }

    /**
     * Builds an explicit intent for PicksBrowser with the URI as data and an empty extras bundle.
     * It passes a failure message naming the manifest entry to startActivitySafely. The flag added
     * for non-Activity contexts is added again there; addFlags ORs bits, so the repeat changes
     * nothing.
     */
    public static void openInPicksBrowser(Context context, Uri uri) throws Exception {
        checkNotNull(context);
        checkNotNull(uri);
        new StringBuilder("Final URI to show in browser: ").append(uri);
        Bundle parameters = new Bundle();
        Intent intent = new Intent(context, PicksBrowser.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtras(parameters);
        intent.setData(uri);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Could not show PicksBrowser for url: ");
        stringBuilder.append(uri);
        stringBuilder.append("\n\tPerhaps you forgot to declare com.cmcm.orion.picks.webview.PicksBrowser in your Android manifest file.");
        AdEventReporter.startActivitySafely(context, intent, stringBuilder.toString());
    }

    /**
     * A null context or intent throws NullPointerException before the try, so it is not wrapped.
     * Inside the try, ActivityNotFoundException and any other Exception are rethrown as Exception
     * with errorMessage, a newline and the original message.
     */
    public static void startActivitySafely(Context context, Intent intent, String errorMessage) throws Exception {
        checkNotNull(context);
        checkNotNull(intent);
        try {
            checkNotNull(context);
            checkNotNull(intent);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                throw new Exception(e);
            }
        } catch (Exception e2) {
            throw new Exception(errorMessage + "\n" + e2.getMessage());
        }
    }

    /**
     * Loops over candidate URIs. If a VIEW intent for the current URI resolves, it is started
     * through startActivitySafely; if nothing resolves, an Exception is thrown. If the second
     * resolution check fails, a browser_fallback_url extra with an http(s) scheme opens in
     * PicksBrowser, and other fallback schemes are tried on the next pass. Without a fallback, a
     * non-market intent is retried as a market details URI built from its package, and a market
     * intent throws.
     */
    public static void handleIntentUri(Context context, Uri uri) throws Exception {
        Uri alternateUri = uri;
        while (true) {
            Intent actionIntent = new Intent("android.intent.action.VIEW", alternateUri);
            checkNotNull(context);
            checkNotNull(alternateUri);
            if (canResolveIntent(context, actionIntent)) {
                checkNotNull(context);
                checkNotNull(actionIntent);
                if (canResolveIntent(context, actionIntent)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Unable to open intent: ");
                    stringBuilder.append(actionIntent);
                    String errorMessage = stringBuilder.toString();
                    if (!(context instanceof Activity)) {
                        actionIntent.addFlags(268435456);
                    }
                    startActivitySafely(context, actionIntent, errorMessage);
                    return;
                }
                String browserFallbackUrl = actionIntent.getStringExtra("browser_fallback_url");
                if (TextUtils.isEmpty(browserFallbackUrl)) {
                    if (!"market".equalsIgnoreCase(actionIntent.getScheme())) {
                        checkNotNull(actionIntent);
                        alternateUri = Uri.parse("market://details?id=" + actionIntent.getPackage());
                        continue;
                    } else {
                        throw new Exception("Device could not handle neither intent nor market url.\nIntent: " + actionIntent.toString());
                    }
                }
                alternateUri = Uri.parse(browserFallbackUrl);
                String scheme = alternateUri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    AdEventReporter.openInPicksBrowser(context, alternateUri);
                    return;
                }
            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Could not handle application specific action: ");
                stringBuilder2.append(alternateUri);
                stringBuilder2.append("\n\tYou may be running in the emulator or another device which does not have the required application.");
                throw new Exception(stringBuilder2.toString());
            }
        }
    }

    /**
     * Throws NullPointerException with a fixed default message when reference is null.
     */
    public static void checkNotNull(Object reference) {
        checkNotNullMessage(reference, "Object can not be null.");
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        checkNotNullMessage(reference, errorMessage);
    }

    /**
     * Returns true whenever it returns at all; a null reference throws instead.
     */
    private static boolean checkNotNullMessage(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return true;
    }

    /**
     * Throws IllegalStateException with errorMessage when expression is false.
     */
    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Returns silently when AdConfig.shouldReport rejects posid or throws. Otherwise it builds a
     * form body of fixed SDK fields, device fields, posid, event name and load time. An error code
     * is added only when non-zero, and ad set, aps and src only when data is present. Extra
     * parameters with empty values are dropped; the rest are appended as given. The body plus an
     * attach field is posted to AdConfig.getReportUrl() through HttpUtils.post.
     */
    public static void reportAdEvent(AdEvent adEvent, AdData data, String posid, int errorcode, long loadtime, Map<String, String> extraParam) {
        try {
            if (!AdConfig.shouldReport(posid)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        StringBuffer stringBuilder = new StringBuffer();
        Context context = AdReporter.getContext();
        String mcc = DeviceUtils.getMcc(context);
        String mnc = DeviceUtils.getMnc(context);
        String language = DeviceUtils.getLanguage(AdReporter.getContext());
        String country = DeviceUtils.getCountry(AdReporter.getContext());
        // Empty mcc or mnc give empty values, and brand or model fall back to "unknow". nt is 1 on
        // Wi-Fi and 2 otherwise. lan joins language and country with an underscore, such as en_US.
        stringBuilder.append("sdk=1").append(new StringBuilder("&mcc=").append(TextUtils.isEmpty(mcc) ? "" : mcc).toString())
                .append(new StringBuilder("&mnc=").append(TextUtils.isEmpty(mnc) ? "" : mnc).toString())
                .append("&brand=" + DeviceUtils.getSystemProperty("ro.product.brand", "unknow"))
                .append("&model=" + DeviceUtils.getSystemProperty("ro.product.model", "unknow"))
                .append("&at=" + System.currentTimeMillis()).append("&pos=" + posid)
                .append("&mid=" + AdReporter.getMid()).append("&aid=" + DeviceUtils.getAndroidId())
                .append("&gaid=" + GaidProvider.getInstance().getGaid()).append("&v=24&lv=4.2.7")
                .append(new StringBuilder("&nt=").append(String.valueOf(NetworkUtils.isWifi(context) ? 1 : 2)).toString())
                .append("&osl=" + Build.VERSION.SDK_INT).append("&lan=" + String.format("%s_%s", language, country))
                .append("&pl=2").append("&event=" + adEvent.name()).append("&loadtime=" + String.valueOf(loadtime));
        if (errorcode != 0) {
            stringBuilder.append("&errorcode=" + errorcode);
        }
        if (data != null) {
            stringBuilder.append("&adset_id=" + data.getAdsetId()).append("&aps=" + data.getAps()).append("&src=" + data.getSrc());
        }
        if (!(extraParam == null || extraParam.isEmpty())) {
            for (String paramName : extraParam.keySet()) {
                String paramValue = extraParam.get(paramName);
                if (!TextUtils.isEmpty(paramValue)) {
                    stringBuilder.append("&").append(paramName).append("=").append(paramValue);
                }
            }
        }
        String encode = stringBuilder.toString();
        // The attach value is the encoding of a TrackingRequest built from fixed arguments,
        // wrapped in square brackets.
        String attach = "&attach=[" + new TrackingRequest("", 131, "", 0, 0).encode() + "]";
        // The body starts with "sdk=1", so it is never empty and the post is made whenever
        // reporting is enabled.
        if (!TextUtils.isEmpty(encode)) {
            HttpUtils.post(AdConfig.getReportUrl(), encode + attach, null);
        }
    }

    /**
     * Tracks the event with no extra parameters and no callback.
     */
    public static void trackEvent(String eventType, AdData adData, String posid, String dest) {
        trackEvent(eventType, adData, posid, dest, null);
    }

    /**
     * Sends the event with no callback, no extra name or value, and mpaFlag 0.
     */
    public static void trackEvent(String eventType, AdData adData, String posid, String dest, Map<String, String> extraParam) {
        sendTrackingEvent(eventType, adData, posid, dest, extraParam, null, null, 0, null);
    }

    /**
     * Uses the ad's own posid and no destination; a null adData sends nothing.
     */
    public static void trackEventWithCallback(String eventType, AdData adData, Map<String, String> extraParam, AdCallback callback) {
        if (adData != null) {
            sendTrackingEvent(eventType, adData, adData.getPosid(), null, extraParam, null, null, 0, callback);
        }
    }

    /**
     * Needs adData plus a non-empty posid and eventType, otherwise nothing happens. Each known
     * event name maps to a numeric code passed to TrackingEventBuilder.create, and unknown names
     * send nothing. The mpa_show and mpa_click codes come from mpaFlag, which every caller in this
     * class passes as 0. An empty dest is normalised to null before building.
     */
    private static void sendTrackingEvent(String eventType, AdData adData, String posid, String dest, Map<String, String> extraParam, String extraName, String extraValue, int mpaFlag, AdCallback callback) {
        if (!(adData == null || TextUtils.isEmpty(posid) || TextUtils.isEmpty(eventType))) {
            String aid = adData.getAid();
            if (TextUtils.isEmpty(dest)) {
                dest = null;
            }
            TrackingEventBuilder trackingEventBuilder = null;
            if ("view".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 50).withDest(dest);
            } else if ("click".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 60).withDest(dest);
            } else if ("detail_click".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 61).withDest(dest);
            } else if ("install_success".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 38).withDest(dest);
            } else if ("down_success".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 36).withDest(dest);
            } else if ("click_failed".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 62).withDest(dest);
            } else if ("vast_play".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 54).withDest(dest);
            } else if ("vast_click".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 64).withDest(dest);
            } else if ("mpa_show".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, mpaFlag).withDest(dest);
            } else if ("mpa_click".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, mpaFlag).withDest(dest);
            } else if ("vast_parse_start".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 110).withDest(dest);
            } else if ("vast_parse_end".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 111).withDest(dest);
            } else if ("jump_detail_page".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 71).withDest(dest);
            } else if ("detail_page_show".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 51).withDest(dest);
            } else if ("detail_page_close".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 101).withDest(dest);
            } else if ("url_redirected".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 63).withDest(dest);
            } else if ("world_install".equals(eventType)) {
                trackingEventBuilder = TrackingEventBuilder.create(posid, aid, 31).withDest(dest);
            }
            if (trackingEventBuilder != null) {
                // Only view and click events carry a foreground value. It is 0 except for clicks
                // on a deep-link ad whose package is installed: 1 when the deep link string is
                // empty, 2 when it is not.
                if ("view".equals(eventType) || "click".equals(eventType)) {
                    int foreground = 0;
                    if ("click".equals(eventType) && adData != null && DeviceUtils.isAppInstalled(AdReporter.getContext(), adData.getPkg()) && adData.isDeepLink()) {
                        if (TextUtils.isEmpty(adData.getDeepLink())) {
                            foreground = 1;
                        } else {
                            foreground = 2;
                        }
                    }
                    trackingEventBuilder.setForeground(foreground);
                }
                trackingEventBuilder.setExtraParams(extraParam);
                // Copies package, src and extra from the ad; extraName and extraValue are null
                // from every caller here.
                TrackingRequest trackingRequest = new TrackingRequest(adData.getPkg(), adData.getSrc(), adData.getExtra(), -1, -1);
                trackingRequest.setParams(extraName, extraValue);
                // Any Throwable while queuing the ReportTask is dropped, so the impression or
                // click URLs below still fire.
                try {
                    ReportTask reportTask = new ReportTask();
                    reportTask.setRequest(trackingRequest, trackingEventBuilder);
                    reportTask.setListener(callback);
                    AsyncUtils.execute(reportTask, new Void[0]);
                } catch (Throwable th) {
                }
                // Views fire the impression URLs and mark the ad as shown in the database; clicks
                // fire the click URLs. Other events only queue the ReportTask.
                if ("view".equals(eventType)) {
                    fireTrackingUrls(adData.getImpressionTrackingUrls());
                    updateAdDatabase(posid, adData, null);
                    return;
                } else if ("click".equals(eventType)) {
                    fireTrackingUrls(adData.getClickTrackingUrls());
                }
            }
        }
    }

    /**
     * With an action, its value is stored on the ad; without one, the ad is marked shown. The row
     * key is posid + "_" + aid when DeviceUtils.isValidId accepts aid, and plain posid otherwise.
     * For example, posid "123" and a valid aid "abc" give "123_abc".
     */
    public static void updateAdDatabase(String posid, AdData adData, AdAction adAction) {
        if (adData != null) {
            if (adAction != null) {
                adData.setAction(adAction.mValue);
            } else {
                adData.setShown(true);
            }
            String aid = adData.getAid();
            String dbKey = DeviceUtils.isValidId(aid) ? posid + "_" + aid : posid;
            AdDatabase.getInstance().update(dbKey, adData);
            new StringBuilder("updateDatabases,thread name:").append(Thread.currentThread().getName()).append("ad title:").append(adData.getTitle());
        }
    }

    /**
     * Expects a JSON array of objects, each with a "url" field, and loads each URL through
     * UrlResolver in array order. An empty value or the literal "null" is skipped. A parse
     * failure, including a non-object element, stops the loop silently, so later entries are not
     * loaded. A missing url field gives an empty string.
     */
    public static void fireTrackingUrls(String url) {
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            try {
                JSONArray urls = new JSONArray(url);
                if (urls.length() > 0) {
                    for (int i = 0; i < urls.length(); i++) {
                        JSONObject json = urls.getJSONObject(i);
                        if (json != null) {
                            new UrlResolver(json.optString("url"), null).load();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 604800000 ms is 7 days, so direct children not modified within that time are deleted.
     * Subdirectories are not descended into, and File.delete fails on a non-empty one.
     */
    public static void deleteExpiredFiles(File cacheDir) {
        if (cacheDir.exists() && !cacheDir.isFile()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (System.currentTimeMillis() - file.lastModified() > 604800000) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Multiplies free blocks by block size, using the long variants on API 18+ and falling back to
     * the int ones if those methods are missing. Any exception, such as an unreadable path,
     * returns 0.
     */
    public static long getAvailableBytes(File cacheDir) {
        long availableBytes = 0;
        try {
            StatFs stats = new StatFs(cacheDir.getAbsolutePath());
            long availableBlocks;
            long blockSize;
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    blockSize = stats.getBlockSizeLong();
                    availableBlocks = stats.getAvailableBlocksLong();
                } catch (NoSuchMethodError e) {
                    blockSize = (long) stats.getBlockSize();
                    availableBlocks = (long) stats.getAvailableBlocks();
                }
            } else {
                blockSize = (long) stats.getBlockSize();
                availableBlocks = (long) stats.getAvailableBlocks();
            }
            availableBytes = availableBlocks * blockSize;
            return availableBytes;
        } catch (Exception e2) {
            return availableBytes;
        }
    }

    /**
     * True only for an existing path that is not a directory; null or empty input gives false.
     */
    public static boolean fileExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Returns null for a null, missing or directory file, an empty file, a file larger than
     * Integer.MAX_VALUE bytes, or any read error. Bytes are decoded with the platform default
     * charset and the stream is closed in all cases.
     */
    public static String readFileToString(File file) {
        String resultStr = null;
        if (file != null && file.exists() && !file.isDirectory()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                long fSize = file.length();
                if (fSize <= Integer.MAX_VALUE && fSize > 0) {
                    byte[] fbytes = new byte[((int) fSize)];
                    resultStr = new String(fbytes, 0, fis.read(fbytes));
                }
            } catch (Exception e) {
            } finally {
                closeQuietly(fis);
            }
        }
        return resultStr;
    }

    /**
     * Returns true only when writeObject and flush both succeed. Both the object stream and os are
     * closed on every path, with close errors ignored, so callers cannot reuse os afterwards.
     * Throwables that are not Exceptions are rethrown after closing.
     */
    public static boolean writeObjectToStream(Object obj, OutputStream os) {
        ObjectOutputStream objOut = null;
        boolean ret = false;
        try {
            objOut = new ObjectOutputStream(os);
            objOut.writeObject(obj);
            objOut.flush();
            ret = true;
            try {
                if (objOut != null) {
                    objOut.close();
                }
                os.close();
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            try {
                if (objOut != null) {
                    objOut.close();
                }
                os.close();
            } catch (Exception e3) {
            }
        } catch (Throwable th) {
            try {
                if (objOut != null) {
                    objOut.close();
                }
                os.close();
            } catch (Exception e4) {
            }
            throw th;
        }
        return ret;
    }

    /**
     * Returns null when construction or readObject throws an Exception, such as on corrupt data or
     * a missing class. The input stream is closed on every path, and non-Exception throwables are
     * rethrown after closing.
     */
    public static Object readObjectFromStream(InputStream inputStream) {
        Object obj = null;
        ObjectInputStream objIn = null;
        try {
            objIn = new ObjectInputStream(inputStream);
            obj = objIn.readObject();
            try {
                if (objIn != null) {
                    objIn.close();
                }
                inputStream.close();
            } catch (IOException e) {
            }
        } catch (Exception e2) {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                inputStream.close();
            } catch (IOException e3) {
            }
        } catch (Throwable th) {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                inputStream.close();
            } catch (IOException e4) {
            }
            throw th;
        }
        return obj;
    }

    /**
     * Returns 32 lowercase hex digits of the UTF-8 MD5 digest, or an empty string on any
     * exception, including a null input. "%02x" applied to a Byte prints it as unsigned, so byte
     * -1 becomes "ff".
     */
    public static String md5Hex(String inputStr) {
        String hexStr = "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(inputStr.getBytes("UTF-8"));
            byte[] md5 = digester.digest();
            if (md5 != null && md5.length > 0) {
                StringBuilder md5StrBuff = new StringBuilder();
                for (byte aMd5 : md5) {
                    md5StrBuff.append(String.format("%02x", aMd5));
                }
                hexStr = md5StrBuff.toString();
            }
        } catch (Exception e) {
        }
        return hexStr;
    }

    /**
     * Copies in 16384-byte chunks until read returns -1, then flushes output; neither stream is
     * closed. A null stream throws IOException before anything is read.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        if (input == null || output == null) {
            throw new IOException("Unable to copy from or to a null stream.");
        }
        byte[] tempArray = new byte[16384];
        while (true) {
            int nRead = input.read(tempArray);
            if (nRead == -1) {
                output.flush();
                return;
            }
            output.write(tempArray, 0, nRead);
        }
    }

    /**
     * A null stream is ignored and an IOException from close is swallowed, so it can be called
     * from finally blocks.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
