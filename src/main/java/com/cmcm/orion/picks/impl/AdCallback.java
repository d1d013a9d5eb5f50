/*
 * Declares the one callback type that the ad loading steps pass to each other, where
 * MaterialLoader and PicksCache chain small nested implementations that each react to only a few
 * of these methods. The parameter names here can differ from how implementations use them, so
 * check the implementing class before relying on a name.
 */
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
 * One wide callback interface shared by every async step. Every method does nothing by default
 * (the queries answer false), so implementers override only the methods they need, as
 * PicksCache.FetchCallback and ImageCardView.DownloadClickCallback do.
 */
public interface AdCallback {
	/**
	 * PicksCache sends its numeric error codes through this on the main thread.
	 */
	default void onCode(int code) {
	}

	default void onProgressUpdate(int timeout, int total) {
	}

	default void onRenderRequest(int width, int height, int type, int flags, ResourceRequest request, boolean nostore) throws Exception {
	}

	default void onStreamReady(int width, InputStream is, String mimeType, int encoding) {
	}

	default void onIntent(Intent intent) {
	}

	default void onViewAttached(View view) {
	}

	/**
	 * MaterialLoader posts its final load failure here on the main thread.
	 */
	default void onAdError(AdError error) {
	}

	/**
	 * PicksCache hands each waiting listener its chosen ad here on the main thread.
	 */
	default void onAdReady(AdData ad) {
	}

	default void onPicksLoaded(PicksResult result) {
	}

	default void onMaterialReady(AdMaterial material) {
	}

	default void onMaterialError(AdMaterial material, AdError error, int code) {
	}

	/**
	 * ParseCallback forwards each parsed material with its media URL here, and ParsedModelCallback
	 * reacts.
	 */
	default void onMaterialUrl(AdMaterial material, String url) {
	}

	default void onException(Exception exception) {
	}

	default void onErrorMessage(String message) {
	}

	/**
	 * Save and store callbacks in MaterialLoader treat a second argument of 1 as success.
	 */
	default void onUrlProgress(String url, int progress) {
	}

	default void onDataReady(String data, InputStream is) {
	}

	/**
	 * MaterialLoader's implementations read the second argument as a local file path and the flag
	 * as the download's file status.
	 */
	default void onPageLoaded(String title, String url, boolean flag) {
	}

	default void onUriLoaded(URI uri) {
	}

	default void onUriRequest(URI uri, boolean external) throws Exception {
	}

	/**
	 * MaterialLoader's final success: the map holds the media path and any cover or background
	 * paths.
	 */
	default void onMapReady(HashMap<String, String> param, AdMaterial material) {
	}

	default void onSettingsChanged(boolean flag, HttpPayload data) throws Exception {
	}

	default boolean onJsPrompt(JsResult result) {
		return false;
	}

	default void onHint(String hint) {
	}

	default void onTimeout(int code) {
	}

	default void onUri(Uri uri) {
	}

	default void onViewDetached(View view) {
	}

	default void onAdClick(AdError error) {
	}

	default void onPicksFailed(PicksResult result) {
	}

	default void setMuted(boolean mute) {
	}

	default void onFinish() {
	}

	default void onRetry(int code) {
	}

	/**
	 * ParseCallback signals a failed parse here, and ParsedModelCallback turns it into a load
	 * failure.
	 */
	default void onAdDismiss(AdError error) {
	}

	default void setKeepMuted(boolean mute) {
	}

	/**
	 * In MaterialLoader, this means no background image, and the load still succeeds.
	 */
	default void onNoAd() {
	}

	default void onAdFailed(AdError error) {
	}

	default void onLoadFailed() {
	}

	default void onFlush() {
	}

	default void onTitleChanged(String title) {
	}

	default void onDestroy() {
	}

	default void onShow() {
	}

	/**
	 * In MaterialLoader, this carries the path of a ready background image.
	 */
	default void onTitle(String title) {
	}

	default void onHide() {
	}

	default void onUrl(String url) {
	}

	default void onPause() {
	}

	default void onResume() {
	}

	default void onStart() {
	}

	default void onStop() {
	}

	default void onSkip() {
	}

	default void onComplete() {
	}

	default void onRelease() {
	}

	default void onBack() {
	}

	default void onRefresh() {
	}

	default void onTrack() {
	}

	default boolean isVisible() {
		return false;
	}

	default void onExpand() {
	}

	default void onReload() {
	}

	default void onUpdate() {
	}

	default boolean isMuted() {
		return false;
	}

	default void onReceive() {
	}

	default void onClose() {
	}

	default void onCancel() {
	}
}
