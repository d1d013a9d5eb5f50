/*
 * Keeps one cache of fetched ads per posId and hands each caller one ad from it. requestAd queues
 * the caller as a listener and, unless a load is already running, starts loadAds. loadAds filters
 * and serves the cached list, or fetches from the network at most once per load interval through
 * PicksFetcher. deliverAds merges fetched ads by package and gives each waiting listener the first
 * unlocked ad on the main thread; listeners that get no ad receive an error code through onCode.
 * Afterwards the listener list is cleared, and the listenersByPosId lock guards the loading flag
 * and the list.
 */
package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.loader.PicksFetcher;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.MainThreadUtils;
import com.cmcm.orion.utils.NetworkUtils;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网页卡片的缓存
 */
public final class PicksCache {

	/**
	 * Number of ads asked for per fetch. setMaxCount accepts only 1 to 30.
	 */
	static int maxCount = 15;
	/**
	 * One instance per posId. The context of the first call is kept for good.
	 */
	private static HashMap<String, PicksCache> instances = new HashMap<>();
	
	Context context;
	/**
	 * 卡片所属广告位ID
	 */
	String posId;

	/**
	 * loadAds and deliverAds read the entry for this instance's posId. removeAd looks up the entry
	 * for the removed ad's own posId.
	 */
	HashMap<String, ArrayList<AdData>> adsByPosId = new HashMap<>();
	HashMap<String, ArrayList<AdCallback>> listenersByPosId = new HashMap<>();
	/**
	 * Set by requestAd and cleared by deliverAds or any error notice. While it is true, new
	 * callers only join the listener list.
	 */
	boolean loading = false;
	
	/**
	 * Time of the last network fetch, used by the throttle in loadAds.
	 */
	long lastLoadTime;
	/**
	 * Start point for the LOAD_PICKS_AD_SUCCESS and LOAD_PICKS_AD_FAIL durations.
	 */
	long lastRequestTime = 0;
	private boolean filterType50012 = false;
	private boolean filterType50013 = false;
	private boolean filterType4009 = false;
	private boolean filterType4010 = false;
	
	/**
	 * Replaced by AdConfig.getLoadInterval before each throttle check, so the 60000 ms default
	 * only applies until the first check.
	 */
	long cacheDuration = 60000;//1分钟

	static void loadAds(PicksCache cache) {
		/*
		 * 1. 检查context，信息 2. 检查网络 3. 检查列表，已有且在缓存中的广告，做抛出
		 */
		if (cache.context != null && !TextUtils.isEmpty(cache.posId)) {
			if (!NetworkUtils.isNetworkAvailable(cache.context)) {
				// Without a network, every waiting listener gets 115.
				cache.notifyAllError(115);
			} else {
				if (cache.lastRequestTime == 0) {
					cache.lastRequestTime = System.currentTimeMillis();
				}
				new StringBuilder("vast:get picks ad ,posid =").append(cache.posId);
				ArrayList<AdData> ads = cache.adsByPosId.get(cache.posId);
				// Filters the cached list in place, so unusable ads leave the cache itself.
				cache.filterAds(ads);
				if (ads != null && ads.size() > 0) {
					// Cached ads are served without merging and without a network fetch.
					AsyncUtils.enqueue(new DeliverCachedAdsTask(cache, ads));
				} else {
					cache.cacheDuration = AdConfig.getLoadInterval(cache.posId);
					// With an interval of 60000 and a fetch at time T, a request at T+30000 gets
					// 149, and one at T+61000 fetches. lastLoadTime is set before the fetch, so a
					// failed fetch still starts the wait.
					if (System.currentTimeMillis() - cache.lastLoadTime > cache.cacheDuration) {
						cache.lastLoadTime = System.currentTimeMillis();
						AsyncUtils.enqueue(new FetchAdsTask(cache));
					} else {
						new StringBuilder("vast: can not load ad again in ").append(cache.cacheDuration / (1000 * 60)).append(" minute");
						cache.notifyAllError(149);
					}
				}
			}
		} else {
			// A missing context or posId fails every listener with 141.
			cache.notifyAllError(141);
		}
	}

	static void notifyFetchError(PicksCache cache, int code) {
		cache.notifyAllError(code);
	}

	/**
	 * With merge true, fetched ads whose non-empty package already appears in the cache are
	 * dropped, and the rest are appended. For example, cached [A,B] and fetched [B,C] give
	 * [A,B,C]. With merge false, ads is the cached list itself.
	 */
	static void deliverAds(PicksCache cache, ArrayList<AdData> ads, boolean merge) {
		synchronized (cache.listenersByPosId) {
			cache.loading = false;
			if (merge) {
				ArrayList<AdData> oldAds = cache.adsByPosId.get(cache.posId);
				if (oldAds != null && !oldAds.isEmpty()) {
					Iterator<AdData> iterator = ads.iterator();
					while (iterator.hasNext()) {
						String pkg = iterator.next().getPkg();
						if (!TextUtils.isEmpty(pkg)) {
							for (int i = 0; i < oldAds.size(); i++) {
								if (pkg.equals(oldAds.get(i).getPkg())) {
									iterator.remove();
									break;
								}
							}
						}
					}
					oldAds.addAll(ads);
				} else {
					cache.adsByPosId.put(cache.posId, ads);
				}
			}
			ArrayList<AdCallback> listeners = cache.listenersByPosId.get(cache.posId);
			if (listeners != null) {
				for (AdCallback listener : listeners) {
					if (listener != null) {
						// If every fetched ad duplicated a cached package, ads is empty here, and
						// each listener gets 121 even when the cache holds unlocked ads.
						if (ads.size() > 0) {
							ArrayList<AdData> cachedAds = cache.adsByPosId.get(cache.posId);
							AdData ad = null;
							if (cachedAds != null && !cachedAds.isEmpty()) {
								for (AdData oldAd : cachedAds) {
									if (!oldAd.isLocked()) {
										// Ads whose cpt is not 1 are locked once handed out, so
										// the next listener gets the next ad. An ad with cpt 1
										// stays unlocked and can go to every listener.
										if (1 != oldAd.getCpt()) {
											new StringBuilder("vast: ad is not cpt, to lock, pkg:").append(oldAd.getPkg());
											oldAd.setLocked(true);
										}
										ad = oldAd;
										break;
									}
								}
							}
							if (ad != null) {
								cache.loading = false;
								MainThreadUtils.runOnMainThread(new NotifyAdReadyTask(cache, listener, ad));
								continue;
							}
							cache.notifyListenerError(listener, 121);
							continue;
						}
						cache.notifyListenerError(listener, 121);
					}
				}
			}
			// Each listener is notified once. A later requestAd starts a new list.
			cache.listenersByPosId.remove(cache.posId);
		}
	}

	static void filterFetchedAds(PicksCache cache, List<AdData> ads) {
		cache.filterAds(ads);
	}

	/**
	 * Asks for maxCount ads for this posId, and FetchCallback receives the result.
	 */
	static void fetchAds(PicksCache cache) {
		cache.lastRequestTime = System.currentTimeMillis();
		cache.reportEvent(AdEvent.LOAD_PICKS_AD_START, 0, null);
		PicksFetcher fetcher = new PicksFetcher(cache.posId);
		fetcher.setAdCount(maxCount);
		fetcher.setCallback(new FetchCallback(cache));
		fetcher.fetch();
	}

	/**
	 * 构造函数
	 */
	private PicksCache(Context context, String posId) {
		this.context = context;
		this.posId = posId;
	}
	
	public final void setFilterType50012(boolean filterType50012) {
		this.filterType50012 = filterType50012;
	}

	public final void setFilterType50013(boolean filterType50013) {
		this.filterType50013 = filterType50013;
	}

	public final void setFilterType4009(boolean filterType4009) {
		this.filterType4009 = filterType4009;
	}

	public final void setFilterType4010(boolean filterType4010) {
		this.filterType4010 = filterType4010;
	}

	/**
	 * 获取实例
	 */
	public static synchronized PicksCache getInstance(Context context, String posId) {
		PicksCache cache = null;
		if (null != context && !TextUtils.isEmpty(posId)) {
			if (instances.containsKey(posId)) {
                cache = instances.get(posId);
			} else {
				cache = new PicksCache(context, posId);
				instances.put(posId, cache);
			}
		}
		
		return cache;
	}
	
	/**
	 * 设置最大的卡片数
	 */
	public static void setMaxCount(int count) {
		// For example, 0 or 31 are ignored and the old value stays.
		if (count <= 30 && count > 0) {
			maxCount = count;
		}
	}
	
	/**
	 * 请求广告
	 */
	public final void requestAd(AdCallback listener) {
		// The request time is refreshed even when the caller only joins a load already in
		// progress.
		lastRequestTime = System.currentTimeMillis();
		synchronized (listenersByPosId) {
			if (!loading) {
				loading = true;
				addListener(listener);
				AsyncUtils.enqueue(new LoadAdsTask(this));
			} else {
				addListener(listener);
			}
		}
	}

	/**
	 * 根据posId注册一个监听器
	 */
	private void addListener(AdCallback listener) {
		synchronized (listenersByPosId) {
			ArrayList<AdCallback> listeners = listenersByPosId.get(posId);
			// The list is created on first use. The same listener added twice is notified twice.
			if (null == listeners) {
				listeners = new ArrayList<AdCallback>();
			}
			listeners.add(listener);
			new StringBuilder("vast:posid:").append(posId)
					.append(", to put next listener");
			listenersByPosId.put(posId, listeners);
		}
	}

	/**
	 * Removes null-safe entries that are unavailable, image types with an empty image URL, VAST
	 * types with an empty tag, and types whose filter flag is set. Null entries stay in the list.
	 * Each removed ad is abandoned in the database, removed from its posId's cache, and has the
	 * cached entry under its tag's key dropped.
	 */
	private synchronized void filterAds(List<AdData> ads) {
		if (null != ads && !ads.isEmpty()) {
			Iterator<AdData> itor = ads.iterator();
			while (itor.hasNext()) {
				AdData data = itor.next();
				if (null != data) {
					boolean needFilter = false;
					if (!needFilter && !data.isAvailable()) {
						needFilter = true;
					}
					if (!needFilter) {
						int type = data.getAppShowType();
						switch (type) {
						case 4009:
						case 4010:
							needFilter = TextUtils.isEmpty(data.getImageUrl());
							break;
						case 50012:
						case 50013:
							needFilter = TextUtils.isEmpty(data.getVastTag());
							break;
						}
						boolean flag = false;
						switch (type) {
						case 4009:
							flag = filterType4009;
							break;
						case 4010:
							flag = filterType4010;
							break;
						case 50012:
							flag = filterType50012;
							break;
						case 50013:
							flag = filterType50013;
							break;
						}
						if (flag) {
							needFilter = true;
						}
					}
					if (needFilter) {
						new StringBuilder("brand:ad be filter, pkg:").append(data.getPkg());
						itor.remove();
						AdEventReporter.updateAdDatabase(this.posId, data, AdAction.ABANDON);
                        PicksCache.getInstance(this.context, data.getPosId()).removeAd(data);
						AdCacheStore.remove(DisplayUtils.toCacheKey(data.getVastTag()));
					}
				}
			}
		}
	}
	
	/**
	 * 通知监听此posid的调用者，出现指定错误，不再等待，返回代码
	 */
	private void notifyListenerError(AdCallback listener, int code) {
		// Clears loading and posts onCode to the main thread. It does not remove the listener from
		// the list.
		loading = false;
		MainThreadUtils
				.runOnMainThread(new NotifyCodeTask(this, listener, code));
	}
	/**
	 * 通知所有监听此posid的调用者，出现指定错误，不再等待，返回代码
	 */
	private void notifyAllError(int code) {
		// Every waiting listener gets the same code, and the list is removed, so none of them is
		// called again.
		synchronized (listenersByPosId) {
			loading = false;
			ArrayList<AdCallback> listeners = listenersByPosId.get(posId);
			if (listeners != null) {
				Iterator<AdCallback> itor = listeners.iterator();
				while (itor.hasNext()) {
					notifyListenerError(itor.next(), code);
				}
				listenersByPosId.remove(posId);
			}
		}
	}

	/**
	 * 删除指定的poster
	 */
	public final void removeAd(AdData data) {
		// Matches ads by package in the list for the ad's posId. For cpt other than 1, only a
		// locked ad removes anything, namely the first locked entry with that package. For cpt 1,
		// every matching entry is removed, but only when the ad's status equals ABANDON. An empty
		// package removes nothing.
		if (null != data
				&& !TextUtils.isEmpty(data.getPkg())) {
			ArrayList<AdData> ads = adsByPosId.get(data
					.getPosId());
			if (null != ads && ads.size() > 0) {
				Iterator<AdData> itor = ads.iterator();
				while (itor.hasNext()) {
					AdData source = itor.next();
					String pkg = source.getPkg();
					if (data.getPkg().equals(pkg)) {
						if (1 != data.getCpt()) {
							if (data.isLocked()) {
								if (!source.isLocked()) {
									continue;
								}
								itor.remove();
								break;
							}
						} else if (data.getStatus() == AdAction.ABANDON.mValue) {
							itor.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 上报事件
	 */
	public final void reportEvent(AdEvent event, long loadTime, AdError adError) {
		// Reports to both AdEventReporter and AdReporter with fixed extras, and uses error code 0
		// when adError is null.
		Map<String, String> extra = new HashMap<>();
		extra.put("video_length", "0");
		extra.put("video_url", null);
        AdEventReporter.reportAdEvent(event, null, posId, adError != null ? adError.getErrorCode() : 0,
                loadTime, extra);
        AdReporter.report(event, posId, "vav", loadTime, adError, extra);
	}

	/**
	 * Queued by requestAd. Runs the cache and throttle check in loadAds.
	 */
	static final class LoadAdsTask implements Runnable {
		final PicksCache cache;

		LoadAdsTask(final PicksCache picksCache) {
			this.cache = picksCache;
		}

		@Override
		public final void run() {
			PicksCache.loadAds(this.cache);
		}
	}

	/**
	 * Delivers the already filtered cached list with merge false.
	 */
	static final class DeliverCachedAdsTask implements Runnable {
		final PicksCache cache;
		final ArrayList list;

		DeliverCachedAdsTask(PicksCache picksCache, ArrayList arrayList) {
			this.cache = picksCache;
			this.list = arrayList;
		}

		@Override
		public final void run() {
			PicksCache.deliverAds(this.cache, this.list, false);
		}
	}

	/**
	 * Runs fetchAds from the queue started by loadAds.
	 */
	static final class FetchAdsTask implements Runnable {
		final PicksCache cache;

		FetchAdsTask(final PicksCache picksCache) {
			this.cache = picksCache;
		}

		@Override
		public final void run() {
			PicksCache.fetchAds(this.cache);
		}
	}

	/**
	 * Receives the PicksFetcher result. Success is handed to FetchResultTask on the queue; failure
	 * reports LOAD_PICKS_AD_FAIL and fails every listener with the result's error code.
	 */
	static final class FetchCallback implements AdCallback {
		final PicksCache cache;

		FetchCallback(PicksCache picksCache) {
			this.cache = picksCache;
		}

		@Override
		public final void onPicksLoaded(
				final PicksResult result) {
			AsyncUtils.enqueue(new FetchResultTask(this, result));
		}

		@Override
		public final void onPicksFailed(
				PicksResult result) {
			this.cache.reportEvent(AdEvent.LOAD_PICKS_AD_FAIL,
					System.currentTimeMillis() - this.cache.lastRequestTime,
					AdError.UNKNOWN_ERROR.withMessage(String.valueOf(result.getErrorCode())));
			PicksCache.notifyFetchError(this.cache, result.getErrorCode());
		}

		/**
		 * These and the overrides below only repeat the interface defaults as final no-ops.
		 */
		@Override
		public final void onCode(int code) {
		}

		@Override
		public final void onProgressUpdate(int timeout, int total) {
		}

		@Override
		public final void onRenderRequest(int width, int height, int type, int flags, ResourceRequest request, boolean nostore) {
		}

		@Override
		public final void onStreamReady(int width, InputStream is, String mimeType, int encoding) {
		}

		@Override
		public final void onIntent(Intent intent) {
		}

		@Override
		public final void onViewAttached(View view) {
		}

		@Override
		public final void onAdError(AdError error) {
		}

		@Override
		public final void onAdReady(AdData ad) {
		}

		@Override
		public final void onMaterialReady(AdMaterial material) {
		}

		@Override
		public final void onMaterialError(AdMaterial material, AdError error, int code) {
		}

		@Override
		public final void onMaterialUrl(AdMaterial material, String url) {
		}

		@Override
		public final void onException(Exception exception) {
		}

		@Override
		public final void onErrorMessage(String message) {
		}

		@Override
		public final void onUrlProgress(String url, int progress) {
		}

		@Override
		public final void onDataReady(String data, InputStream is) {
		}

		@Override
		public final void onPageLoaded(String title, String url, boolean flag) {
		}

		@Override
		public final void onUriLoaded(URI uri) {
		}

		@Override
		public final void onUriRequest(URI uri, boolean external) {
		}

		@Override
		public final void onMapReady(HashMap<String, String> param, AdMaterial material) {
		}

		@Override
		public final void onSettingsChanged(boolean flag, HttpPayload data) {
		}

		@Override
		public final boolean onJsPrompt(JsResult result) {
			return false;
		}

		@Override
		public final void onHint(String hint) {
		}

		@Override
		public final void onTimeout(int code) {
		}

		@Override
		public final void onUri(Uri uri) {
		}

		@Override
		public final void onViewDetached(View view) {
		}

		@Override
		public final void onAdClick(AdError error) {
		}

		@Override
		public final void setMuted(boolean mute) {
		}

		@Override
		public final void onFinish() {
		}

		@Override
		public final void onRetry(int code) {
		}

		@Override
		public final void onAdDismiss(AdError error) {
		}

		@Override
		public final void setKeepMuted(boolean mute) {
		}

		@Override
		public final void onNoAd() {
		}

		@Override
		public final void onAdFailed(AdError error) {
		}

		@Override
		public final void onLoadFailed() {
		}

		@Override
		public final void onFlush() {
		}

		@Override
		public final void onTitleChanged(String title) {
		}

		@Override
		public final void onDestroy() {
		}

		@Override
		public final void onShow() {
		}

		@Override
		public final void onTitle(String title) {
		}

		@Override
		public final void onHide() {
		}

		@Override
		public final void onUrl(String url) {
		}

		@Override
		public final void onPause() {
		}

		@Override
		public final void onResume() {
		}

		@Override
		public final void onStart() {
		}

		@Override
		public final void onStop() {
		}

		@Override
		public final void onSkip() {
		}

		@Override
		public final void onComplete() {
		}

		@Override
		public final void onRelease() {
		}

		@Override
		public final void onBack() {
		}

		@Override
		public final void onRefresh() {
		}

		@Override
		public final void onTrack() {
		}

		@Override
		public final boolean isVisible() {
			return false;
		}

		@Override
		public final void onExpand() {
		}

		@Override
		public final void onReload() {
		}

		@Override
		public final void onUpdate() {
		}

		@Override
		public final boolean isMuted() {
			return false;
		}

		@Override
		public final void onReceive() {
		}

		@Override
		public final void onClose() {
		}

		@Override
		public final void onCancel() {
		}

		static final class FetchResultTask implements Runnable {
			final FetchCallback owner;
			final PicksResult result;

			FetchResultTask(FetchCallback listener, final PicksResult val) {
				this.owner = listener;
				this.result = val;
			}

			@Override
			public final void run() {
				// Success is reported before filtering, so a result whose ads are all filtered out
				// reports both LOAD_PICKS_AD_SUCCESS and, via markNoAd and onPicksFailed,
				// LOAD_PICKS_AD_FAIL.
				if (this.result != null) {
					this.owner.cache.reportEvent(AdEvent.LOAD_PICKS_AD_SUCCESS, System.currentTimeMillis() - this.owner.cache.lastRequestTime, null);
					ArrayList<AdData> ads = new ArrayList<AdData>();
					// The fetched ads are copied, so filtering and merging leave the result's own
					// list untouched.
					ads.addAll(this.result.getAds());
					PicksCache.filterFetchedAds(this.owner.cache, ads);
					if (ads.size() > 0) {
						PicksCache.deliverAds(this.owner.cache, ads, true);
						return;
					}
					this.result.markNoAd();
				}
				this.owner.onPicksFailed(this.result);
			}
		}
	}

	static final class NotifyAdReadyTask implements Runnable {
		final PicksCache cache;
		final AdCallback callback;
		final AdData ad;

		NotifyAdReadyTask(PicksCache picksCache, AdCallback adCallback, AdData adData) {
			this.cache = picksCache;
			this.callback = adCallback;
			this.ad = adData;
		}

		@Override
		public final void run() {
			if (this.callback != null) {
				new StringBuilder("vast manager,notify success:").append(this.ad.getPkgUrl());
				// Posted to the main thread by deliverAds. Nothing happens when the callback is null.
				this.callback.onAdReady(this.ad);
			}
		}
	}

	/**
	 * Carries one of this class's error codes (115, 121, 141, 149) or a fetch error code to a
	 * listener.
	 */
	static final class NotifyCodeTask implements Runnable {
		final PicksCache cache;
		final AdCallback callback;
		final int code;

		NotifyCodeTask(PicksCache picksCache, AdCallback adCallback, int i) {
			this.cache = picksCache;
			this.callback = adCallback;
			this.code = i;
		}

		@Override
		public final void run() {
			// The code arrives on the main thread. A null callback is skipped.
			if (this.callback != null) {
				this.callback.onCode(this.code);
			}
		}
	}
}
