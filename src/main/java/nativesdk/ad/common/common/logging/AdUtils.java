/*
 * Collects stateless static helpers used across the SDK: unit conversion, user agent lookup,
 * config refresh, impression URL reporting, on-screen visibility checks, network and install
 * queries, and small decoders for flags, page keys, ad modes and link types. Most methods catch
 * failures, log through AdLog and fall back to a default instead of throwing. The visibility check
 * relies on pxToDp and the KeyguardUtils lock query, and reportAdImpressions hands its finished
 * URL to GpUrlFetcher.
 */
package nativesdk.ad.common.common.logging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.List;
import java.util.UUID;

import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.database.SubscribeAdInfo;
import nativesdk.ad.common.download.AppIdTask;
import nativesdk.ad.common.gpurl.GpUrlFetcher;
import nativesdk.ad.common.utils.KeyguardUtils;
import nativesdk.ad.common.utils.SdkInternal;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * Utility functions
 *
 */
public final class AdUtils {

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so positive results round
     * to nearest: at density 1.5, 10 dp gives 15.5 and returns 15, while 11 dp gives 17.0 and
     * returns 17.
     */
    public static int dpToPx(Context context, float dp) {
        final float scaleFactor = context.getResources()
                .getDisplayMetrics().density;
        final int pixels = (int) (dp * scaleFactor + 0.5f);
        return pixels;
    }

    /**
     * Inverse of dpToPx with the same half-up rounding on positive values; at density 2.0, 61 px
     * gives 30.5 + 0.5 and returns 31.
     */
    private static int pxToDp(Context context, float px) {
        final float scaleFactor = context.getResources()
                .getDisplayMetrics().density;
        final int dp = (int) (px / scaleFactor + 0.5f);
        return dp;
    }

    /** Returns User-Agent used in http requests. */
    public static String getUserAgent(Context context) {
        // Fallback that is returned unchanged when the platform lookup below throws.
        String ua = "Mozilla/5.0 (Linux; Android 5.1; Nexus 5 Build/LMY47I)"
                + " AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/40.0.0.0 Mobile Safari/537.36";

        // 17以上系统谷歌提供 UA 设置接口
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                ua = WebSettings.getDefaultUserAgent(context);
            } else {
                // Older releases lack the static accessor, so a temporary WebView is built only to
                // read its settings.
                WebView wv = new WebView(context);
                ua = wv.getSettings().getUserAgentString();
            }
        } catch (Throwable e) {
            AdLog.logError(e);
        }

        return ua;
    }

    public static void refreshSdkConfig(final Context context) {
        long lastSDkConfigSUTime = SdkPreferences.getLastConfigSuccessTime(context.getApplicationContext());
        // For example, a last success 90 minutes ago gives 5,400,000 ms, above the 3,600,000 ms
        // limit, so a refresh runs.
        long lastSDKVersion = SdkPreferences.getCurSdkVersion(context.getApplicationContext());
        // refresh the SDK config when the last successful refresh is more than
        // an hour old or the SDK version has been upgraded
        if (System.currentTimeMillis() - lastSDkConfigSUTime > 60l * 60l * 1000l
                || 228010514L > lastSDKVersion) {
            // With a stored app id the SDK is initialised again at once; otherwise AppIdTask looks
            // one up asynchronously, and init runs only if it returns a non-empty id.
            String appId = SdkPreferences.getAppId(context.getApplicationContext());
            if (!TextUtils.isEmpty(appId)) {
                SdkInternal.init(context.getApplicationContext(), appId, null);
            } else {
                //get appid for the current pkgName
                new AppIdTask(context) {
                    @Override
                    public void onAppIdResult(String appId) {
                        if (!TextUtils.isEmpty(appId)) {
                            // Uses the caller's context as passed in, not its application context.
                            SdkInternal.init(context, appId, null);
                        } else {
                            AdLog.logError("Can't get appid witch pkg: " + context.getPackageName());
                        }
                    }
                }.execute(new Void[0]);
            }
        }
    }

    /**
     * The list must not be null; an empty list or a null context sends nothing. The first
     * element's type decides the cast for every element, and the base impression URL comes from
     * that first element alone. For two AdInfo items with campaign ids a and b, the URL becomes
     * the base plus &adlist=a,b, then the impid, imppage, sdkv, replace_src and impcheck
     * parameters.
     */
    public static <T> void reportAdImpressions(Context context, List<T> list, int impCheck, String replaceSrc) {
        if (context == null || list.size() == 0) {
            // invoking impression is not necessary
            return;
        }

        StringBuilder url = new StringBuilder();
        if (list.get(0) instanceof AdInfo) {
            url.append(((AdInfo) list.get(0)).impressionUrl);
            url.append("&adlist=");
            for (int i = 0; i < list
                    .size(); i++) {
                url.append(((AdInfo) list.get(i)).campaignId);
                // The comma goes only between ids, so the last id has no trailing separator.
                if (i != list.size() - 1) {
                    url.append(",");
                }
            }
        } else if (list.get(0) instanceof SubscribeAdInfo) {
            url.append(((SubscribeAdInfo) list.get(0)).impressionUrl);
            url.append("&adlist=");
            for (int i = 0; i < list.size(); i++) {
                url.append(((SubscribeAdInfo) list.get(i)).campaignId);
                if (i != list.size() - 1) {
                    url.append(",");
                }
            }
        }

        // A fresh random UUID on each call gives every impression report its own id.
        url.append("&impid=")
                .append(UUID.randomUUID().toString());
        url.append("&imppage=appstore");

        url.append("&sdkv=2.2.8.010514");
        url.append("&replace_src=").append(replaceSrc);

        url.append("&impcheck=").append(impCheck);

        GpUrlFetcher.getInstance(context).fetch(url.toString());
    }

    /**
     * check if view visible [return value]
     *                      0 = visible
     *                      1 = invalid adView
     *                      2 = adView has no parent
     *                      3 = adView window is not set to VISIBLE
     *                      4 = adView is not set to VISIBLE
     *                      5 = adView is too transparent
     *                      6 = cannot get location on screen
     *                      7 = adView visible area is too small
     *                      8 = keyguard is obstructing
     *                      9 = adView has invisible dimensions
     *
     * @param adView A view to check visibility.
     * @param isCheckScreenArea not used; the screen area is always checked.
     * @param visibleAreaThreshold not used; a threshold of 50 percent is always applied.
     * @return view visibility.
     */
    public static int checkViewVisibility(View adView, boolean isCheckScreenArea, int visibleAreaThreshold) {
        // Checks run in a fixed order and the first failure decides the code, so a view that is
        // both too small and transparent reports 9, not 5.
        if (adView == null) {
            AdLog.logError("adView is null.");
            return 1;
        }

        if (adView.getParent() == null) {
            AdLog.logError("adView has no parent.");
            return 2;
        }

        if (adView.getWindowVisibility() != View.VISIBLE) {
            AdLog.logError("adView window is not set to VISIBLE.");
            return 3;
        }

        if (adView.getVisibility() != View.VISIBLE) {
            AdLog.logError("adView is not set to VISIBLE.");
            return 4;
        }

        // the measured size must exceed 30dp in both directions
        final int visibleWidthThreshold = 30;
        final int visibleHeightThreshold = 30;

        // Measured size is converted to dp first; at density 2.0, a 60 px side becomes 30 dp and
        // fails, while 62 px becomes 31 dp and passes.
        if (pxToDp(adView.getContext(), adView.getMeasuredWidth()) <= visibleWidthThreshold ||
                pxToDp(adView.getContext(), adView.getMeasuredHeight()) <= visibleHeightThreshold) {
            AdLog.logError("adView has invisible dimensions" + " (w=" + adView.getMeasuredWidth() + ", h=" + adView.getMeasuredHeight() + ")");
            return 9;
        }

        float alphaThreshold = 0.9f;
        // View alpha exists only from Honeycomb on, so older releases skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && adView.getAlpha() < alphaThreshold) {
            AdLog.logError("adView is too transparent.");
            return 5;
        }

        // make sure that at least 50% of the view is on screen
        int width = adView.getWidth();
        int height = adView.getHeight();

        int[] xy = new int[2];
        try {
            adView.getLocationOnScreen(xy);
        } catch (Throwable t) {
            AdLog.logError("Cannot get location on screen.");
            return 6;
        }
        int left = xy[0];
        int top = xy[1];

        DisplayMetrics dm = adView.getContext().getResources().getDisplayMetrics();

        // rect that represents the screen area
        Rect scr = new Rect(0, 0, dm.widthPixels, dm.heightPixels);

        // intersect the screen with the view's area
        boolean isIntersectRes = scr.intersect(left, top, left + width, top + height);

        // Rect.intersect shrinks scr to the overlap and returns false with scr unchanged when
        // there is none, so the ratio stays 0 in that case. Example: a 200x100 view at left -100
        // on a 1080 px wide screen overlaps 100x100, a ratio of 0.5, which meets the 50 percent
        // bar.
        float visibleAreaRatio = 0.0f;
        if (isIntersectRes) {
            // % of visible part of view with respect to view width / height
            visibleAreaRatio = (scr.width() * scr.height()) * 1.0f / (width * height);
        }

        // check if visible part is less than 50 percent
        if (visibleAreaRatio * 100 < 50) {
            AdLog.logError(String.format(
                    "adView visible area is too small [%.2f%% visible, current threshold %d%%]",
                    visibleAreaRatio * 100, 50));

            return 7;
        }

        // The lock screen check runs last, only after all geometry checks pass.
        boolean isKeyguardActive = KeyguardUtils.isKeyguardLocked(KeyguardUtils.getKeyguardManager(adView.getContext()));
        if (isKeyguardActive) {
            AdLog.logError("Keyguard is obstructing view.");
            return 8;
        }

        AdLog.logError("adView is visible.");
        return 0;
    }

    /**
     * Tests bit 0: flag 3 gives true, flag 2 gives false.
     */
    public static boolean isFirstFlagSet(int flag) {
        return (flag & 1) == 1;
    }

    /**
     * Tests bit 1: flag 2 or 3 gives true, flag 1 gives false.
     */
    public static boolean isSecondFlagSet(int flag) {
        return (flag & 2) == 2;
    }

    public static boolean isNetworkAvailable(Context context) {
        // a null context counts as connected
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            AdLog.logError(e);
        } catch (Error error) {
            AdLog.logError(error);
        }

        // on failure the network counts as available
        return true;
    }

    /**
     * Installation is inferred from a launch intent, so an installed package without a launcher
     * activity reports false.
     */
    public static boolean isAppInstalled(Context context, String pkg) {
        return getLaunchIntent(context, pkg) != null;
    }

    /**
     * Returns null when the package has no launch intent or the lookup throws.
     */
    public static Intent getLaunchIntent(Context context, String pkg) {
        Intent resIntent = null;
        try {
            Context appContext = context.getApplicationContext();
            resIntent = appContext.getPackageManager()
                    .getLaunchIntentForPackage(pkg);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return resIntent;
    }

    /**
     * Accepts only app wall sources 1, 2 and 3 and non-negative positions, and does not check
     * pageType. buildPageKey(2, 5, 3) returns "2,5,3", while a source of 4 or a position of -1
     * logs and returns null.
     */
    public static String buildPageKey(int appWallSource, int pageType, int pos) {
        String pageKey = null;
        if (appWallSource != 1
                && appWallSource != 2
                && appWallSource != 3) {
            AdLog.logError("Wrong page type: " + appWallSource);
        } else if (pos < 0) {
            AdLog.logError("Wrong position: " + pos);
        } else {
            // pageKey: appWallSource, pageType, position
            pageKey = appWallSource + "," + pageType + "," + pos;
        }
        return pageKey;
    }

    /**
     * The do-while(false) block acts as a breakable sequence, so the first matching rule wins.
     * Null info gives -1, and a cached ad gives 0 whatever the preference. Otherwise preference 0
     * gives 1, preference 1 gives 4, and preference 2 gives 2 or 3 depending on playableDefault.
     * Any other preference leaves -1.
     */
    public static int resolveAdMode(AdInfo adInfo, boolean isCached, int adModePreference, boolean playableDefault) {
        int adMode = -1;

        do {
            if (adInfo == null) {
                AdLog.logError("Adinfo is null");
                adMode = -1;
                break;
            }

            if (isCached) {
                adMode = 0;
                break;
            }

            if (adModePreference == 0) {
                adMode = 1;
                break;
            }

            if (adModePreference == 1) {
                adMode = 4;
                break;
            }

            if (adModePreference == 2) {
                adMode = playableDefault ? 2 : 3;
                break;
            }
        } while (false);

        return adMode;
    }

    /**
     * adInfo must not be null, since its fields are read directly. A non-empty loadedClickUrl
     * yields 1 even if shareGp is also set; shareGp alone yields 2; neither yields 0.
     */
    public static int resolveLinkType(AdInfo adInfo) {
        int linkType = 0;
        do {
            if (!TextUtils.isEmpty(adInfo.loadedClickUrl)) {
                linkType = 1;
                break;
            }

            if (!TextUtils.isEmpty(adInfo.shareGp)) {
                linkType = 2;
                break;
            }
        } while (false);

        return linkType;
    }

    /**
     * Compares the stored core source id against each known source id in turn, and the first match
     * wins; an empty core id counts as appwall. The playable and smart ids are read straight from
     * the sdk_preference file rather than through SdkPreferences accessors.
     */
    public static String getSourceType(Context context) {
        String sourceType;
        String marketId = SdkPreferences.getCoreSourceId(context);
        if (TextUtils.isEmpty(marketId) || marketId.equals(SdkPreferences.getMarketSourceId(context))) {
            sourceType = "appwall";
        } else if (marketId.equals(SdkPreferences.getNativeSourceId(context))) {
            sourceType = "native";
        } else if (marketId.equals(SdkPreferences.getRewardSourceId(context))) {
            sourceType = "reward";
        } else if(marketId.equals(context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).getString("playable_source_id", ""))){
            sourceType = "playable";
        } else if(marketId.equals(context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).getString("smart_source_id", ""))){
            sourceType = "smart";
        } else {
            sourceType = "unkown";
        }
        return sourceType;
    }

    /**
     * 删除并重新加载View
     */
    public static void reattachView(Activity activity, ViewGroup layout, View view) {
        // Removing and re-adding appends the view as the last child, which puts it above its
        // siblings in drawing order. activity is only null-checked, not otherwise used.
        if (activity != null && layout != null && view != null) {
            layout.removeView(view);
            layout.addView(view);
        }
    }

    /**
     * 从布局中删除View
     */
    public static void detachView(Activity activity, ViewGroup layout, View view) {
        // The view stays detached; nothing here adds it back.
        if (activity != null && layout != null && view != null) {
            layout.removeView(view);
        }
    }
}
