package com.cmcm.orion.picks.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.click.AdClickRouter;
import com.cmcm.orion.picks.impl.HttpPayload;
import com.cmcm.orion.picks.impl.ResourceRequest;
import com.cmcm.orion.picks.loader.AdHolder;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;

/**
 * Click handler for the image card. Only onReceive does any work. Every other callback is ignored,
 * and the boolean queries return false.
 */
final class ImageCardView$1 implements AdCallback {
	final ImageCardView card;
	final AdHolder holder;

	ImageCardView$1(ImageCardView imageCardView, AdHolder adHolder) {
		this.card = imageCardView;
		this.holder = adHolder;
	}

	@Override
	public final void onReceive() {
		// The ad's click URL is overwritten with its package URL before the click is handed to
		// AdClickRouter, with an empty string as the last argument.
		this.card.ad.setClickUrl(this.card.ad.getPkgUrl());
		AdClickRouter
				.handleClick(this.holder, this.card.ad.getPosId(), this.card.ad, "");
	}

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
	public final void onPicksLoaded(PicksResult result) {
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

	/**
	 * Returns false, so no JS prompt is claimed as handled.
	 */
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
	public final void onPicksFailed(PicksResult result) {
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

	/**
	 * Fixed answer: this handler does not track visibility.
	 */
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

	/**
	 * Fixed answer: this handler has no audio.
	 */
	@Override
	public final boolean isMuted() {
		return false;
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void onCancel() {
	}
}
