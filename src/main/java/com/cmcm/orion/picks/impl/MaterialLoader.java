/*
 * Prepares the files an ad needs before it is shown, and reports the result to the caller on the
 * main thread. loadMaterial picks a path by the ad's show type: image ads download their image,
 * while VAST ads first try a parsed model cached under the VAST key plus posId and otherwise parse
 * the tag and save the model. A VAST model then has its media downloaded, after which an optional
 * post-roll image, or a frame taken from the video, is blurred and saved as the background. The
 * nested callbacks pass the parameters along and fill one shared map, and every path ends in
 * notifySuccess (onMapReady) or notifyFail (onAdError). Static timestamps and the savePending flag
 * are shared by all loads, so a later load overwrites them.
 */
package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.cmcm.orion.adsdk.AdAction;
import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.picks.api.NativeAd2;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.DeviceUtils;
import com.cmcm.orion.utils.MainThreadUtils;
import com.cmcm.orion.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
	 * Set by resolveVastAd and read by VideoDownloadCallback for the DOWNLOAD_SUCCESS and
	 * DOWNLOAD_FAIL durations.
	 */
	static long loadStartTime;
	/**
	 * Set by LoadVideoModelTask. notifySuccess and notifyFail subtract it to report how long the
	 * save took.
	 */
	static long saveStartTime = 0;
	/**
	 * Read by ParseCallback for PARSE_SUCCESS and PARSE_FAIL durations.
	 */
	static long parseStartTime;
	/**
	 * Set by persistStartTime. The next notifySuccess or notifyFail reports the save outcome and
	 * clears it, so one save is reported at most once.
	 */
	static boolean savePending;

	/**
	 * The wifi flag comes from isWaitingForWifi, and VideoDownloadCallback receives the outcome
	 * and carries on with the material and the shared map.
	 */
	static void resolveVastAd(Context context, NativeAd2 ad, String url, AdMaterial material, AdCallback listener,
			HashMap materialMap) {
		loadStartTime = System.currentTimeMillis();
		ad.reportEvent(AdEvent.DOWNLOAD_START, 0L, null, 0L, url);
		CacheLoader.loadFile(context, url, isWaitingForWifi(context, ad),
				new VideoDownloadCallback(material, ad, url, materialMap, context, listener));
	}

	/**
	 * mediaFile is whatever AdCacheStore holds for the media URL. When an extension of type
	 * "post-roll" names an image URL, that image is loaded in the background and becomes the
	 * background. In every other case, including no extensions at all, downloadVideo builds the
	 * background from the video instead.
	 */
	static void loadVideoModel(NativeAd2 ad, Context context, AdMaterial material, AdCallback listener, HashMap materialMap) {
		String mediaFile = AdCacheStore.get(material.getMediaUrl(context));
		List<VastExtension> extensions = material.getExtensions();
		if (extensions != null && !extensions.isEmpty()) {
			String postRollUrl = null;
			for (int i = 0; i < extensions.size(); i++) {
				VastExtension extension = extensions.get(i);
				if ("post-roll".equals(extension.getType())) {
					// Only the first value of the first post-roll extension is used.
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
				AsyncUtils.execute(new LoadVastAdTask(ad, context, material, postRollUrl, mediaFile, listener, materialMap));
				return;
			} catch (Throwable t) {
				t.printStackTrace();
				notifySuccess(ad, listener, materialMap, material);
				return;
			}
		}
		downloadVideo(ad, context, material, mediaFile, listener, materialMap);
	}

	/**
	 * The mediaFile argument becomes PostRollImageCallback's url field. That callback therefore
	 * names its saved image after the media file, not after the post-roll URL.
	 */
	static void loadVastAd(NativeAd2 ad, Context context, AdMaterial material, String url, String mediaFile,
			AdCallback listener, HashMap materialMap) {
		CacheLoader.loadFile(context, url.trim(), false,
				new PostRollImageCallback(materialMap, mediaFile, context, ad, listener, material));
	}

	/**
	 * Builds the key the same way loadMaterial reads it, VAST key followed by posId, so it drops
	 * the model that a later load would find.
	 */
	static void discardModel(AdMaterial material, AdData adData) {
		if (material != null && adData != null) {
			String key = material.getVastKey() + adData.getPosId();
			new StringBuilder("vast:remove model,the key = ").append(AdEventReporter.md5Hex(key));
			AdCacheStore.remove(key);
		}
	}

	/**
	 * Called by LoadVideoModelTask right after saveStartTime is set, so the next notify call
	 * reports the save duration. It always returns true.
	 */
	static boolean persistStartTime() {
		savePending = true;
		return true;
	}

	/**
	 * 加载指定的卡片
	 */
	public static void loadMaterial(Context ctx, NativeAd2 ad, AdData data, AdCallback callback) {
		new StringBuilder("brand:loadMaterialInternal: ad pkg = ").append(data.getPkg());
		// One map per load: later steps add the media path under the ad's media key, plus the
		// cover and background paths, and the caller receives it in onMapReady.
		final HashMap<String, String> extras = new HashMap<>();
		currentAdKey = data.getPosId();
		// Show types 4009 and 4010 take the image path, 50012 and 50013 take the VAST path, and
		// any other type is abandoned.
		switch (data.getAppShowType()) {
		default:
			new StringBuilder("brand:loadMaterialInternal: invalid app show type = ").append(data.getAppShowType());
			if (data != null) {
				// Marking the ad ABANDON in the database and removing it from the PicksCache of
				// its posId keeps it from being delivered again.
				AdEventReporter.updateAdDatabase(data.getPosId(), data, AdAction.ABANDON);
				PicksCache.getInstance(ctx, data.getPosId()).removeAd(data);
			}
			notifyFail(ad, callback, AdError.UNKNOWN_ERROR.withMessage("invalid app show type [" + data.getAppShowType() + "]"));
			return;
		case 4009:
		case 4010:
			ad.reportEvent(AdEvent.FEED_IMAGE_LOAD);
			final String s = data.getImageUrl();
			// An image URL that DisplayUtils rejects fails with MEDIA_TYPE_ERROR before any
			// download.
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
				// The download runs off the calling thread, and its completion is handled by
				// AdEventReporter, which receives the task.
				AsyncUtils.execute(new ImageLoadTask(ctx, s, extras, ad, callback));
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
				// An empty key from the tag means there is nothing to look up or parse, so the ad
				// is abandoned with XML_NO_AD_DATA_ERROR.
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
				// CachedModelCallback.onDataReady gets the stored stream, which may be null, and
				// decides whether the cached model can be reused.
				AdCacheStore.load(key, new CachedModelCallback(ad, ctx, data, extras, callback, key, vastKey));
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
		return (nativeAd.requiresWifi() && !NetworkUtils.isWifi(context));
	}

	/**
	 * 解析素材内容
	 */
	public static void parseMaterial(final NativeAd2 nativeAd, final Context ctx, final AdData adData, final String url,
			final AdCallback listener) {
		nativeAd.reportEvent(AdEvent.PARSE_START);
		// Set after PARSE_START is reported and before parsing begins. ParseCallback receives
		// the parse result.
		parseStartTime = System.currentTimeMillis();
		PicksParser parser = new PicksParser();
		parser.setAdData(adData);
		parser.parse(url, new ParseCallback(nativeAd, adData, url, ctx, listener));
	}

	/**
	 * 下载视频素材，完成后回调
	 */
	static void downloadVideo(NativeAd2 nativeAd, Context context, AdMaterial material, String mediaFile,
			AdCallback listener, HashMap<String, String> materialMap) {
		// Both methods of this wrapper end in notifySuccess, so a missing background never fails
		// the load. onTitle adds a background path, and onNoAd adds nothing.
		AdCallback callback = new BackgroundResultCallback(materialMap, nativeAd, listener, material);
		// Without a context or a downloaded media file, nothing is looked up and the wrapped
		// callback succeeds at once without a background (onNoAd).
		if (context != null && AdEventReporter.fileExists(mediaFile)) {
			// The cached background is looked up under the MD5 of mediaFile, the key that
			// VideoFrameBackgroundCallback saves it under, while VideoFrameBackgroundCallback
			// receives mediaFile itself.
			CacheLoader.loadFile(context, AdEventReporter.md5Hex(mediaFile), true,
					new VideoFrameBackgroundCallback(callback, mediaFile, context));
		} else {
			AdError.UNKNOWN_ERROR.withMessage("invalid param");
			// No background, so the load succeeds with only the entries already in the map.
			callback.onNoAd();
		}
	}

	/**
	 * 获取到广告素材并且预先下载后调用
	 */
	static void notifySuccess(NativeAd2 nativeAd, AdCallback listener, HashMap<String, String> materialMap, AdMaterial material) {
		// onMapReady is posted to the main thread, while the save report below runs on the
		// caller's thread.
		MainThreadUtils.runOnMainThread(new NotifySuccessTask(listener, materialMap, material));
		if (MaterialLoader.savePending) {
			// For example, with saveStartTime at 1000 and the clock at 1800, 800 ms is reported.
			nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE_SUCCESS, System.currentTimeMillis() - MaterialLoader.saveStartTime, null);
			MaterialLoader.savePending = false;
		}
	}

	/**
	 * 失败回调！
	 */
	static void notifyFail(NativeAd2 nativeAd, AdCallback listener, AdError error) {
		// The failure is posted to the main thread as onAdError. A pending save is reported as
		// failed with the same error.
		MainThreadUtils.runOnMainThread(new NotifyFailTask(listener, error));
		if (MaterialLoader.savePending) {
			nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE_FAIL, System.currentTimeMillis() - MaterialLoader.saveStartTime, error);
			MaterialLoader.savePending = false;
		}
	}

	/**
	 * Runs the image download for show types 4009 and 4010. key holds the image URL.
	 */
	static final class ImageLoadTask implements Runnable {
		final Context context;
		final String key;
		final HashMap params;
		final NativeAd2 adListener;
		final AdCallback callback;

		ImageLoadTask(Context context, String key, HashMap params, NativeAd2 adL, AdCallback cb) {
			this.context = context;
			this.key = key;
			this.params = params;
			this.adListener = adL;
			this.callback = cb;
		}

		@Override
		public final void run() {
			CacheLoader.loadFile(this.context, this.key, false, new AdEventReporter(this));
		}
	}

	/**
	 * Delivers onMapReady on the main thread.
	 */
	static final class NotifySuccessTask implements Runnable {
		final AdCallback callback;
		final HashMap params;
		final AdMaterial material;

		NotifySuccessTask(AdCallback adCallback, HashMap hashMap, AdMaterial adMaterial) {
			this.callback = adCallback;
			this.params = hashMap;
			this.material = adMaterial;
		}

		@Override
		public final void run() {
			this.callback.onMapReady(this.params, this.material);
		}
	}

	/**
	 * Delivers onAdError on the main thread.
	 */
	static final class NotifyFailTask implements Runnable {
		final AdCallback callback;
		final AdError error;

		NotifyFailTask(AdCallback adCallback, AdError adError) {
			this.callback = adCallback;
			this.error = adError;
		}

		@Override
		public final void run() {
			this.callback.onAdError(this.error);
		}
	}

	/**
	 * Receives the cached model lookup from loadMaterial. If the lookup gives no usable model, it
	 * parses the VAST tag instead.
	 */
	static final class CachedModelCallback implements AdCallback {
		final NativeAd2 nativeAd;
		final Context context;
		final AdData adData;
		final HashMap params;
		final AdCallback callback;
		/**
		 * vastTag receives the full cache key, VAST key plus posId. vastUrl receives the bare VAST
		 * key, which parseMaterial uses both as the parse input and as the prefix of the key it
		 * saves under.
		 */
		final String vastTag;
		final String vastUrl;

		CachedModelCallback(NativeAd2 nativeAd, Context context, AdData adData, HashMap hashMap, AdCallback adCallback, String str, String str2) {
			this.nativeAd = nativeAd;
			this.context = context;
			this.adData = adData;
			this.params = hashMap;
			this.callback = adCallback;
			this.vastTag = str;
			this.vastUrl = str2;
		}

		@Override
		public final void onDataReady(String key, InputStream inputStream) {
			new StringBuilder("brand:read disk model, key:").append(AdEventReporter.md5Hex(key)).append(", inputStream is null:").append(inputStream == null);
			if (!(inputStream == null || TextUtils.isEmpty(key))) {
				Object obj = DisplayUtils.readObject(inputStream);
				if (obj instanceof AdMaterial) {
					AdMaterial material = (AdMaterial) obj;
					boolean expired = AdMaterial.isExpired(key);
					new StringBuilder("brand:model has expired:").append(expired).append(",key =").append(AdEventReporter.md5Hex(key));
					if (!expired) {
						// Both events are reported with no duration, because no parse ran.
						this.nativeAd.reportEvent(AdEvent.PARSE_START);
						this.nativeAd.reportEvent(AdEvent.PARSE_SUCCESS);
						String webUrl = material.getMediaUrl(this.context);
						material.setCached(true);
						if (AdCacheStore.isCached(webUrl)) {
							new StringBuilder("brand:disk model is valid, callback success,and model title:").append(material.getTitle());
							this.nativeAd.reportEvent(AdEvent.DOWNLOAD_START);
							this.nativeAd.reportEvent(AdEvent.DOWNLOAD_SUCCESS);
							material.setFileCached(true);
							// The ad's media key maps to the local path of the cached media file.
							this.params.put(this.adData.getMediaKey(), AdCacheStore.getCachedPath(material.getMediaUrl(this.context)));
							MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, material);
							return;
						}
						MaterialLoader.resolveVastAd(this.context, this.nativeAd, webUrl, material, this.callback, this.params);
						return;
					}
				}
				new StringBuilder("brand:to remove this key:").append(AdEventReporter.md5Hex(key));
				// An expired or unreadable model is removed before re-parsing, so the next load
				// does not read it again.
				AdCacheStore.remove(key);
			}
			new StringBuilder("brand:ad pkg [").append(this.adData.getPkg()).append("],resolve vast url,vast tag:").append(AdEventReporter.md5Hex(this.vastTag));
			// Ads with src 80 are requested even when isWaitingForWifi is true. Other ads fail with
			// NOT_WIFI_ERROR when it is.
			if (this.adData.getSrc() == 80 || !MaterialLoader.isWaitingForWifi(this.context, this.nativeAd)) {
				MaterialLoader.parseMaterial(this.nativeAd, this.context, this.adData, this.vastUrl, new ParsedModelCallback(this));
				return;
			}
			MaterialLoader.notifyFail(this.nativeAd, this.callback, AdError.NOT_WIFI_ERROR);
			// PARSE_FAIL is reported even though no parse started.
			this.nativeAd.reportEvent(AdEvent.PARSE_FAIL, 0L, AdError.NOT_WIFI_ERROR);
		}

		/**
		 * Receives the parse outcome from ParseCallback, through onMaterialUrl on success and
		 * onAdDismiss on failure.
		 */
		static final class ParsedModelCallback implements AdCallback {
			final CachedModelCallback parent;

			ParsedModelCallback(CachedModelCallback anonymousClass4) {
				this.parent = anonymousClass4;
			}

			@Override
			public final void onMaterialUrl(AdMaterial material, String webUrl) {
				// A null material fails. So does a material with action type 8 whose ad package is
				// already installed on the device. Both fail with APP_EXISTED_ERROR.
				if (material == null || (material.getActionType() == 8 && DeviceUtils.isAppInstalled(this.parent.context, this.parent.adData.getPkg()))) {
					MaterialLoader.notifyFail(this.parent.nativeAd, this.parent.callback, AdError.APP_EXISTED_ERROR);
				} else {
					MaterialLoader.resolveVastAd(this.parent.context, this.parent.nativeAd, webUrl, material, this.parent.callback, this.parent.params);
				}
			}

			@Override
			public final void onAdDismiss(AdError adError) {
				MaterialLoader.notifyFail(this.parent.nativeAd, this.parent.callback, adError);
			}
		}
	}

	/**
	 * Handles the PicksParser result. keyPrefix is the bare VAST key given to parseMaterial.
	 */
	static final class ParseCallback implements AdCallback {
		final NativeAd2 nativeAd;
		final AdData adData;
		final String keyPrefix;
		final Context context;
		final AdCallback callback;

		ParseCallback(NativeAd2 nativeAd, AdData adData, String keyPrefix, Context context, AdCallback callback) {
			this.nativeAd = nativeAd;
			this.adData = adData;
			this.keyPrefix = keyPrefix;
			this.context = context;
			this.callback = callback;
		}

		@Override
		public final void onMaterialReady(AdMaterial adMaterial) {
			this.nativeAd.reportEvent(AdEvent.PARSE_SUCCESS, System.currentTimeMillis() - MaterialLoader.parseStartTime, null);
			adMaterial.setAdData(this.adData);
			adMaterial.setCached(false);
			// Built as keyPrefix plus getPosid(), mirroring the VAST key plus getPosId() key that
			// loadMaterial reads.
			String key = this.keyPrefix + this.adData.getPosid();
			AdCacheStore.save(key, adMaterial, new ModelSavedCallback(this, key));
			// The media URL is passed on at once. The download does not wait for the asynchronous
			// save above.
			this.callback.onMaterialUrl(adMaterial, adMaterial.getMediaUrl(this.context));
		}

		@Override
		public final void onMaterialError(AdMaterial adMaterial, AdError adError, int errorCode) {
			// A failed parse abandons the ad, reports the error through MediaController when a
			// material exists, and ends as a load failure via onAdDismiss.
			this.nativeAd.reportEvent(AdEvent.PARSE_FAIL, System.currentTimeMillis() - MaterialLoader.parseStartTime, adError);
			if (this.adData != null) {
				AdEventReporter.updateAdDatabase(this.adData.getPosid(), this.adData, AdAction.ABANDON);
				PicksCache.getInstance(this.context, this.adData.getPosid()).removeAd(this.adData);
			}
			if (adMaterial != null) {
				MediaController.reportError(adMaterial, errorCode);
			}
			new StringBuilder("vast:parse failed, error:").append(adError != null ? adError.getErrorMessage() : " ").append(",then issue next");
			this.callback.onAdDismiss(adError);
		}

		static final class ModelSavedCallback implements AdCallback {
			final ParseCallback parent;
			final String cacheKey;

			ModelSavedCallback(ParseCallback anonymousClass5, String str) {
				this.parent = anonymousClass5;
				this.cacheKey = str;
			}

			@Override
			public final void onUrlProgress(String url, int fileStatus) {
				// Only status 1 stores a timestamp, under the MD5 of the URL given back by the
				// save.
				if (fileStatus == 1) {
					new StringBuilder("vast:to cache model, path:").append(AdCacheStore.getCachedPath(this.cacheKey));
					DisplayUtils.saveTimestamp(AdEventReporter.md5Hex(url), System.currentTimeMillis());
				}
			}
		}
	}

	/**
	 * Receives the media download started by resolveVastAd.
	 */
	static final class VideoDownloadCallback implements AdCallback {
		final AdMaterial material;
		final NativeAd2 nativeAd;
		final String videoUrl;
		final HashMap params;
		final Context context;
		final AdCallback callback;

		VideoDownloadCallback(AdMaterial adMaterial, NativeAd2 nativeAd, String str, HashMap hashMap, Context context, AdCallback adCallback) {
			this.material = adMaterial;
			this.nativeAd = nativeAd;
			this.videoUrl = str;
			this.params = hashMap;
			this.context = context;
			this.callback = adCallback;
		}

		@Override
		public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
			long fileSize = DisplayUtils.getFileSize(filePath);
			if (this.material != null) {
				this.material.setFileCached(false);
				this.material.setFileSize(fileSize);
			}
			this.nativeAd.reportEvent(AdEvent.DOWNLOAD_SUCCESS, fileStatus ? 0L : System.currentTimeMillis() - MaterialLoader.loadStartTime, null, fileSize, this.videoUrl);
			new StringBuilder("vast:download complete, file is exist :").append(fileStatus).append(" the videoUrl = ").append(this.videoUrl);
			this.params.put(this.material.getAdData().getMediaKey(), filePath);
			// Building the background runs off this callback's thread, through LoadVideoModelTask.
			AsyncUtils.execute(new LoadVideoModelTask(this));
		}

		@Override
		public final void onAdFailed(AdError adError) {
			new StringBuilder("vast:download video file fail\uff1a").append(adError);
			this.nativeAd.reportEvent(AdEvent.DOWNLOAD_FAIL, System.currentTimeMillis() - MaterialLoader.loadStartTime, adError, 0L, this.videoUrl);
			if (AdError.NETWORK_MAX_SIZE_ERROR.equals(adError)) {
				if (!(this.material == null || this.material.getAdData() == null)) {
					AdData adData = this.material.getAdData();
					if (adData != null) {
						AdEventReporter.updateAdDatabase(adData.getPosid(), adData, AdAction.ABANDON);
						PicksCache.getInstance(this.context, adData.getPosid()).removeAd(adData);
					}
				}
				new StringBuilder("vast:model is invalid, the key =").append(AdEventReporter.md5Hex(this.material.getKey()));
				MaterialLoader.discardModel(this.material, this.material.getAdData());
			}
			MaterialLoader.notifyFail(this.nativeAd, this.callback, adError);
		}

		/**
		 * Sets the save flag before loadVideoModel runs, because loadVideoModel can call
		 * notifySuccess before returning, and that call must see the flag.
		 */
		static final class LoadVideoModelTask implements Runnable {
			final VideoDownloadCallback parent;

			LoadVideoModelTask(VideoDownloadCallback anonymousClass6) {
				this.parent = anonymousClass6;
			}

			@Override
			public final void run() {
				MaterialLoader.saveStartTime = System.currentTimeMillis();
				this.parent.nativeAd.reportEvent(AdEvent.FEED_BIT_SAVE);
				MaterialLoader.persistStartTime();
				MaterialLoader.loadVideoModel(this.parent.nativeAd, this.parent.context, this.parent.material, this.parent.callback, this.parent.params);
			}
		}
	}

	/**
	 * Runs loadVastAd in the background. tag holds the local media file path, not a VAST tag.
	 */
	static final class LoadVastAdTask implements Runnable {
		final NativeAd2 nativeAd;
		final Context context;
		final AdMaterial material;
		final String url;
		final String tag;
		final AdCallback callback;
		final HashMap params;

		LoadVastAdTask(NativeAd2 nativeAd, Context context, AdMaterial adMaterial, String str, String str2, AdCallback adCallback, HashMap hashMap) {
			this.nativeAd = nativeAd;
			this.context = context;
			this.material = adMaterial;
			this.url = str;
			this.tag = str2;
			this.callback = adCallback;
			this.params = hashMap;
		}

		@Override
		public final void run() {
			MaterialLoader.loadVastAd(this.nativeAd, this.context, this.material, this.url, this.tag, this.callback, this.params);
		}
	}

	/**
	 * Receives the post-roll image download. Its url field holds the media file path, so the
	 * blurred image gets the same MD5 name that downloadVideo later looks up.
	 */
	static final class PostRollImageCallback implements AdCallback {
		final HashMap params;
		final String url;
		final Context context;
		final NativeAd2 nativeAd;
		final AdCallback callback;
		final AdMaterial material;

		PostRollImageCallback(HashMap hashMap, String str, Context context, NativeAd2 nativeAd, AdCallback adCallback, AdMaterial adMaterial) {
			this.params = hashMap;
			this.url = str;
			this.context = context;
			this.nativeAd = nativeAd;
			this.callback = adCallback;
			this.material = adMaterial;
		}

		/**
		 * Stores the cover path, then saves a blurred copy as a JPEG at quality 100 in the cache dir,
		 * named by the MD5 of url. Any failure, including a bitmap that did not decode, leads to
		 * downloadVideo.
		 */
		@Override
		public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
			// The cover path is stored before any processing, so it stays in the map even when
			// processing falls back to downloadVideo.
			this.params.put("key_video_cover_bitmap", filePath);
			FileOutputStream fOut = null;
			try {
				String key = AdEventReporter.md5Hex(this.url);
				Bitmap bt = DisplayUtils.decodeBitmap(filePath);
				bt = AdEventReporter.blurBitmap(bt);
				String path = this.context.getCacheDir() + File.separator + key;
				fOut = new FileOutputStream(path);
				bt.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				CacheLoader.saveFile(this.context, key, new File(path), new PostRollBackgroundSavedCallback(this, bt));
			} catch (Throwable th) {
				th.printStackTrace();
				new StringBuilder("to retrieved post-roll exception!!").append(th.getMessage());
				MaterialLoader.downloadVideo(this.nativeAd, this.context, this.material, this.url, this.callback, this.params);
			} finally {
				if (fOut != null) {
					try {
						fOut.close();
					} catch (IOException e) {
					}
				}
			}
		}

		@Override
		public final void onAdFailed(AdError adError) {
			// A failed post-roll download falls back to a background built from the video itself.
			MaterialLoader.downloadVideo(this.nativeAd, this.context, this.material, this.url, this.callback, this.params);
		}

		static final class PostRollBackgroundSavedCallback implements AdCallback {
			final Bitmap bitmap;
			final PostRollImageCallback parent;

			PostRollBackgroundSavedCallback(PostRollImageCallback anonymousClass8, Bitmap bitmap) {
				this.parent = anonymousClass8;
				this.bitmap = bitmap;
			}

			@Override
			public final void onUrlProgress(String url, int fileStatus) {
				// Status 1 stores the saved background path and succeeds; any other status falls
				// back to downloadVideo. The bitmap is recycled in both cases, since its JPEG has
				// already been written.
				if (fileStatus == 1) {
					this.parent.params.put("key_video_background_bitmap", CacheLoader.getCachePath(this.parent.context, url));
					MaterialLoader.notifySuccess(this.parent.nativeAd, this.parent.callback, this.parent.params, this.parent.material);
				} else {
					MaterialLoader.downloadVideo(this.parent.nativeAd, this.parent.context, this.parent.material, this.parent.url, this.parent.callback, this.parent.params);
				}
				if (this.bitmap != null) {
					this.bitmap.recycle();
				}
			}
		}
	}

	/**
	 * Adapts background outcomes into notifySuccess, with or without a background path in the map.
	 */
	static final class BackgroundResultCallback implements AdCallback {
		final HashMap params;
		final NativeAd2 nativeAd;
		final AdCallback callback;
		final AdMaterial material;

		BackgroundResultCallback(HashMap hashMap, NativeAd2 nativeAd, AdCallback adCallback, AdMaterial adMaterial) {
			this.params = hashMap;
			this.nativeAd = nativeAd;
			this.callback = adCallback;
			this.material = adMaterial;
		}

		@Override
		public final void onTitle(String data) {
			this.params.put("key_video_background_bitmap", data);
			MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, this.material);
		}

		@Override
		public final void onNoAd() {
			MaterialLoader.notifySuccess(this.nativeAd, this.callback, this.params, this.material);
		}
	}

	/**
	 * key holds the local media file path. The cached background is stored under its MD5, and the
	 * video frame is read from the path itself.
	 */
	static final class VideoFrameBackgroundCallback implements AdCallback {
		final AdCallback callback;
		final String key;
		final Context context;

		VideoFrameBackgroundCallback(AdCallback adCallback, String str, Context context) {
			this.callback = adCallback;
			this.key = str;
			this.context = context;
		}

		@Override
		public final void onPageLoaded(String url, String filePath, boolean fileStatus) {
			if (AdEventReporter.fileExists(filePath)) {
				this.callback.onTitle(filePath);
			} else {
				onAdFailed(AdError.UNKNOWN_ERROR);
			}
		}

		@Override
		public final void onAdFailed(AdError adError) {
			FileOutputStream outputStream = null;
			try {
				// Below SDK level 10 no frame is taken, and the load goes on without a background.
				if (Build.VERSION.SDK_INT < 10) {
					AdError.UNKNOWN_ERROR.withMessage("MediaMetadataRetriever is not available");
					this.callback.onNoAd();
					return;
				}
				// The frame is blurred, written as a JPEG at quality 100 to the cache dir under
				// the MD5 of the media path, and then registered with CacheLoader. Any throwable
				// along the way ends in onNoAd.
				Bitmap frame = DisplayUtils.getVideoFrame(this.key);
				frame = AdEventReporter.blurBitmap(frame);
				String path = this.context.getCacheDir() + File.separator + AdEventReporter.md5Hex(this.key);
				outputStream = new FileOutputStream(path);
				frame.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				CacheLoader.saveFile(this.context, AdEventReporter.md5Hex(this.key), new File(path), new VideoFrameSavedCallback(this));
			} catch (Throwable t) {
				new StringBuilder("retrieveBitmap: onFailed: ").append(t.getMessage());
				AdError.UNKNOWN_ERROR.withMessage(t.getMessage());
				this.callback.onNoAd();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
					}
				}
			}
		}

		static final class VideoFrameSavedCallback implements AdCallback {
			final VideoFrameBackgroundCallback parent;

			VideoFrameSavedCallback(VideoFrameBackgroundCallback anonymousClass10) {
				this.parent = anonymousClass10;
			}

			@Override
			public final void onUrlProgress(String url, int fileStatus) {
				// Status 1 passes the cached path on as the background; any other status goes on
				// without one.
				if (fileStatus == 1) {
					this.parent.callback.onTitle(CacheLoader.getCachePath(this.parent.context, url));
				} else {
					this.parent.callback.onNoAd();
				}
			}
		}
	}
}
