package com.cmcm.orion.picks.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.impl.HttpPayload;
import com.cmcm.orion.picks.impl.ResourceRequest;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;

/**
 * One wide callback interface shared by every async step. Implementers override the methods they
 * need and leave the others empty, as PicksCache$4 and ImageCardView$1 do.
 */
public interface AdCallback {
	void onCode(int code);

	void onProgressUpdate(int timeout, int total);

	/**
	 * Declared to throw Exception, so every caller must catch or propagate it.
	 */
	void onRenderRequest(int width, int height, int type, int flags, ResourceRequest request, boolean nostore) throws Exception;

	void onStreamReady(int width, InputStream is, String mimeType, int encoding);

	void onIntent(Intent intent);

	void onViewAttached(View view);

	void onAdError(AdError error);

	void onAdReady(AdData ad);

	void onPicksLoaded(PicksResult result);

	void onMaterialReady(AdMaterial material);

	void onMaterialError(AdMaterial material, AdError error, int code);

	void onMaterialUrl(AdMaterial material, String url);

	void onException(Exception exception);

	void onErrorMessage(String message);

	void onUrlProgress(String url, int progress);

	void onDataReady(String data, InputStream is);

	void onPageLoaded(String title, String url, boolean flag);

	void onUriLoaded(URI uri);

	/**
	 * Declared to throw Exception, so every caller must catch or propagate it.
	 */
	void onUriRequest(URI uri, boolean external) throws Exception;

	void onMapReady(HashMap<String, String> param, AdMaterial material);

	/**
	 * Declared to throw Exception, so every caller must catch or propagate it.
	 */
	void onSettingsChanged(boolean flag, HttpPayload data) throws Exception;

	boolean onJsPrompt(JsResult result);

	void onHint(String hint);

	void onTimeout(int code);

	void onUri(Uri uri);

	void onViewDetached(View view);

	void onAdClick(AdError error);

	void onPicksFailed(PicksResult result);

	void setMuted(boolean mute);

	void onFinish();

	void onRetry(int code);

	void onAdDismiss(AdError error);

	void setKeepMuted(boolean mute);

	void onNoAd();

	void onAdFailed(AdError error);

	void onLoadFailed();

	void onFlush();

	void onTitleChanged(String title);

	void onDestroy();

	void onShow();

	void onTitle(String title);

	void onHide();

	void onUrl(String url);

	void onPause();

	void onResume();

	void onStart();

	void onStop();

	void onSkip();

	void onComplete();

	void onRelease();

	void onBack();

	void onRefresh();

	void onTrack();

	boolean isVisible();

	void onExpand();

	void onReload();

	void onUpdate();

	boolean isMuted();

	void onReceive();

	void onClose();

	void onCancel();
}
