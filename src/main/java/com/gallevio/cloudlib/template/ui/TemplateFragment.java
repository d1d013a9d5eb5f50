/*
 * Shows templates of one int type in a two-column staggered grid with pull-to-refresh, choosing
 * the subclass in newInstance and the adapter in onCreate from that type. Loading is asynchronous:
 * requestTemplates posts a TemplateRequest to the shared Handler, and results are handed back
 * through the public onTemplateResult, which fills the adapter, advances page and drives the swipe
 * and load-more indicators. Item taps go through onClick, which posts a selection message to the
 * same Handler, opens a bundle or group dialog, or waits on a reward video. Scroll distance is
 * tracked in the static accessHelper by the scroll listener, persisted by saveState and restored
 * when onVisibilityChanged shows cached templates. onDestroy detaches the handler and releases the
 * adapter, task and bus subscription.
 */
package com.gallevio.cloudlib.template.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.gallevio.ad.video.RewardVideoManager;
import com.gallevio.baselib.common.AbstractFragment;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.gridlite.MaterialEvent;
import com.gallevio.baselib.gridlite.ResourceCodeHelper;
import com.gallevio.baselib.bus.RxBus;
import com.gallevio.baselib.bus.SubscriptionHelper;
import com.gallevio.baselib.resources.ResourceInfoHolder;
import com.gallevio.baselib.view.EndlessRecyclerView;
import com.gallevio.baselib.view.LoadMoreListener;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.sns.Reloadable;
import com.gallevio.cloudlib.sns.SnsItem;
import com.gallevio.cloudlib.template.PostGroupDetailDialog;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.adapter.AdMixedTemplateAdapter;
import com.gallevio.cloudlib.template.adapter.LockedTemplateAdapter;
import com.gallevio.cloudlib.template.adapter.NewTemplateAdapter;
import com.gallevio.cloudlib.template.adapter.SimpleTemplateAdapter;
import com.gallevio.cloudlib.template.adapter.TemplateAdapter;
import com.gallevio.cloudlib.template.download.TemplateCallback;
import com.gallevio.cloudlib.template.download.TemplateLoadHandler;
import com.gallevio.cloudlib.template.download.TemplateLoadTask;
import com.gallevio.cloudlib.template.download.TemplateRequest;
import com.gallevio.cloudlib.template.download.TemplateResult;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment is itself the refresh, click, load-more and reload listener, so the swipe layout,
 * the empty-view buttons, the adapters and the recycler view all call back into this one object.
 */
public class TemplateFragment extends AbstractFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListener, Reloadable,
        SnsItem {
    /**
     * Page size sent with every TemplateRequest.
     */
    private static final int TEMPLATES_PER_PAGE = 20;
    /**
     * Static, so one scroll tracker is shared by every instance, and each call passes the fragment
     * it concerns; clearCache resets it together with the template cache.
     */
    static final FragmentCounter accessHelper = new FragmentCounter();
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Only forwarded into requests for type 4; every other type sends 0.
     */
    private int extra;
    private Subscription subscription;
    /**
     * Selects the subclass in newInstance, the adapter in onCreate, the request category in
     * requestTemplates and which cache paths run; onCreate accepts only 0 to 4.
     */
    int type;
    protected int padding;
    protected int itemWidth;
    protected SwipeRefreshLayout swipeLayout;
    protected EndlessRecyclerView recyclerView;
    protected TemplateAdapter adapter;
    protected MVRewardVideoHandler rewardVideoHandler;
    protected LinearLayout emptyView;
    protected Button getMoreButton;
    protected TextView emptyText;
    protected TemplateCallback listener;
    protected Handler handler;
    private TemplateFragmentListener callback;
    /**
     * Next page number: requestTemplates resets it to 1, each network result that carries a list
     * raises it by one, and a cached restore sets it from the template cache.
     */
    private int page = 1;
    /**
     * Holds the result's hasMore flag and is passed straight to setHasMore.
     */
    private boolean noMore;
    /**
     * Set by markNeedsLoad and cleared on the next visible pass of onVisibilityChanged; while it
     * is set, that pass tries the cache before the network.
     */
    private boolean needsLoad;
    private boolean loaded;
    /**
     * Set when a non-network result leaves the adapter empty, so dispatchPending can hand the
     * fragment to the callback again.
     */
    private boolean pendingRetry;
    /**
     * Read once in onCreate; in onClick it decides whether a free template may need an unlock or a
     * reward video.
     */
    private boolean payingUser;

    private TemplateLoadTask task;

    public static TemplateFragment newInstance(int type, TemplateLoadHandler handler,
                                               MVRewardVideoHandler rewardVideoHandler, TemplateFragmentListener callback) {
        // Shorthand for the five-argument factory with extra 0.
        return newInstance(type, 0, handler, rewardVideoHandler, callback);
    }

    public static TemplateFragment newInstance(int type, int extra, TemplateLoadHandler handler,
                                               MVRewardVideoHandler rewardVideoHandler, TemplateFragmentListener callback) {
        // Types 3 and 2 get subclasses and every other value gets this class; values are only
        // checked later, when onCreate throws for anything outside 0 to 4.
        final TemplateFragment fragment;
        switch (type) {
            case 3:
                fragment = new FavouriteFragment();
                break;
            case 2:
                fragment = new LocalFragment();
                break;
            default:
                fragment = new TemplateFragment();
                break;
        }
        fragment.type = type;
        fragment.extra = extra;
        fragment.handler = handler;
        fragment.rewardVideoHandler = rewardVideoHandler;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // store the listener that will receive callbacks
        if (activity instanceof TemplateCallback) {
            listener = (TemplateCallback) activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int width = getResources().getDisplayMetrics().widthPixels;
        padding = UIUtils.dpToPx(getResources(), 16);
        // Two columns share the width, and recycler padding plus item decoration take 3 × padding
        // across, so each column loses 3 × padding / 2. Example: width 1080 and padding 48 give
        // 540 − 72 = 468.
        itemWidth = (width / 2) - (padding * 3 / 2);
        payingUser = CloudManager.getInstance().isPayingUser(getActivity());

        // Types 1 and 4 share NewTemplateAdapter; any value outside 0 to 4 throws, so newInstance
        // must be given a known type.
        switch (type) {
            case 1:
            case 4:
                adapter = new NewTemplateAdapter(this, this);
                break;

            case 2:
                adapter = new SimpleTemplateAdapter(this, this);
                break;

            case 3:
                adapter = new LockedTemplateAdapter(this, this);
                break;

            case 0:
                adapter = new AdMixedTemplateAdapter(this, this);
                break;

            default:
                throw new IllegalArgumentException("Unknown fragment type!");
        }

        // Starts loading the reward video under the same "poster" key that onClick later checks
        // with isVideoReady.
        RewardVideoManager.getInstance().preload("poster");

        // Every ResourceInfoHolder posted on the bus is observed on the main thread, so the
        // subscriber can touch the adapter directly; onDestroy releases this subscription.
        subscription = RxBus.getInstance().toObservable(ResourceInfoHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TemplateResourceSubscriber(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.cloudlib_template_fragment, container, false);

        // The refresh spinner's offset runs from 0 to 48dp below the top of the layout.
        final int refreshOffset = com.gallevio.cloudlib.common.UIUtils.dpToPx(getResources(), 48);

        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.template_swipe_layout);
        swipeLayout.setColorSchemeColors(0xFF008000, 0xFFFF0000, 0xFFFFA500, 0xFFFFFF00);
        swipeLayout.setProgressViewOffset(false, 0, refreshOffset);
        swipeLayout.setOnRefreshListener(this);

        recyclerView = (EndlessRecyclerView) rootView.findViewById(R.id.template_recyclerview);
        emptyView = (LinearLayout) rootView.findViewById(R.id.template_empty_view);
        getMoreButton = (Button) rootView.findViewById(R.id.template_get_more_btn);
        emptyText = (TextView) rootView.findViewById(R.id.template_text);
        getMoreButton.setOnClickListener(this);

        // Only types other than 3 and 2 make the empty text tappable; a tap lands in the
        // template_text branch of onClick, which forces a network request.
        if (type != 3 && type != 2) {
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_uploadrefresh);
            emptyText.setCompoundDrawablePadding(UIUtils.dpToPx(getResources(), 5));
            emptyText.setOnClickListener(this);
        }

        // The recycler view itself is passed in, and setupRecyclerView casts it and assigns it to
        // recyclerView again.
        setupRecyclerView(recyclerView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (type == 4 && isCurrentPage()) {
            setUserVisibleHint(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // loaded only records that a visibility change has happened.
        if (!loaded) {
            loaded = true;
        }

        // Hidden passes change nothing except loaded, so needsLoad survives until the fragment is
        // shown.
        if (visible) {
            if (needsLoad) {
                List<TemplateInfo> cached = null;
                // Only types 0 and 1 read a template list from the shared cache; types 2 and 3
                // always take the restore branch, and type 4, with no cached list, always
                // refreshes.
                if (type == 0 || type == 1) {
                    cached = TemplateManager.getInstance().getCachedTemplates();
                }

                if ((cached != null && !cached.isEmpty()) || type == 2 || type == 3) {
                    // In this branch every type takes page from the template cache, whether or not
                    // a list is restored.
                    page = TemplateManager.getInstance().getCachedPage();
                    if (type == 0 || type == 1) {
                        adapter.addTemplates(cached);
                        adapter.notifyDataSetChanged();
                    }

                    // The saved offset is applied after the list is laid out, so it is scheduled
                    // on the view; postOnAnimation needs API 16, hence the plain post fallback,
                    // and both tasks do the same scroll.
                    if (AppSession.isJellyBeanOrLater()) {
                        recyclerView.postOnAnimation(new ScrollOnAnimationTask(this));
                    } else {
                        recyclerView.post(new ScrollPostTask(this));
                    }
                } else {
                    refreshData();
                }
            } else {
                refreshData();
            }
            // Cleared on every visible pass, whichever branch ran, so later passes go straight to
            // refreshData.
            needsLoad = false;
        }
    }

    private void refreshData() {
        // Types 2 and 3 never fetch from here; for 0, 1 and 4 pendingRetry is cleared (and the
        // callback told to cancel), a first-page request is posted, and the spinner stays on until
        // onTemplateResult stops it.
        if (type == 0 || type == 1 || type == 4) {
            setPendingRetry(false);
            requestTemplates(true, false);
            swipeLayout.setEnabled(true);
            swipeLayout.setRefreshing(true);
        }
    }

    private void requestTemplates(boolean clear, boolean forceNetwork) {
        // Reset before the request is built, so page is 1 at the create call and the first-page
        // flag passed after the page size is always true.
        page = 1;
        int category = 0;
        int extra = 0;
        // Each network type maps to its own category and only type 4 sends the extra value; any
        // other type leaves category and extra at 0.
        switch (type) {
            case 0:
                category = 160;
                break;
            case 1:
                category = 161;
                break;
            case 4:
                category = 163;
                extra = this.extra;
                break;
        }

        TemplateRequest request = TemplateRequest.create(category, extra, page, TEMPLATES_PER_PAGE,
                page == 1, true, true, forceNetwork);
        // Posted as message 8960; with no handler nothing is sent.
        TemplateFragment.postToHandler(handler, 8960, request);
    }

    protected void setupRecyclerView(View rootView) {
        recyclerView = (EndlessRecyclerView) rootView;
        // The decoration gives each item padding/2 on both sides; with the recycler's own
        // padding/2 side padding this yields gaps of padding between columns and at both outer
        // edges, matching itemWidth.
        recyclerView.addItemDecoration(new TemplateItemDecoration(this));
        recyclerView.setPadding(padding / 2, padding, padding / 2, 0);
        recyclerView.setClipToPadding(false);
        // Two vertical spans; saveState relies on this, reading two last-visible positions and
        // casting the layout manager to StaggeredGridLayoutManager.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager = manager;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The scroll listener feeds every dy into accessHelper, which is how the offset later
        // restored by the scroll tasks is accumulated.
        recyclerView.addOnScrollListener(new TemplateScrollListener(this));
        recyclerView.setOnLadingMoreListener(this);
        recyclerView.setLoadMoreSlop(10);
        recyclerView.setNoMoreText(R.string.cloud_no_more_templates);
        recyclerView.setLoadFailedText(R.string.cloud_common_load_failed);
        recyclerView.setLoadingDrawables(0, 0, R.drawable.cloud_lib_loading_gray, 0);
    }

    public final TemplateAdapter getAdapter() {
        return adapter;
    }

    public final int getItemWidth() {
        return itemWidth;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.template_image_group) {
            // Item views carry their adapter position in the tag.
            int position = (int) v.getTag();
            final TemplateInfo template = adapter.getItem(position);
            if (template != null) {
                // Bundles open a dialog instead of selecting directly: the bundle picker once
                // downloaded, otherwise the group detail dialog plus a MaterialEvent; both report
                // picks through listeners that post message 8977 with result 177.
                if (template.isBundle()) {
                    if (TemplateManager.getInstance().isDownloaded(template)) {
                        final TemplateBundleFragment bundleFragment =
                                TemplateBundleFragment.newInstance(template, new BundleSelectListener(this));
                        AppSession.showDialog(getChildFragmentManager(), bundleFragment, "TemplateBundleFragment");
                    } else {
                        final DialogFragment dialogFragment = PostGroupDetailDialog.newInstance(getContext(), template,
                                           (byte) 9, new PostGroupSelectListener(this));
                        // This tag must match the one onActivityResult looks up to forward request
                        // 10001.
                        AppSession.showDialog(getChildFragmentManager(), dialogFragment, "PostGroupDetaildialog");
                        MaterialEvent.send(2, 9, template.id, ResourceCodeHelper.getValueCode(template));
                    }
                } else {
                    final String packagename = template.packageName;

                    // Single templates resolve in this order: downloaded posts result 177; for a
                    // non-paying user with valueType 0, an unlocked template posts 178, a ready
                    // reward video passes the template to the listener, no network shows a dialog,
                    // and otherwise message 9218 is queued; all remaining cases post 178 and send
                    // a MaterialEvent.
                    if (TemplateManager.getInstance().isDownloaded(template)) {
                        postToHandler(handler, 8977,
                                TemplateSelectResult.create(177, template));
                    } else if (!payingUser && template.valueType == 0) {
                        if (TemplateManager.getInstance().isUnlocked(template)) {
                            postToHandler(handler, 8977,
                                    TemplateSelectResult.create(178, template));
                        } else if (RewardVideoManager.getInstance().isVideoReady("poster", rewardVideoHandler)) {
                            listener.onTemplateSelected(template);
                        } else if (!com.gallevio.baselib.network.NetworkUtils.hasConnectedNetwork(AppContext.getContext())) {
                            com.gallevio.baselib.network.NetworkUtils.showNoNetworkDialog(getActivity());
                        } else {
                            // Without a ready video, the spinner is shown and the template goes
                            // back to the handler as message 9218 after 10 × 1000 = 10000 ms.
                            if (handler != null) {
                                listener.setRefreshing(true);

                                Message message = Message.obtain();
                                message.what = 9218;
                                message.obj = template;
                                handler.sendMessageDelayed(message, 10 * 1000);
                            }
                        }
                    } else {
                        postToHandler(handler, 8977,
                                TemplateSelectResult.create(178, template));
                        MaterialEvent.send(2, (byte) 9, template);
                    }
                }
            }
        } else if (id == R.id.template_favourite_btn || id == R.id.template_local_btn || id == R.id.template_get_more_btn) {
            // Favourite, local and get-more buttons are delegated to the activity callback, and
            // only when one was attached.
            if (listener != null) {
                this.listener.clickTemplateButton(v);
            }
        } else if (id == R.id.template_text) {
            // The tappable empty text forces a network request for page 1 and hides itself;
            // offline, only the dialog is shown.
            if (com.gallevio.baselib.network.NetworkUtils.hasConnectedNetwork(getActivity())) {
                requestTemplates(true, true);
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(true);
                }
                emptyText.setVisibility(View.GONE);
            } else {
                com.gallevio.baselib.network.NetworkUtils.showNoNetworkDialog(getActivity());
            }
        }
    }

    @Override
    public final void onReload() {
        // Same network check as the empty-text tap, but it goes through refreshData, so types 2
        // and 3 do nothing even when online.
        if (com.gallevio.baselib.network.NetworkUtils.hasConnectedNetwork(getActivity())) {
            refreshData();
        } else {
            com.gallevio.baselib.network.NetworkUtils.showNoNetworkDialog(getActivity());
        }
    }

    public final void retryPending() {
        // Passes the current flag back in, so pendingRetry keeps its value while the callback
        // still gets onCancel.
        setPendingRetry(pendingRetry);
    }

    private void setPendingRetry(boolean pending) {
        // Before attach or after detach nothing changes, not even the flag.
        if (!isAdded()) {
            return;
        }
        // Without a callback the flag stays as it was; with one, every call also reports onCancel,
        // including the calls with false from refreshData and onDestroyView.
        if (callback != null) {
            pendingRetry = pending;
            callback.onCancel();
        }
    }

    public final void dispatchPending() {
        // Re-sends the fragment to the callback only while the empty non-network result is still
        // pending.
        if (isAdded() && callback != null && pendingRetry) {
            callback.onItemSelected(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (recyclerView != null) {
            // Detaching the adapter lets the view go while the adapter lives on until onDestroy
            // releases it.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        // Tells the callback to cancel as the view goes away, provided the fragment is still
        // added.
        setPendingRetry(false);
    }

    @Override
    public void onDestroy() {

        // Detached before messages 8999 and 8998 are posted; the cast requires the
        // TemplateLoadHandler that newInstance takes.
        if (handler != null) {
            final TemplateLoadHandler loadHandler = (TemplateLoadHandler) handler;
            loadHandler.detach();
            postToHandler(handler, 8999, null);
            postToHandler(handler, 8998, null);
        }
        rewardVideoHandler = null;

        // Released here rather than in onDestroyView, so a recreated view gets the same adapter
        // through setupRecyclerView.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }

        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if (subscription != null) {
            // Unsubscribed first: the helper's static composite skips an unsubscribed one, and
            // would otherwise hold this fragment for good.
            subscription.unsubscribe();
            SubscriptionHelper.addSubscription(subscription);
            subscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh forces the network for page 1 and, unlike refreshData, does not check
        // the type.
        requestTemplates(true, true);
    }

    @Override
    public final boolean onLoadingMore() {
        // Only flags more content while no pull-to-refresh runs; it never starts a request and
        // always returns false.
        if (recyclerView != null && !swipeLayout.isRefreshing()) {
            recyclerView.setHasMore(true);
        }
        return false;
    }

    /**
     * Shared by instance code and the static listeners; a null handler drops the message, and
     * Message.obtain takes a pooled message.
     */
    protected static void postToHandler(Handler handler, int what, Object obj) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            // Does nothing once onDestroyView has cleared recyclerView.
            recyclerView.scrollToPosition(0);
        }
    }

    public final void markNeedsLoad() {
        this.needsLoad = true;
    }

    public final void saveState() {
        // Types 0 and 1 store the list and page for the restore path of onVisibilityChanged.
        if (adapter != null && (type == 0 || type == 1)) {
            TemplateManager.getInstance().saveCache(page, adapter.getTemplates());
        }

        // Each ad that either column has scrolled past has its height subtracted from the tracked
        // scroll before saving; the loop stops at the first ad neither column has reached or when
        // ad views run out. Example: ads at 4 and 12 with last visible items 9 and 10 subtract
        // only the first ad's height.
        if (adapter != null && type != 1) {
            final List<View> adViews = adapter.getAdViews();
            int[] visibleItems = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPositions(null);
            int[] positions = adapter.getAdPositions();
            int i;
            for (i = 0; positions != null && i < positions.length; i++) {
                if (i >= adViews.size()) {
                    break;
                }
                // subtract the height of every ad that has already been scrolled past
                if (visibleItems[0] >= positions[i] || visibleItems[1] >= positions[i]) {
                    final View adView = adViews.get(i);
                    accessHelper.applyScroll(this, -adView.getHeight());
                } else {
                    break;
                }
            }
        }

        // Saved for every type, with or without ads.
        accessHelper.saveScroll(this);
    }

    /**
     * Static: clears the shared scroll tracker and the template cache for all instances at once.
     */
    public static void clearCache() {
        accessHelper.clearScroll();
        TemplateManager.getInstance().clearCache();
    }

    public final void onTemplateResult(TemplateResult templateResult) {
        // Results arriving after detach are dropped.
        if (isDetached()) return;
        // An error result still shows any list it carries, replacing the old one when reset is
        // set, but leaves page, the spinner and hasMore untouched.
        if (templateResult.isError) {
            if (adapter != null && templateResult.payload instanceof List) {
                if (templateResult.reset) {
                    adapter.clear();
                }
                adapter.addTemplates((List<TemplateInfo>) templateResult.payload);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (templateResult.fromNetwork) {
                noMore = templateResult.hasMore;
                if (adapter != null && templateResult.payload instanceof List) {
                    if (templateResult.reset) {
                        adapter.clear();
                    }
                    adapter.addTemplates((List<TemplateInfo>) templateResult.payload);
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(View.GONE);
                    // page advances only when a list arrived; the spinner is stopped either way.
                    page++;
                }

                if (recyclerView != null) {
                    recyclerView.setHasMore(noMore);
                }
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            } else {
                // A non-network result on an empty adapter hands the fragment to the callback,
                // stops and disables pull-to-refresh and marks pendingRetry, so dispatchPending
                // can repeat that hand-off later.
                if (adapter != null) {
                    if (adapter.getItemCount() == 0) {
                        if (isAdded() && callback != null) {
                            callback.onItemSelected(this);
                            swipeLayout.setRefreshing(false);
                            swipeLayout.setEnabled(false);
                            pendingRetry = true;
                            return;
                        }
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                }
                // Otherwise a running refresh ends, telling the callback to dismiss only on page
                // 1; with no refresh running, the list shows its load-failed text.
                if (swipeLayout.isRefreshing()) {
                    if (isAdded() && callback != null && page == 1) {
                        callback.onDismiss();
                    }
                    swipeLayout.setRefreshing(false);
                } else if (recyclerView != null) {
                    recyclerView.showLoadFailed();
                }
            }
        }
    }

    public final int getType() {
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards request 10001 to the group detail dialog, found by the tag onClick used to show
        // it, then lets the base class handle it too.
        if (requestCode == 10001) {
            Fragment f = getChildFragmentManager().findFragmentByTag("PostGroupDetaildialog");
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scrolls by this fragment's tracked offset on the next animation frame; recyclerView must
     * still be set when it runs.
     */
    static final class ScrollOnAnimationTask implements Runnable {
        final TemplateFragment fragment;

        ScrollOnAnimationTask(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            fragment.recyclerView.scrollBy(0, TemplateFragment.accessHelper.scrollOffset(fragment));
        }
    }

    /**
     * Same scroll as ScrollOnAnimationTask, queued with a plain post for releases before API 16.
     */
    static final class ScrollPostTask implements Runnable {
        final TemplateFragment fragment;

        ScrollPostTask(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            fragment.recyclerView.scrollBy(0, TemplateFragment.accessHelper.scrollOffset(fragment));
        }
    }

    /**
     * Reads padding at layout time, so it follows the value computed in onCreate.
     */
    static final class TemplateItemDecoration extends RecyclerView.ItemDecoration {
        final TemplateFragment fragment;

        TemplateItemDecoration(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = fragment.padding / 2;
            outRect.left = fragment.padding / 2;
            outRect.bottom = fragment.padding;
        }
    }

    /**
     * Every scroll step, including the restoring scrollBy itself, adds its dy to the tracked
     * offset.
     */
    static final class TemplateScrollListener extends RecyclerView.OnScrollListener {
        final TemplateFragment fragment;

        TemplateScrollListener(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            TemplateFragment.accessHelper.applyScroll(fragment, dy);
        }
    }

    /**
     * Picks from the group detail dialog count as downloaded selections and post result 177; a
     * null pick is ignored.
     */
    static final class PostGroupSelectListener implements TemplateSelectListener {
        final TemplateFragment fragment;

        PostGroupSelectListener(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onTemplateSelected(TemplateInfo info) {
            if (info != null) {
                TemplateFragment.postToHandler(fragment.handler, 8977,
                        TemplateSelectResult.create(177, info));
            }
        }
    }

    /**
     * Same handling for picks made inside the bundle dialog.
     */
    static final class BundleSelectListener implements TemplateSelectListener {
        final TemplateFragment fragment;

        BundleSelectListener(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onTemplateSelected(TemplateInfo info) {
            if (info != null) {
                TemplateFragment.postToHandler(fragment.handler, 8977,
                        TemplateSelectResult.create(177, info));
            }
        }
    }

    /**
     * Raw Subscriber, so onNext casts each item; the only stream feeding it is the bus's
     * ResourceInfoHolder observable.
     */
    static final class TemplateResourceSubscriber extends Subscriber {
        final TemplateFragment fragment;

        TemplateResourceSubscriber(TemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onError(Throwable t) {

        }

        @Override
        public final void onNext(Object o) {
            // Any template resource event reloads the whole adapter; other resources are ignored,
            // and after onDestroy the null adapter makes this a no-op.
            if (((ResourceInfoHolder) o).getResource() instanceof TemplateInfo) {
                if (fragment.adapter != null) {
                    fragment.adapter.reload();
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public final void onCompleted() {

        }
    }
}
