/*
 * Keeps one process-wide list of app-wall ads and the callbacks waiting on it. Each entry point
 * registers its callback and calls fetchAppWall. That call starts a MarketLoader, leaves a running
 * one alone, or answers at once from the held ads when the last success is recent. The loader
 * reports back through onAdsLoaded, onLoadFailed, onAdsFetched or onError, and each of these walks
 * the waiting callbacks. getAdsForTab serves the held ads filtered by tab type.
 */
package app.appwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nativesdk.ad.common.async.AsyncTaskStatus;
import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.data.FetchAdResult;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.download.AdFetchListener;
import nativesdk.ad.common.download.AdFetchTask;
import nativesdk.ad.common.download.AdInfoCache;
import nativesdk.ad.common.download.AdLoadListener;
import nativesdk.ad.common.download.MarketLoader;
import nativesdk.ad.common.modules.activityad.imageloader.ImageLoader;
import nativesdk.ad.common.modules.activityad.preload.PreloadCallback;
import nativesdk.ad.common.modules.activityad.preload.Preloader;
import nativesdk.ad.common.utils.AppConfig;
import nativesdk.ad.common.utils.DeviceUtils;
import nativesdk.ad.common.utils.SdkPreferences;

public final class AppWallManager implements AdLoadListener<AdInfo>, AdFetchListener<FetchAdResult.Ad>, Preloader {

	private static AppWallManager instance;

	/**
	 * Created lazily under the class lock and built on the application context.
	 */
	public static synchronized AppWallManager getInstance(Context c) {
		if (instance == null) instance = new AppWallManager(c.getApplicationContext());
		return instance;
	}

	private Context appContext;
	private List<PreloadCallback> listeners = new ArrayList<PreloadCallback>();
	private List<AdInfo> ads = new ArrayList<AdInfo>();

	private MarketLoader loader;
	/** Whether the running loader fetches a later page, whose ads add to the held ones. */
	private boolean loadingMore;

	private AppWallManager(Context c) {
		appContext = c;
	}

	@Override
	public void preloadAd(PreloadCallback callback, boolean forcePreload, boolean isDeviceLockStatus, String reason,
			int pf) {
		if (callback != null) this.listeners.add(callback);
		// Always asks for the all-ads tab, page 1, with no category.
		fetchAppWall(forcePreload, 1, 1, "", isDeviceLockStatus, reason, 0, callback, pf);
	}

	@Override
	public void preloadTimed(PreloadCallback callback, boolean returnImmediately, boolean isDeviceLockStatus,
			long delay, int pf) {
		if (callback != null) this.listeners.add(callback);
		fetchAppWall(returnImmediately, 1, 1, "", isDeviceLockStatus, "", delay, callback, pf);
	}

	@Override
	public void preload() {
		// A background preload with no callback and no force, so it only loads when the held data
		// is stale or empty.
		fetchAppWall(false, 1, 1, "", true, null, 0, null, 1);
	}

	public void loadTab(final PreloadCallback callback, boolean forceReload, int type, int page, String category,
			boolean forcePreAppwall, String reason, int pf) {
		if (callback != null) this.listeners.add(callback);
		fetchAppWall(forceReload, type, page, category, forcePreAppwall, reason, 0, callback, pf);
	}

	public void removeCallback(PreloadCallback callback) {
		listeners.remove(callback);
		listeners.size();
	}

	private void fetchAppWall(boolean returnImmediately, int type, int page, String category,
			boolean isDeviceLockStatus, String reason, long delay, final PreloadCallback callback, int pf) {
		// Without a market source id nothing loads, and the callback is dropped without being
		// notified.
		if (TextUtils.isEmpty(SdkPreferences.getMarketSourceId(appContext))) removeCallback(callback);
		else {
			// Any type other than 2 or 3 becomes 1, so 0 or 5 both load the all-ads tab.
			if (type != 2 && type != 3) type = 1;
			if (returnImmediately) {
				if (loader != null && loader.getStatus().equals(AsyncTaskStatus.RUNNING)) {
					loader.cancel(true);
					AdLog.logVerbose("MarketLoader", "Loading and force reload.");
				}
				// Set before the new loader starts, so onAdsLoaded knows whether to append (page 2
				// and later) or replace (page 1).
				loadingMore = page > 1;
				loader = new MarketLoader(appContext, SdkPreferences.getMarketSourceId(appContext), category,
						AppConfig.getInstance(appContext).getLoadCountLimit(), page, 1,
						"google",
						reason, delay, this,
						isDeviceLockStatus, "appwall",
						-1, false, pf);
				loader.execute();
			} else {
				if (loader != null && loader.getStatus().equals(AsyncTaskStatus.RUNNING)) {
					// The callback stays registered and is answered when the running loader
					// reports.
					AdLog.logVerbose("MarketLoader", "Already loading, do nothing!");
				} else {
					final SharedPreferences sp = appContext
							.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
					final long curTime = System.currentTimeMillis();
					// A missing timestamp reads as -1, so the elapsed time comes out near the full
					// epoch time.
					final long lastSuccessTimeMillis = sp.getLong("last_get_appwall_task_success_time", -1);
					final List<AdInfo> adInfos = getAdsForTab(type);
					// Reloads when the minimum interval has passed or the tab has no displayable
					// ads. With a 60000 ms interval, a success 30000 ms ago and ads on the tab,
					// the held ads are served instead.
					if (((curTime - lastSuccessTimeMillis) > AppConfig.getInstance(appContext).getMinIntervalMs())
							|| adInfos.size() == 0) {
						if (loader != null) loader.cancel(true);
						loadingMore = page > 1;
						loader = new MarketLoader(appContext, SdkPreferences.getMarketSourceId(appContext), category,
								AppConfig.getInstance(appContext).getLoadCountLimit(), page, 1,
								"google",
								reason, delay, this,
								isDeviceLockStatus, "appwall",
								-1, false, pf);
						loader.execute();
					} else {
						AdLog.logVerbose("MarketLoader", "Data already loaded");
						for (final PreloadCallback cb : listeners) cb.onDisplayed();
						listeners.clear();
					}
				}
			}
		}
	}

	@Override
	public void onLoadFailed() {
		for (final PreloadCallback cb : listeners)
			cb.onFailed();
	}

	@Override
	public void onAdsLoaded(List<AdInfo> list) {
		// An empty or null first page drops the pending callbacks without notifying them, and the
		// held ads stay unchanged. An empty later page ends the list: the callbacks are notified.
		if (((list == null) || (list.size() == 0)) && !loadingMore) listeners.clear();
		else {
			// A first page replaces the held ads and a later one adds to them. getAdsForTab reads
			// from this list.
			if (loadingMore) {
				// The null check is needed because an empty or null later page also reaches this
				// branch.
				if (list != null) this.ads.addAll(list);
			} else this.ads = list;
			for (final PreloadCallback cb : listeners)
				cb.onDisplayed();
			listeners.clear();
			// Cache every loaded ad under the current market source id
			final Context cacheContext = appContext;
			final String sourceId = SdkPreferences.getMarketSourceId(appContext);
			if (cacheContext != null && !TextUtils.isEmpty(sourceId) && list != null && list.size() != 0) {
				final AdInfoCache cache = AdInfoCache.getInstance(cacheContext);
				for (int i = 0; i < list.size(); i++) {
					cache.saveAd(sourceId, list.get(i), null, 0, true);
				}
			}
			final Context context = appContext;
			if (context != null && list != null && list.size() != 0
					&& DeviceUtils.getNetworkType(context) == 1) {
				for (AdInfo adInfo : list) {
					ImageLoader.getInstance().preloadImage(context, adInfo.icon);
				}
			}
		}
	}

	@Override
	public void onAdsFetched(List<FetchAdResult.Ad> list) {
		// An empty fetch result counts as done, so the callbacks are told the ads are displayed.
		if (list == null || list.size() == 0) {
			for (final PreloadCallback cb : listeners)
				cb.onDisplayed();
			listeners.clear();
		} else {
			// A non-empty fetch starts an AdFetchTask with this manager as its listener, and the
			// waiting callbacks stay registered.
			AdFetchTask adFetchTask = new AdFetchTask(appContext, -1, "appwall", 1, this);
			adFetchTask.execute();
		}
	}

	@Override
	public void onError(final Error error) {
		// An error answers the waiting callbacks with onLoaded, then drops them.
		for (final PreloadCallback cb : listeners)
			cb.onLoaded();
		listeners.clear();
	}

	/**
	 * Builds a new list from the held ads. Type 1 takes all of them. Type 2 drops ads whose
	 * appCategory contains any tab filter, and type 3 keeps those that contain one. With the
	 * filter "Game", ads in "Game" and "Tools" give Tools for type 2 and Game for type 3.
	 */
	public List<AdInfo> getAdsForTab(int type) {
		if (type == 2 || type == 3) {
		} else {
			type = 1;
		}
		final List<AdInfo> list = new ArrayList<AdInfo>();
		List<String> whiteCategories = SdkPreferences.getTabFilters(appContext);
		if (ads != null && ads.size() != 0) {
			if (type == 1) list.addAll(ads);
			else if (type == 2) {

				for (final AdInfo info : ads) {
					boolean accept = true;
					for (final String cat : whiteCategories)
					// 只要此App的category和白名单中的categories有一个完全匹配，就不收录此App;
					{
						if (info.appCategory.contains(cat)) accept = false;
					}
					if (accept) list.add(info);
				}
			} else if (type == 3) {
				// Filters form the outer loop, so type 3 results come grouped by filter order.
				for (final String cat : whiteCategories) {
					for (final AdInfo info : ads)
						// 只要此App的category和白名单中的categories有一个完全匹配，就收录此App;
					{
						if (info.appCategory.contains(cat)) list.add(info);
					}
				}
			}
		}
		// Ads with isDisplay 0 leave only the returned list, never the held one. This is also what
		// can make a tab count as empty in fetchAppWall.
		for (final Iterator<AdInfo> itor = list.iterator(); itor.hasNext();) {
			if (itor.next().isDisplay == 0) itor.remove();
		}
		return list;
	}
}
