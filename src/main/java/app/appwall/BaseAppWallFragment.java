/*
 * Shows a scrollable list of ads from AppWallManager, with a header controller, a load-more
 * footer, a retry panel and a touch-swallowing cover, and turns item clicks into timed, reported
 * market jumps. onCreateView builds the views and starts the first loadTab request. AppWallManager
 * then calls back onLoaded, onDisplayed or onFailed, which refresh the shared ads list, itemCount
 * and itemOffset, or show the cover. Reaching the bottom sets isAtBottom, and the next
 * scroll-state change requests another page. A click stores clickParams and currentAd and starts a
 * MarketJumper; the jump callbacks hide the cover, report the outcome and clear that state.
 */
package app.appwall;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.database.PreclickCache;
import nativesdk.ad.common.download.ClickReportTask;
import nativesdk.ad.common.download.GpReportTask;
import nativesdk.ad.common.market.JumpCallback;
import nativesdk.ad.common.market.MarketConfig;
import nativesdk.ad.common.market.MarketJumper;
import nativesdk.ad.common.modules.activityad.BaseFragment;
import nativesdk.ad.common.modules.activityad.preload.PreloadCallback;
import nativesdk.ad.common.utils.AppConfig;
import nativesdk.ad.common.utils.ResourceIds;
import nativesdk.ad.common.utils.ResourceUtils;
import nativesdk.ad.common.utils.SdkPreferences;
import nativesdk.ad.common.utils.StringUtils;

public abstract class BaseAppWallFragment extends BaseFragment implements OnScrollListener, OnItemClickListener,
		JumpCallback, PreloadCallback {

	/**
	 * Passed to AdListUtils.getAdType to choose the ad type for analytics and page keys; the
	 * subclasses set it to themselves in onCreate.
	 */
	protected BaseAppWallFragment owner;
	/**
	 * Static, so it is shared by every instance; onAdClick sets it and
	 * NativeAdWallFragment.onPause reads and clears it.
	 */
	protected static boolean hasClick = false;

	protected View rootView;
	protected LinearLayout contentLayout;
	protected RelativeLayout listContainer;
	protected ListView listView;
	protected RelativeLayout coverView;
	protected RelativeLayout retryLayout;
	protected Button retryButton;

	/**
	 * Tab id used for first-page loads and by refreshAds to read the ads back; subclasses set it
	 * in onCreate before the views are built.
	 */
	protected int sourceType;
	/**
	 * The three scroll values are the last ones seen in onScroll, reused by the impression reports
	 * in onResume.
	 */
	protected int firstVisibleItem;
	protected int visibleItemCount;
	protected int totalItemCount;
	protected AppWallListAdapter adapter;
	/**
	 * Static and shared across instances; loadAds increments it before each load-more request, so
	 * the first such request asks for page 2, while first-page loads always pass 1.
	 */
	protected static int pageIndex = 1;
	protected NativeAdHeaderManager adListController;
	/**
	 * Comes from adListController.getLayoutMode() and goes into page keys and impression reports.
	 */
	protected int itemCount;
	/**
	 * Comes from adListController.getMaxAdCount() and is added to a clicked row position before
	 * indexing ads.
	 */
	protected int itemOffset;

	/**
	 * Set at click time and at jump completion; their difference is sent as "jt" by reportClick.
	 */
	private long startTime = 0, endTime = 0;

	protected MarketJumper jumpTask;

	protected View loadMoreView;

	/**
	 * Replaced wholesale by refreshAds with whatever getAdsForTab returns.
	 */
	protected List<AdInfo> ads = new ArrayList<AdInfo>();;
	/**
	 * Shown means the cover is attached. Active means it was raised for a click jump rather than
	 * for a load failure.
	 */
	protected boolean isCoverShown = false;
	protected boolean isCoverActive = false;

	protected int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	/**
	 * Computed by onScroll and consumed by onScrollStateChanged to start a load-more.
	 */
	protected boolean isAtBottom = false;

	/**
	 * Prevents duplicate load-more requests; refreshAds or onFailed clears it.
	 */
	protected boolean isLoadingMore = false;

	/**
	 * Delayed tasks posted here are all removed in onDestroyView.
	 */
	protected Handler handler = new Handler();

	/**
	 * The ad whose jump is in progress; the jump callbacks read it and then clear it.
	 */
	protected AdInfo currentAd;

	/**
	 * True when shareGp replaced the click URL; onJumpSuccess then does not cache the resolved URL
	 * as a preclick.
	 */
	protected boolean isFallbackUrl = false;

	/**
	 * Built once per click and nulled after reportClick, so a single jump is reported at most
	 * once.
	 */
	private JsonObject clickParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Context ctx = getActivity().getApplicationContext();

		if (ctx != null) {

			// The outer layout doubles as rootView; onScroll enables it only when the list is at
			// its very top.
			contentLayout = new LinearLayout(ctx);
			contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			rootView = contentLayout;

			listContainer = new RelativeLayout(ctx);
			listContainer.setBackgroundColor(
					SdkPreferences.getMarketStyle(ctx, "wall_background_color"));
			listContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			contentLayout.addView(listContainer);

			listView = new ListView(ctx);
			// setNestedScrollingEnabled exists only from API 21, hence the version check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				listView.setNestedScrollingEnabled(true);
			}
			ResourceUtils.setScrollBarThumb(listView,
					ResourceIds.getDrawableId(ctx, "anative_scrollbar_vertical_thumb", "nativesdk.ad.aw"), ctx);
			listContainer.addView(listView);

			ViewGroup parentLoadMoreView = null;
			int layoutId = ResourceIds.getLayoutId(ctx, "anative_loading_more", "nativesdk.ad.aw");
			// Inflated without a parent because addFooterView attaches it.
			loadMoreView = View.inflate(ctx, layoutId, parentLoadMoreView);

			int progressId = ResourceIds.getViewId(ctx, "anative_load_more_progressbar",
					"nativesdk.ad.aw");
			ProgressBar loadingMorePorogressBar = (ProgressBar) loadMoreView.findViewById(progressId);

			loadingMorePorogressBar.getIndeterminateDrawable().setColorFilter(0xff888888, PorterDuff.Mode.SRC_IN);

			loadMoreView.setVisibility(View.GONE);
			// Passing isSelectable false keeps the footer row from producing item clicks. It stays
			// GONE until a load-more starts.
			listView.addFooterView(loadMoreView, null, false);

			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);

			coverView = (RelativeLayout) View.inflate(getActivity(),
					ResourceIds.getLayoutId(getActivity(), "anative_appwall_cover", "nativesdk.ad.aw"), null);
			coverView.setLayoutParams(params);

			coverView.setClickable(true);
			// Returning true consumes every touch, so rows beneath the cover cannot be tapped
			// while it is attached. The cover is only built here; showCover attaches it.
			coverView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});

			retryLayout = (RelativeLayout) LayoutInflater.from(ctx).inflate(
					ResourceIds.getLayoutId(ctx, "anative_retry_load_layout", "nativesdk.ad.aw"), null);
			// Added over the list inside listContainer and left GONE until showRetry.
			listContainer.addView(retryLayout, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			retryLayout.setVisibility(View.GONE);

			retryButton = (Button) retryLayout
					.findViewById(ResourceIds.getViewId(ctx, "anative_retry_bt", "nativesdk.ad.aw"));
			// setAllCaps exists only from API 14.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retryButton.setAllCaps(false);
			}
			retryButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Retry forces a fresh first-page load rather than a preload.
					loadAds(ctx, true, false, false);
				}
			});
		}

		Context context = getActivity().getApplicationContext();
		if (context != null) {
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			listView.setOnScrollListener(this);
			listView.setCacheColorHint(0);
			listView.setLayoutParams(params);
			listView.setOnItemClickListener(this);
			listView.setDivider(null);
			listView.setHeaderDividersEnabled(false);

			// Receives the list view, and refreshAds later hands it the loaded ads.
			adListController = new NativeAdHeaderManager(context, this, listView);

			adapter = new AppWallListAdapter(this, context);
			listView.setAdapter(adapter);
		}

		// Initial first-page preload; the results arrive later through the load callbacks.
		loadAds(getActivity().getApplicationContext(), false, false, true);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		// Applies to ad type 1 only.
		if (AdListUtils.getAdType(owner) == 1) {
			AnalyticsManager.getInstance().markEndTime(System.currentTimeMillis());
		}

		// Runs only when analytics is tracking this fragment's ad type or the wall is in fragment
		// mode; the opened broadcast pairs with the closed broadcast in onStop.
		if (AnalyticsManager.getInstance().getStatus() == AdListUtils.getAdType(owner)
				|| (getActivity() != null && AdListUtils.isFragmentMode(getActivity().getApplicationContext()))) {
			if (getActivity() != null && AdListUtils.isFragmentMode(getActivity().getApplicationContext())) {
				getActivity().sendBroadcast(new Intent("anative.action.appwall_opened"));
			}

			// If ads are still empty 300 ms later, timeoutTask calls onLoaded, which shows the
			// network toast and, with nothing loaded, the retry panel.
			handler.postDelayed(timeoutTask, 300L);
			// Impressions are reported once now and again 100 ms later, each time with the scroll
			// state current at that moment.
			AdListUtils.reportImpressions(listView, ads, AdListUtils.getAdType(owner), itemCount, scrollState,
					firstVisibleItem, visibleItemCount, totalItemCount);
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					AdListUtils.reportImpressions(listView, ads, AdListUtils.getAdType(owner), itemCount, scrollState,
							firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}, 100);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (getActivity() != null && AdListUtils.isFragmentMode(getActivity().getApplicationContext())) {
			getActivity().sendBroadcast(new Intent("anative.action.appwall_closed"));
		}
	}

	/**
	 * Hides an active cover on back press.
	 * 
	 * @return false if the back press was consumed by hiding the cover
	 */
	@Override
	public final boolean onBackPressed() {
		// Only an active cover, raised for a jump, is dismissed; a passive cover left by a load
		// failure lets the back press proceed.
		if (isCoverShown && isCoverActive) {
			hideCover(true);
			return false;
		}

		return true;
	}

	@Override
	public void onDestroyView() {
		// Drops the pending timeoutTask and the delayed impression report so neither runs against
		// destroyed views.
		handler.removeCallbacksAndMessages(null);
		if (jumpTask != null) {
			jumpTask.cancelJump();
		}

		if (getActivity() != null) {
			// Unregisters this fragment as a load callback.
			AppWallManager.getInstance(getActivity().getApplicationContext()).removeCallback(this);
		}

		super.onDestroyView();
	}

	public final int getAdCount() {
		return itemCount;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is never treated as an ad.
		if (position <= 0) {
			return;
		}
		// Worked example: itemOffset 3, one header view, row position 2 gives wallItemPos 5 and
		// ads index 4. Indexes outside ads are ignored.
		int wallItemPos = position + itemOffset;
		if ((wallItemPos - listView.getHeaderViewsCount()) >= 0
				&& (wallItemPos - listView.getHeaderViewsCount()) < ads.size()) {
			onAdClick(ads.get(wallItemPos - listView.getHeaderViewsCount()),
					AdUtils.buildPageKey(AdListUtils.getAdType(owner), itemCount, wallItemPos), "apx");
		}
	}

	/**
	 * @param isMore
	 *            is to load more, if set to false, load first page
	 */
	public final void loadAds(Context context, boolean forceLoad, boolean isMore, boolean preload) {
		if (context != null) {
			// Load-more always reads and requests tab 1, whatever sourceType is.
			if (isMore) {
				List<AdInfo> ads = AppWallManager.getInstance(context.getApplicationContext())
						.getAdsForTab(1);
				try {
					StringBuilder adlist = new StringBuilder();
					// Builds an exclusion list of the campaign ids already held, for example ids
					// 11 and 12 give "11,12" once the trailing comma is removed.
					for (AdInfo ad : ads) {
						adlist.append(ad.campaignId + ",");
					}
					if (adlist.length() > 0) {
						adlist.deleteCharAt(adlist.length() - 1);
					}

					pageIndex++;

					AppWallManager.getInstance(getActivity().getApplicationContext()).loadTab(this, forceLoad,
							1, pageIndex, adlist.toString(), preload, null, 1);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			} else {
				// First page: current tab, page 1, no exclusions.
				AppWallManager.getInstance(context.getApplicationContext()).loadTab(this, forceLoad, sourceType,
						1, "", preload, null, 1);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;

		if (adListController != null) {
			adListController.reportVisibleAds();
		}

		// Any scroll-state change, including the change to idle, starts a load-more once the
		// bottom was reached. The flag is set first so later changes do nothing until the load
		// ends.
		if (isAtBottom && !isLoadingMore) {
			isLoadingMore = true;

			loadMoreView.setVisibility(View.VISIBLE);

			loadAds(getActivity().getApplicationContext(), true, true, false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;

		// Neither value is recomputed while a load-more runs.
		if (!isLoadingMore) {
			// At the bottom when the last row is visible (for example 10 + 5 == 15), the footer's
			// bottom reaches the list's height, and no retry panel is showing.
			if (this.firstVisibleItem + this.visibleItemCount == this.totalItemCount
					&& this.loadMoreView.getBottom() >= listView.getHeight() && !retryLayout.isShown()) {
				isAtBottom = true;
			} else {
				isAtBottom = false;
			}

			boolean enable = false;
			if (listView != null && listView.getChildCount() > 0) {
				boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
				boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
				// The content layout is enabled only with the first row flush at the top and
				// neither the cover nor the retry panel showing.
				enable = firstItemVisible && topOfFirstItemVisible && !isCoverShown && !retryLayout.isShown();
			}
			contentLayout.setEnabled(enable);
		}
	}

	@Override
	public final void onLoaded() {
		AdLog.logVerbose("onLoadAdFail");
		if (getActivity() != null) {
			// The toast appears only when there is no network and this wall is the tracked type or
			// in fragment mode; the refresh happens whenever the fragment is attached.
			if (AnalyticsManager.getInstance().getStatus() == AdListUtils.getAdType(owner)
					|| AdListUtils.isFragmentMode(getActivity().getApplicationContext())) {
				if (!AdUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
					Toast.makeText(getActivity().getApplicationContext(), "Network unavailable", Toast.LENGTH_SHORT)
							.show();
				}
			}

			refreshAds();
		}
	}

	private void refreshAds() {
		if (getActivity() != null) {
			// Re-reads the tab's ads from the manager instead of taking them from the callback.
			ads = AppWallManager.getInstance(getActivity().getApplicationContext()).getAdsForTab(sourceType);

			adapter.notifyDataSetChanged();

			// A passive cover is left alone during a load-more.
			if (!isLoadingMore) {
				hideCover(false);
			}

			if (ads == null || ads.size() == 0) {
				showRetry();
			} else {
				hideRetry();
			}

			if (getActivity() != null && ads != null) {
				// The header controller consumes the ads first. Its layout mode and max count then
				// set itemCount and itemOffset, and the second notify lets the adapter use the new
				// offset.
				adListController.setAds(ads);
				itemCount = adListController.getLayoutMode();
				itemOffset = adListController.getMaxAdCount();
				adapter.notifyDataSetChanged();
			}

			// Ends a load-more by hiding the footer and allowing the next request.
			if (isLoadingMore) {
				loadMoreView.setVisibility(View.GONE);
				isLoadingMore = false;
			}
		}
	}

	@Override
	public final void onDisplayed() {
		refreshAds();
	}

	@Override
	public final void onFailed() {
		// A failed first load covers the list passively; a failed load-more only hides the footer
		// so another attempt can start.
		if (!isLoadingMore) {
			showCover(false);
		} else {
			loadMoreView.setVisibility(View.GONE);
			isLoadingMore = false;
		}
	}

	private void showCover(boolean active) {
		// Does nothing if a cover is already shown.
		if (!isCoverShown) {
			if (active) {
				coverView.setBackgroundColor(SdkPreferences.getMarketStyle(getActivity().getApplicationContext(),
						"ad_click_cover_layer_trans_background"));
				isCoverActive = true;

				// An active cover sits over the list in fragment mode and over the whole window
				// otherwise.
				if (AdListUtils.isFragmentMode(getActivity().getApplicationContext())) {
					AdUtils.reattachView(getActivity(), listContainer, coverView);
				} else {
					AdUtils.reattachView(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView(),
							coverView);
				}
			} else {
				// A passive cover always goes inside listContainer, with the resource colour as
				// its background.
				coverView.setBackgroundColor(getActivity().getResources().getColor(ResourceIds.getColorId(getActivity(),
						"anative_appwall_cover_layer_transparent_background", "nativesdk.ad.common")));

				isCoverActive = false;
				AdUtils.reattachView(getActivity(), listContainer, coverView);
			}

			isCoverShown = true;
			hideRetry();
		}
	}

	protected final void hideCover(boolean active) {
		if (isCoverShown) {
			// Detaches from the same parent showCover chose for an active cover outside fragment
			// mode; every other case uses listContainer.
			if (active && !AdListUtils.isFragmentMode(getActivity().getApplicationContext())) {
				AdUtils.detachView(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView(), coverView);
			} else {
				AdUtils.detachView(getActivity(), listContainer, coverView);
			}

			isCoverShown = false;
			isCoverActive = false;

			// Nothing to show once the cover is gone: offer a retry.
			if (ads.size() == 0) {
				showRetry();
			}
		}
	}

	protected final void showRetry() {
		// isShown needs the panel and its ancestors visible and attached. hideCover(false) can
		// call back into showRetry, but by then isCoverShown is false, so the recursion stops.
		if (contentLayout != null && !retryLayout.isShown()) {
			retryLayout.setVisibility(View.VISIBLE);
			hideCover(false);
		}
	}

	private void hideRetry() {
		if (contentLayout != null && retryLayout.isShown()) {
			retryLayout.setVisibility(View.GONE);
		}
	}

	private void reportClick(AdInfo ad, JsonObject params, long connectTime, int method, int result) {
		// Nothing is reported without both an ad and its params.
		if (ad == null || params == null) {
			return;
		}

		params.addProperty("jt", connectTime);
		params.addProperty("jc", method);
		params.addProperty("res", result);
		// The analytics event is sent before "preclk" gets its default of 0, and ClickReportTask
		// then receives "preclk" as an int.
		AnalyticsManager.getInstance().trackEvent("ad_click", params.toString());

		if (params.get("preclk") == null) {
			params.addProperty("preclk", 0);
		}

		new ClickReportTask(getActivity().getApplicationContext(),
				SdkPreferences.getMarketSourceId(getActivity().getApplicationContext()), ad.campaignId, ad.countries,
				params.get("preclk").getAsInt(), result, method, connectTime).execute(new Void[0]);
	}

	public final void onAdClick(AdInfo ad, String pos, String requestId) {
		// Each click sets the static flag and starts the timer even if the jump is later skipped.
		hasClick = true;

		startTime = System.currentTimeMillis();

		JsonObject clickCallbackParams = new JsonObject();
		clickCallbackParams.addProperty("cid", ad.campaignId);
		clickCallbackParams.addProperty("pos", pos);
		clickCallbackParams.addProperty("sr", requestId);
		clickCallbackParams.addProperty("tsid",
				SdkPreferences.getMarketSourceId(getActivity().getApplicationContext()));
		clickCallbackParams.addProperty("sdkv", "2.2.8.010514");

		clickParams = clickCallbackParams;
		
		Intent launchIntent = AdUtils.getLaunchIntent(getActivity().getApplicationContext(), ad.packageName);

		// An installed app is launched directly and no jump starts.
		if (launchIntent != null) {
			AdLog.logVerbose("App is already installed.");
			getActivity().startActivity(launchIntent);
			return;
		}

		String clickUrl = ad.clickUrl;
		String preClickUrl = PreclickCache.getPreclickUrl(getActivity().getApplicationContext(), ad);
		// A cached preclick URL overrides the ad's loadedClickUrl together with its timestamp.
		if (!TextUtils.isEmpty(preClickUrl)) {
			ad.loadedClickUrl = preClickUrl;
			ad.preclickTime = PreclickCache.getPreclickTime(getActivity().getApplicationContext(), ad);
		}
		if (!TextUtils.isEmpty(ad.loadedClickUrl)) {
			long now = System.currentTimeMillis();
			// Valid only while younger than cacheTime. For example, cacheTime 3600000 with a
			// preclick 1000000 ms old uses loadedClickUrl. An expired one is cleared so the plain
			// clickUrl is used.
			if ((ad.preclickTime > 0) && ((now - ad.preclickTime) < ad.cacheTime)) {// valid
				clickUrl = ad.loadedClickUrl;
			} else {// expired
				AdLog.logVerbose("Preclick out of date");
				ad.loadedClickUrl = null;
			}
		}

		clickParams.addProperty("preclk", AdUtils.resolveAdMode(ad, true, 0, true));

		AdLog.logVerbose("jump click url: " + clickUrl);
		if (TextUtils.isEmpty(clickUrl)) {
			return;
		}

		// Only one jump runs at a time, so the previous one is cancelled.
		if (jumpTask != null) {
			jumpTask.cancelJump();
		}

		currentAd = ad;

		// shareGp is used only when there is no valid preclick URL, and the flag records that
		// choice for onJumpSuccess.
		if (TextUtils.isEmpty(ad.loadedClickUrl) && !TextUtils.isEmpty(ad.shareGp)) {
			clickUrl = ad.shareGp;
			isFallbackUrl = true;
		} else {
			isFallbackUrl = false;
		}

		String referer = ad.noticeUrl + "&preclick=0&rf=" + AdUtils.resolveLinkType(ad);

		// This fragment is the JumpCallback, so onJumpStart, onJumpSuccess and onJumpFail follow.
		jumpTask = new MarketJumper(getActivity(), this, "jump_to_market", clickUrl, referer, ad.campaignId, pos,
				SdkPreferences.getMarketSourceId(getActivity().getApplicationContext()));
		jumpTask.startJump();
	}

	@Override
	public final void onJumpStart() {
		// Attaching the active cover blocks taps and lets back press dismiss it.
		showCover(true);
	}

	@Override
	public final void onJumpSuccess(String url, int method) {

		AdLog.logVerbose("BaseAppWallFragment: ", "onJumpToMarketSuccess: " + url);
		hideCover(true);

		if (clickParams != null && currentAd != null) {
			endTime = System.currentTimeMillis();

			int result;
			// Result 0 when the final URL's "id" parameter equals the ad's package name, otherwise
			// 4.
			if (StringUtils.isUrl(url) && StringUtils.parseUrlParams(url).get("id") != null
					&& ((String) StringUtils.parseUrlParams(url).get("id")).equals(currentAd.packageName)) {
				result = 0;
			} else {
				result = 4;
				AdLog.logError("BaseAppWallFragment: ", "Warning: final package mismatch with original package!");
			}

			reportClick(currentAd, clickParams, endTime - startTime, method, result);
			clickParams = null;
		}

		String pkg = (String) StringUtils.parseUrlParams(url).get("id");
		if (currentAd != null) {
			AdLog.logError("final pkg: " + pkg + ", org pkg: " + currentAd.packageName);
		}

		// Caches the resolved URL only if no preclick URL was used, the package matched and the
		// URL was not the shareGp fallback. It is saved on a separate thread, and GpReportTask
		// runs only when rewards are on and the URL parses as a URL.
		if (currentAd != null && TextUtils.isEmpty(currentAd.loadedClickUrl) && pkg != null
				&& pkg.equals(currentAd.packageName) && !isFallbackUrl) {
			AdLog.logError("update loadedclickurl and preclicktime");
			currentAd.loadedClickUrl = url;
			currentAd.preclickTime = System.currentTimeMillis();

			// start new thread to save preclickurl
			final AdInfo resolvedAd = currentAd;
			Thread saveThread = new Thread(new Runnable() {

				@Override
				public void run() {
					PreclickCache.putPreclickUrl(getActivity().getApplicationContext(), resolvedAd);
				}
			});
			saveThread.start();

			if (AppConfig.getInstance(getActivity()).isRewardEnabled()
					&& StringUtils.isUrl(currentAd.loadedClickUrl)) {
				new GpReportTask(getActivity(), currentAd,
						SdkPreferences.getMarketSourceId(getActivity().getApplicationContext()), -1L)
						.execute(new Void[0]);
			}
		}

		currentAd = null;
	}

	@Override
	public final void onJumpFail(int error, String url, int method) {
		AdLog.logError("BaseAppWallFragment: ", "Jump to market fail: " + error + " url :" + url);
		hideCover(true);

		if (MarketConfig.logEnabled && getActivity() != null) {
			Toast.makeText(getActivity().getApplicationContext(), "DEBUG: jump error code: " + error, Toast.LENGTH_SHORT)
					.show();
		}

		// Codes 1, 2, 3, 5 and 6 open the package's market page and then fall through to default,
		// which reports the click and clears currentAd. Code 7 only hides the cover, leaving
		// clickParams and currentAd untouched.
		switch (error) {
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
			StringUtils.openUrl(getActivity().getApplicationContext(),
					StringUtils.marketUrl(currentAd.packageName));

		default:
			if (clickParams != null) {
				endTime = System.currentTimeMillis();
				reportClick(currentAd, clickParams, endTime - startTime, method, error);
				clickParams = null;
			}
			currentAd = null;
			break;
		case 7:
			break;
		}
	}

	/**
	 * Posted 300 ms after onResume; it calls onLoaded only while ads is still null or empty.
	 */
	protected Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			AdLog.logVerbose("Check if need invoke onLoadAdFail");
			if (ads == null || ads.size() == 0) {
				AdLog.logVerbose("invoke onLoadAdFail");
				onLoaded();
			}
		}
	};


}
