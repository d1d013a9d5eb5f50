package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.text.TextUtils;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.MainThreadUtils;
import com.cmcm.orion.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 卡片信息加载逻辑
 */
public final class MaterialLoader {

	/**
	 * 正在处理的卡片的广告位ID
	 */
	private static String currentAdKey;

	/**
	 * Static timing marks shared by every load in the process. Each is set when a step starts and
	 * read when it ends, so a later load overwrites an earlier load's start time.
	 */
	static long loadStartTime;
	static long saveStartTime = 0;
	static long parseStartTime;
	/**
	 * Set by persistStartTime. The next notifySuccess or notifyFail reports the save outcome and
	 * clears it, so one save is reported at most once.
	 */
	static boolean savePending;

	/**
	 * The start time and DOWNLOAD_START are recorded before the download begins. The download
	 * waits for WiFi only when the ad requires WiFi and the device is not on it.
	 */
	static void resolveVastAd(Context context, NativeAd2 ad, String url, AdMaterial material, AdCallback listener,
			HashMap materialMap) {
		loadStartTime = System.currentTimeMillis();
		ad.reportEvent(AdEvent.DOWNLOAD_START, 0L, null, 0L, url);
		CacheLoader.loadFile(context, url, isWaitingForWifi(context, ad),
				new MaterialLoader$6(material, ad, url, materialMap, context, listener));
	}

	/**
	 * Only the first extension of type "post-roll" is used, and only its first value. Unless that
	 * value is an image URL, the video download starts directly.
	 */
	static void loadVideoModel(NativeAd2 ad, Context context, AdMaterial material, AdCallback listener, HashMap materialMap) {
		String mediaFile = AdCacheStore.get(material.getMediaUrl(context));
		List<VastExtension> extensions = material.getExtensions();
		if (extensions != null && !extensions.isEmpty()) {
			String postRollUrl = null;
			for (int i = 0; i < extensions.size(); i++) {
				VastExtension extension = extensions.get(i);
				if ("post-roll".equals(extension.getType())) {
					postRollUrl = (String) extension.getValues().get(0);
					material.setPostRollUrl(postRollUrl);
					break;
				}
			}
			if (!DisplayUtils.isImageUrl(postRollUrl)) {
				downloadVideo(ad, context, material, mediaFile, listener, materialMap);
				return;
			}
			try {
				AsyncUtils.execute(new MaterialLoader$7(ad, context, material, postRollUrl, mediaFile, listener, materialMap));
				return;
			} catch (Throwable t) {
				t.printStackTrace();
				notifySuccess(ad, listener, materialMap, material);
				return;
			}
		}
		downloadVideo(ad, context, material, mediaFile, listener, materialMap);
	}

	static void loadVastAd(NativeAd2 ad, Context context, AdMaterial material, String url, String mediaFile,
			AdCallback listener, HashMap materialMap) {
		// The post-roll URL is trimmed before use and is fetched with the WiFi flag false.
		CacheLoader.loadFile(context, url.trim(), false,
				new MaterialLoader$8(materialMap, mediaFile, context, ad, listener, material));
	}

	static void discardModel(AdMaterial material, AdData adData) {
		if (material != null && adData != null) {
			// Same key layout as in loadMaterial: the VAST key followed by the posId.
			String key = material.getVastKey() + adData.getPosId();
			new StringBuilder("vast:remove model,the key = ").append(AdEventReporter.md5Hex(key));
			AdCacheStore.remove(key);
		}
	}

	static boolean persistStartTime() {
		// Always returns true, so callers can use it inline while marking a save as pending.
		savePending = true;
		return true;
	}

	/**
	 * 加载指定的卡片
	 */
	public static void loadMaterial(Context ctx, NativeAd2 ad, AdData data, AdCallback callback) {
		new StringBuilder("brand:loadMaterialInternal: ad pkg = ").append(data.getPkg());
		final HashMap<String, String> extras = new HashMap<>();
		// Overwritten by every call, so it holds the posId of the most recent load only.
		currentAdKey = data.getPosId();
		// Show types 4009 and 4010 load an image, and 50012 and 50013 go through the VAST cache.
		// Any other type is reported as ABANDON, dropped from the cache, and failed.
		switch (data.getAppShowType()) {
		default:
			new StringBuilder("brand:loadMaterialInternal: invalid app show type = ").append(data.getAppShowType());
			if (data != null) {
				AdEventReporter.updateAdDatabase(data.getPosId(), data, AdAction.ABANDON);
				PicksCache.getInstance(ctx, data.getPosId()).removeAd(data);
			}
			notifyFail(ad, callback, AdError.UNKNOWN_ERROR.withMessage("invalid app show type [" + data.getAppShowType() + "]"));
			return;
		case 4009:
		case 4010:
			ad.reportEvent(AdEvent.FEED_IMAGE_LOAD);
			final String s = data.getImageUrl();
			// The image URL is checked before any async work. On failure the ad is abandoned,
			// FEED_IMAGE_LOADFAIL is reported, and the callback fails with MEDIA_TYPE_ERROR.
			if (!DisplayUtils.isImageUrl(s)) {
				if (data != null) {
					AdEventReporter.updateAdDatabase(data.getPosId(), data, AdAction.ABANDON);
					PicksCache.getInstance(ctx, data.getPosId()).removeAd(data);
				}
				ad.reportEvent(AdEvent.FEED_IMAGE_LOADFAIL, 0, AdError.MEDIA_TYPE_ERROR);
				notifyFail(ad, callback, AdError.MEDIA_TYPE_ERROR);
				return;
			}
			try {
				AsyncUtils.execute(new MaterialLoader$1(ctx, s, extras, ad, callback));
			}
			catch (Throwable t) {
				t.printStackTrace();
				notifyFail(ad, callback, AdError.EXCEPTION_ERROR.withException(t));
				ad.reportEvent(AdEvent.FEED_IMAGE_LOADFAIL, 0, AdError.EXCEPTION_ERROR.withException(t));
			}
			return;
		case 50012:
		case 50013:
			try {
				final String vastKey = DisplayUtils.toCacheKey(data.getVastTag());
				if (TextUtils.isEmpty(vastKey)) {
					if (data != null) {
						AdEventReporter.updateAdDatabase(data.getPosId(), data, AdAction.ABANDON);
						PicksCache.getInstance(ctx, data.getPosId()).removeAd(data);
					}
					notifyFail(ad, callback, AdError.XML_NO_AD_DATA_ERROR);
					return;
				}
				// Because the key includes the posId, the same VAST tag under two posIds gets two
				// cache entries. discardModel removes entries with this same layout.
				final String key = vastKey + data.getPosId();
				AdCacheStore.load(key, new MaterialLoader$4(ad, ctx, data, extras, callback, key, vastKey));
			}
			catch (Throwable error) {
				ad.reportEvent(AdEvent.DATA_ERROR, 0, AdError.EXCEPTION_ERROR.withException(error), 0, null);
				notifyFail(ad, callback, AdError.EXCEPTION_ERROR.withMessage(error.getMessage()));
			}
			return;
		}
	}

	/**
	 * 需要WiFi但当前不在WiFi下时返回true
	 */
	static boolean isWaitingForWifi(Context context, NativeAd2 nativeAd) {
		// True only when the ad requires WiFi and the device is currently not on WiFi.
		return (nativeAd.requiresWifi() && !NetworkUtils.isWifi(context));
	}

	/**
	 * 解析素材内容
	 */
	public static void parseMaterial(final NativeAd2 nativeAd, final Context ctx, final AdData adData, final String url,
			final AdCallback listener) {
		nativeAd.reportEvent(AdEvent.PARSE_START);
		// Set after PARSE_START is reported and before parsing begins. MaterialLoader$5 receives
		// the parse result.
		parseStartTime = System.currentTimeMillis();
		PicksParser parser = new PicksParser();
		parser.setAdData(adData);
		parser.parse(url, new MaterialLoader$5(nativeAd, adData, url, ctx, listener));
	}

	/**
	 * 下载视频素材，完成后回调
	 */
	static void downloadVideo(NativeAd2 nativeAd, Context context, AdMaterial material, String mediaFile,
			AdCallback listener, HashMap<String, String> materialMap) {
		AdCallback callback = new MaterialLoader$9(materialMap, nativeAd, listener, material);
		// Without a context or a downloaded media file, nothing is looked up and the wrapped
		// callback succeeds at once without a background (onNoAd).
		if (context != null && AdEventReporter.fileExists(mediaFile)) {
			// The cached background is looked up under the MD5 of mediaFile, the key that
			// MaterialLoader$10 saves it under, while MaterialLoader$10 receives mediaFile itself.
			CacheLoader.loadFile(context, AdEventReporter.md5Hex(mediaFile), true,
					new MaterialLoader$10(callback, mediaFile, context));
		} else {
			AdError.UNKNOWN_ERROR.withMessage("invalid param");
			callback.onNoAd();
		}
	}

	/**
	 * 获取到广告素材并且预先下载后调用
	 */
	static void notifySuccess(NativeAd2 nativeAd, AdCallback listener, HashMap<String, String> materialMap, AdMaterial material) {
		// The listener runs later on the UI thread. The save event is reported on the calling
		// thread, so it may happen before the listener runs. Its duration is measured from
		// saveStartTime.
		MainThreadUtils.runOnMainThread(new MaterialLoader$2(listener, materialMap, material));
		if (MaterialLoader.savePending) {
			nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE_SUCCESS, System.currentTimeMillis() - MaterialLoader.saveStartTime, null);
			MaterialLoader.savePending = false;
		}
	}

	/**
	 * 失败回调！
	 */
	static void notifyFail(NativeAd2 nativeAd, AdCallback listener, AdError error) {
		// Same order as notifySuccess: the failure is posted to the UI thread, then any pending
		// save is reported as failed.
		MainThreadUtils.runOnMainThread(new MaterialLoader$3(listener, error));
		if (MaterialLoader.savePending) {
			nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE_FAIL, System.currentTimeMillis() - MaterialLoader.saveStartTime, error);
			MaterialLoader.savePending = false;
		}
	}
}
