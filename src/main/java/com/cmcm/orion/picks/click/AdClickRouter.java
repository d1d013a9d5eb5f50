/*
 * Sends an ad click to its destination and reports it. handleClickWithCallback opens the ad,
 * records a "click" event, then calls the callback's onComplete. openAd chooses the route by ad
 * type. URLs that CommonUtils.isValidUrl rejects are resolved asynchronously by UrlResolver while
 * a loading screen shows. Each resolved URL is stored in redirectCache under the original click
 * URL, so a repeat click can open it directly.
 */
package com.cmcm.orion.picks.click;

import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import com.cmcm.orion.picks.PicksLoadingActivity;
import com.cmcm.orion.picks.loader.AdHolder;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.picks.webview.PicksBrowser;
import com.cmcm.orion.utils.CommonUtils;
import com.cmcm.orion.utils.DeviceUtils;
import com.cmcm.orion.utils.IntentUtils;
import com.cmcm.orion.utils.internal.ClickedPackageCache;
import com.cmcm.orion.utils.internal.UrlResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告点击路由解析器
 */
public final class AdClickRouter {

	/**
	 * 缓存已解析过的跳转url，key 为原始点击url
	 */
	static HashMap<String, String> redirectCache = new HashMap<String, String>();

	/**
	 * Passes null extras and a null callback, so no completion is signalled.
	 */
	public static void handleClick(Context context, String slotID, AdData ad, String position) {
		handleClickWithCallback(context, slotID, ad, position, null, null);
	}

	public static void handleClickWithCallback(Context context, String slotId, AdData adData, String position, Map<String, String> extras, AdCallback callback) {
		// With a null context openAd returns early, yet the click is still reported and the
		// callback still runs.
		openAd(context, slotId, adData);
		AdEventReporter.trackEvent("click", adData, slotId, position, extras);
		if (callback != null) callback.onComplete();
	}

	public static void openAd(Context context, String slotId, AdData ad) {
		if (context == null) return;
		AdHolder adHolder = new AdHolder(context);
		// The route depends on the ad's action type. Any other type opens PicksBrowser.
		if (ad.getAdType() == 8) {
			openUrl(adHolder, ad.getClickUrl(), ad, slotId);
		} else if (ad.getAdType() == 256) {
			IntentUtils.openDeepLink(adHolder, ad.getClickUrl());
		} else if (ad.getAdType() == 512) {
			if (DeviceUtils.isAppInstalled(adHolder, ad.getPackageName())) {
				IntentUtils.launchPackage(adHolder, ad.getPackageName(), ad.getFallbackUrls());
			} else {
				openUrl(adHolder, ad.getClickUrl(), ad, slotId);
			}
		} else {
			PicksBrowser.open(adHolder, ad.getClickUrl());
		}
	}

	/**
	 * 打开点击url，非http链接时先解析跳转地址
	 *
	 */
	private static void openUrl(Context context, String clickUrl, final AdData ad, final String slotId) {
		// A null or empty click URL opens nothing.
		if (TextUtils.isEmpty(clickUrl)) {
			return;
		}
		// A URL accepted by isValidUrl opens directly, with no resolving or caching.
		if (CommonUtils.isValidUrl(clickUrl)) {
			IntentUtils.startUrlIntent(clickUrl, context);
		} else {
			String cachedUrl = redirectCache.get(clickUrl);
			// A cached resolution skips both the loading screen and the resolver.
			if (CommonUtils.isValidUrl(cachedUrl)) {
				IntentUtils.startUrlIntent(cachedUrl, context);
			} else {
				KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				// The loading screen appears only when there is no keyguard service or input is
				// not restricted by the lock screen.
				if (keyguard == null || !keyguard.inKeyguardRestrictedInputMode()) {
					PicksLoadingActivity.show(context);
				}

				// Used to compute the "rt" value in milliseconds; for example, a resolve that
				// finishes 350 ms later records "350".
				final long startTime = System.currentTimeMillis();
				final String adId = clickUrl;
				final Context fcontext = context; // NOPMD
				UrlResolver callback = new UrlResolver(clickUrl, new AdCallback() {
					@Override
					public void onUrl(String uRl) {
						// Dismisses the loading screen when input is not locked; the boolean
						// result is ignored here.
						isUnlocked(fcontext);
						String url = uRl;
						HashMap<String, String> extra = new HashMap<String, String>();
						long rt = System.currentTimeMillis() - startTime;
						extra.put("rt", String.valueOf(rt));
						// If resolution gives a URL that isValidUrl rejects, the package's market
						// details page opens instead and "click_failed" is reported rather than
						// "url_redirected".
						if (!CommonUtils.isValidUrl(url)) {
							url = "market://details?id=" + ad.getPackageName();
							AdEventReporter.trackEvent("click_failed", ad, slotId, "", extra);
						} else {
							AdEventReporter.trackEvent("url_redirected", ad, slotId, "", extra);
						}
						IntentUtils.startUrlIntent(url, fcontext);
						// Stores whichever URL was opened, including the market fallback, and a
						// later click reuses it only if isValidUrl accepts it.
						redirectCache.put(adId, url);
						ClickedPackageCache.getInstance().recordClick(ad);
					}
				});
				// Starts the resolution; onUrl runs later with the result.
				callback.load();
			}
		}
	}

	/**
	 * Returns false while the lock screen restricts input, leaving the loading screen up;
	 * otherwise it dismisses the screen and returns PicksLoadingActivity.dismissed.
	 */
	public static boolean isUnlocked(Context context) {
		KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguard != null && keyguard.inKeyguardRestrictedInputMode()) {
			return false;
		} else {
			PicksLoadingActivity.dismiss(context);
			return PicksLoadingActivity.dismissed;
		}
	}
}
