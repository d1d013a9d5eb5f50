/*
 * Wraps a single native ad for one slot. Loading goes through a lazily created PicksFetcher, takes
 * the first ad off the result list under a lock, and reports success or an error code to the load
 * listener on the main thread. Registering a view makes this object the click listener of that
 * view and all of its descendants. It also starts a ViewabilityTracker whose impression callback
 * notifies the interaction listener and reports at most one "view" event. Clicks pass an optional
 * ClickGate before AdClickRouter handles them, and the getters read the current ad with empty,
 * zero or null defaults when none is held.
 */
package com.cmcm.orion.picks.api;

import android.view.View;
import android.view.ViewGroup;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.click.AdClickRouter;
import com.cmcm.orion.picks.loader.PicksFetcher;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.MainThreadUtils;
import com.cmcm.orion.utils.internal.ViewabilityTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NativeAd3 implements View.OnClickListener {
	protected String slotId;

	/**
	 * Guards removal of the first ad from a fetched list in pollAd.
	 */
	protected Object lock=new Object();

	private boolean registered = false;

	AdLoadListener loadListener;

	AdInteractionListener interactionListener;

	private PicksFetcher adLoader;

	private ViewabilityTracker viewabilityTracker;

	private View adView;

	private ImpressionTracker impressionListener;

	private ClickGate clickGate;

	private Set<View> clickableViews = new HashSet<>();

	HashMap<String, String> extras = new HashMap<>();

	/**
	 * Once true, later impressions still reach the interaction listener but no longer report a
	 * "view" event.
	 */
	boolean impressionReported = false;
	
	/**
	 * ad data
	 */
	protected AdData adData;

	public NativeAd3(String slotId) {
		this.slotId =slotId;
	}

	public final void setLoadListener(AdLoadListener loadListener){
		this.loadListener = loadListener;
	}

	public final void setInteractionListener(AdInteractionListener adInteractionListener){
		this.interactionListener = adInteractionListener;
	}

	/**
	 * Unlike load, this fetches on the calling thread and leaves the registered flag untouched.
	 */
	public final void loadAds(int size) {
		getAdLoader().fetchAds(size);
	}

	/**
	 * Only the first call fetches, on a background thread; every later call skips the fetch and
	 * dispatches code 120 at once, which still yields onAdLoaded if an ad is already held.
	 */
	public final void load() {
		if (!registered) {
			AsyncUtils.execute(new Runnable() {
				@Override
				public void run() {
					getAdLoader().fetch();
				}
			});
		} else {
			dispatchLoadResult(120);
		}
		// Set after both branches, so it turns true on the first call and every later call takes
		// the else branch.
		registered = true;
	}

	/**
	 * Built on first use and reused afterwards; its callback turns every fetch result into a
	 * dispatchLoadResult call.
	 */
	protected final PicksFetcher getAdLoader() {
		if (adLoader == null) {
			adLoader = new PicksFetcher(slotId);
			adLoader.setCallback(new AdCallback() {
				@Override
				public void onPicksLoaded(PicksResult result) {
					// Only the first ad is kept; a null or empty list gives code 114 and a found
					// ad gives code 0.
					adData = pollAd(result.getAds());
					dispatchLoadResult(adData == null ? 114 : 0);
				}

				@Override
				public void onPicksFailed(PicksResult result) {
					new StringBuilder("native ad load failed :").append(result.getErrorCode());
					dispatchLoadResult(result.getErrorCode());
				}
			});
		}
		return adLoader;
	}

	/**
	 * When an ad is held, it is first recorded through AdEventReporter.updateAdDatabase. The
	 * posted runnable picks onAdLoaded or onFailed by checking adData when it runs, not by the
	 * code, so code is only passed to onFailed.
	 */
	protected final void dispatchLoadResult(final int code) {
		new StringBuilder("native ad callback:").append(adData == null ? "code:" + code : adData.getTitle());
		if (adData != null) {
			AdEventReporter.updateAdDatabase(slotId, adData, null);
		}
		if (loadListener != null) {
			MainThreadUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (adData != null) {
						loadListener.onAdLoaded(NativeAd3.this);
					} else {
						loadListener.onFailed(code);
					}
				}
			});
		}
	}

	public final void registerViewForInteraction(View view) {
		// Drops any earlier registration first, so old views stop forwarding clicks and the old
		// tracker stops.
		unregisterViews();
		collectViews(clickableViews, view);
		if (view == null) {
			throw new IllegalArgumentException("registerViewForInteraction: must provide a view");
		}
		if (clickableViews != null && clickableViews.size() > 0) {
			// Every collected view, including the root, sends its clicks to onClick.
			for (View clickable : clickableViews) {
				clickable.setOnClickListener(this);
			}
		}
		adView = view;
		impressionListener = new ImpressionTracker() {
			@Override
			public void onImpression() {
				if (interactionListener != null) {
					interactionListener.onAdImpression();
				}
				if (adData != null && !impressionReported) {
					impressionReported = true;
					new StringBuilder("to report imp pkg:").append(adData.getPackageName());
					AdEventReporter.trackEvent("view", adData, slotId, "", extras);
				}
			}
		};
		// The last argument is true only when the ad's template type is 56.
		viewabilityTracker = new ViewabilityTracker(AdReporter.getContext(), adView, impressionListener, adData.getTemplateType() == 56);
		viewabilityTracker.start();
	}

	/**
	 * Depth-first walk that adds the view and every descendant, and the set keeps each view once.
	 */
	private void collectViews(Set<View> clickableViews, View view) {
		clickableViews.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); ++i) {
				collectViews(clickableViews, vg.getChildAt(i));
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// With no gate set, every click is handled.
		if (clickGate == null || clickGate.canClick()) {
			// Routing opens the ad and reports a "click" event before onComplete reaches onAdClick
			// here.
			AdClickRouter.handleClickWithCallback(AdReporter.getContext(), slotId, adData, "", extras, new AdCallback() {
				@Override
				public void onComplete() {
					if (interactionListener != null ) {
						interactionListener.onAdClick();
					}
				}
			});
		}
	}

	/**
	 * With nothing registered this does no work, because the tracker is null and the set is empty;
	 * the tracker reference itself is kept after stop.
	 */
	public final void unregisterViews() {
		if (viewabilityTracker != null) {
			viewabilityTracker.stop();
		}
		for (View v : clickableViews) {
			v.setOnClickListener(null);
		}
		clickableViews.clear();
		impressionListener = null;
	}

	/**
	 * Removes the ad from the list it is given, so the caller's list loses that entry; a null or
	 * empty list returns null.
	 */
	protected final AdData pollAd(List<AdData> ads) {
		AdData adData = null;
		synchronized (lock) {
			if(ads != null && ads.size() > 0) {
				adData = ads.remove(0);
			}
		}
		return adData;
	}

	/**
	 * @return title
	 */
	public final String getTitle() {
		// This getter and the ones below return "" for text, 0 for numbers, false for isVideo and
		// null for getImageUrls when no ad is loaded.
		return adData == null ? "" : adData.getTitle();
	}

	/**
	 * @return desc
	 */
	public final String getDescription() {
		return adData == null ? "" : adData.getDescription();
	}

	/**
	 * @return sub title
	 */
	public final String getSubtitle() {
		return adData == null ? "" : adData.getSubtitle();
	}

	/**
	 * @return image url
	 */
	public final String getImageUrl() {
		return adData == null ? "" : adData.getImageUrl();
	}

	/**
	 * @return icon url
	 */
	public final String getIconUrl() {
		return adData == null ? "" : adData.getIconUrl();
	}

	/**
	 * @return image url list
	 */
	public final List<String> getImageUrls(){
		return adData == null ? null : adData.getImageUrls();
	}
	/**
	 * 获取广告type
	 */
	public final int getAdType() {
		return adData == null ? 0 : adData.getAdType();
	}

	/**
	 * 获取广告星级
	 * @return 获取广告的星级
	 */
	public final double getRating() {
		return adData == null ? 0 : adData.getRating();
	}

	/**
	 * 广告图片的宽度
	 *
	 * @return 广告图片的宽度
	 */
	public final int getImageWidth() {
		return adData == null ? 0 : adData.getImageWidth();
	}
	/**
	 * 广告图片的高度
	 *
	 * @return 广告图片的高度
	 */
	public final int getImageHeight() {
		return adData == null ? 0 : adData.getImageHeight();
	}

	public final String getLandingUrl(){
		return adData == null ? "" : adData.getLandingUrl();
	}

	public final boolean isVideo(){
		return adData == null ? false : adData.isVideo();
	}
}
