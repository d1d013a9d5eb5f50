/*
 * Shows face stickers as a strip of groups above a ViewPager whose pages are five-column grids,
 * one grid per group. loadStickers runs the sticker request on an IO thread and, on the main
 * thread, builds the pages in refreshGroupListUI; if the response is empty or the request fails,
 * refreshGroupListOffline builds a clip page and a default page instead. Taps pass through the
 * click listener installed by setupListener: ready stickers go to chooseFaceSticker2, and missing
 * ones go to downloadSticker, which fetches one archive at a time and queues later taps in
 * pendingStickers and pendingPositions. chooseFaceSticker2 notifies the listener, records the
 * choice in CameraState, sets the selection on every page adapter and syncs the pager and the
 * group strip. The arrays recyclerViews, stickerAdapters and gridLayoutManagers line up index for
 * index with the pager pages and the group adapter rows, so one page position serves as the group
 * position everywhere.
 */
package com.gallevio.imagelib.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevio.baselib.common.Popup;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.resources.TimedResourceCallback;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.baselib.sns.data.response.CameraStickerGroup;
import com.gallevio.baselib.sns.data.response.CameraStickerMember;
import com.gallevio.baselib.sns.data.response.CameraStickerModel;
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.imagelib.ImageLibrary;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.stickerlist.FaceStickerAdapter;
import com.gallevio.imagelib.camera.stickerlist.OnItemClickListener;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerList;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import comroidapp.baselib.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import jp.co.cyberagent.android.gpuimage.face.DefaultFaceStickerHelper;
import jp.co.cyberagent.android.gpuimage.face.FaceLayer;
import jp.co.cyberagent.android.gpuimage.face.StickerConfig;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Reports, downloads, popups and the clip actions all go through the fragment passed to
 * setFragment; with no fragment, downloadSticker returns at once and the reporting branches are
 * skipped.
 */
public class FaceListView extends LinearLayout {
    /**
     * Entry source set by setEnterFrom; value 2 alone turns on preset selection in
     * shouldSelectPreset, and refreshGroupListUI compares it with a fixed set of values to choose
     * the first page.
     */
    byte enterFrom;
    /**
     * Sticker id to preselect after loading; when it is non-empty, shouldSelectPreset returns
     * true.
     */
    String   presetStickerId;
    /**
     * Parsed as an integer group id by getPositionByTabId; a null or non-numeric value makes that
     * method look for group 12 instead.
     */
    String   presetGroupId;
    private boolean  presetMode = false;
    FaceSelectListener listener = null;
    /**
     * When non-null, a preset sticker whose files are already ready is not applied again after
     * loading.
     */
    FaceStickerInfo currentFaceStickerInfo;
    Fragment fragment;
    RecyclerView groupList;
    private IconFontTextView cancelIcon;
    ViewPager viewPager;
    FaceViewPagerAdapter pageAdapter;
    /**
     * Indexed by page position, like stickerAdapters and gridLayoutManagers; all three are
     * replaced together whenever the pages are rebuilt.
     */
    RecyclerView[] recyclerViews;
    GroupListAdapter groupAdapter;
    /**
     * These three flags are only ever set to true, so each of their report events fires at most
     * once per instance.
     */
    boolean scrollReported = false;
    boolean pageSelectReported = false;
    boolean pageUnselectReported = false;
    private boolean initialized = false;
    /**
     * Only its length is read: it gives the two offline pages, clip at index 0 and default at
     * index 1.
     */
    private String[] tabIds = {"clip","hot"};
    GridLayoutManager[] gridLayoutManagers;
    /**
     * Passed to every FaceViewPage and to the pager adapter; state 1 is the dragging state for
     * both ViewPager and RecyclerView, so each event is reported on the first drag.
     */
    PageChangeListener pageListener = new PageChangeListener() {
        @Override
        public void onStickerListScrollStateChanged(int state) {
            if (!pageSelectReported && state == 1 && fragment != null && fragment instanceof CameraPreivewFragment) {
                pageSelectReported = true;
                ((CameraPreivewFragment) fragment).reportEvent((byte) 20);
            }
        }

        @Override
        public void onViewPagerScrollStateChanged(int state) {
            if (!pageUnselectReported && state == 1 && fragment != null && fragment instanceof CameraPreivewFragment) {
                pageUnselectReported = true;
                ((CameraPreivewFragment) fragment).reportEvent((byte) 19);
            }
        }
    };
    /**
     * Attached to the group strip in initView; the first drag of the strip reports event 18.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (!scrollReported && newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment != null && fragment instanceof CameraPreivewFragment) {
                scrollReported = true;
                ((CameraPreivewFragment) fragment).reportEvent((byte) 18);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int i1, int i2) {
        }
    };
    private boolean markedShown = false;
    private Popup popup;
    /**
     * Sticker ids whose tip popup has already been shown; loaded lazily from a semicolon-joined
     * preference and saved again on every addition.
     */
    private List<String> shownToastIds;


    /**
     * Inflation constructor with no preset id, so only enterFrom can switch on preset selection.
     */
    public FaceListView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Sets the preset sticker and group before initView; they are read only after loadStickers
     * delivers a response.
     */
    public FaceListView(Context context, String stickerId, String groupId , boolean skinSel){
        super(context);
        this.context = context;
        this.presetStickerId = stickerId;
        this.presetGroupId = groupId;
        this.presetMode = skinSel;
        initView();
    }

    public void setCurSticker(int i){
        return;
    }

    /**
     * Drops every queued download together with its page, so after a failure no queued sticker is
     * fetched; the two queues are cleared together because downloadSticker polls them in pairs.
     */
    public final void reset(){
        if(pendingStickers.size()>0)
            pendingStickers.clear();
        if(pendingPositions.size()>0)
            pendingPositions.clear();
        if(pendingIds != null)
            pendingIds.clear();
        if(subscription != null)
            subscription.unsubscribe();
        if(groupList != null)
            groupList.removeCallbacks(null);
    }

    /**
     * Inflates the layout into this view with attachToRoot true and wires the cancel button and
     * the strip scroll listener; the pages themselves are built later, once loadStickers gets a
     * result.
     */
    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.face_listview_layout, this, true);
        groupList = (RecyclerView)view.findViewById(R.id.group_list);
        cancelIcon = (IconFontTextView) view.findViewById(R.id.cancel_faceSticker_icon_font);
        groupList.addOnScrollListener(scrollListener);
        // Cancel sends the listener a FaceStickerInfo with id "0" and sets faceIndexOffset to 0,
        // so a later rebuild treats no sticker as chosen; it also clears the highlight on the page
        // being shown.
        cancelIcon.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View view) {
                if (fragment != null && fragment instanceof CameraPreivewFragment) {
                    ((CameraPreivewFragment) fragment).reportEvent((byte) 21);
                }
                CameraState.faceIndexOffset = 0;
                if (listener != null)
                    listener.onFaceStickerSelected(new FaceStickerInfo("0", "null", R.drawable.gallevio_imagelib_icon_stop_tracker));
                if(viewPager != null){
                    int index = viewPager.getCurrentItem();
                    // stickerAdapters stays null until the first load, so a cancel tap before then
                    // only notifies the listener.
                    if(stickerAdapters != null && stickerAdapters[index] != null){
                        stickerAdapters[index].selectedId = 0;
                        stickerAdapters[index].notifyDataSetChanged();
                    }
                }
            }

        });
        viewPager = (ViewPager)view.findViewById(R.id.face_view_viewpager);
        // Theme type 2 gets a color resource; every other theme gets a fixed translucent color.
        if (CameraManager.getInstance().getThemeType() == 2) {
            viewPager.setBackgroundResource(R.color.text_dark_headline);
        } else {
            viewPager.setBackgroundColor(Color.parseColor("#80272727"));
        }

    }

    public ViewPager getViewPager(){
        return viewPager;
    }

    /**
     * Hides the item's download icon and shows its progress bar; used both on tap and on every
     * progress callback.
     */
    protected void setItemViewState(View view){
        if(view != null){
            view.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico).setVisibility(View.GONE);
            view.findViewById(R.id.download_progressbar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks only in the page of the preset group; out of range, empty page and not found all
     * return 0, so 0 also stands for a miss. For example, id "205" at item 4 of that page gives 4,
     * and an unknown id gives 0.
     */
    int indexOfSticker(String id){
        int pos = getPositionByTabId();
        if(pos >= stickerAdapters.length)
            return 0;
        if(stickerAdapters[pos].getDataSize() == 0)
            return 0;
        for(int i = 0; i < stickerAdapters[pos].getDataSize(); i ++)
            if(stickerAdapters[pos].getItem(i).id.equalsIgnoreCase(id))
                return i;
        return 0;
    }

    /**
     * Searches the preset group's page and keeps the last item whose id matches, ignoring case; it
     * returns null when there is no such item.
     */
    FaceStickerInfo findSticker(String id){
        FaceStickerInfo info = null;
        int pos = getPositionByTabId();
        if(pos >= stickerAdapters.length || stickerAdapters[pos] == null)
            return info;
        for(int i=0; i<stickerAdapters[pos].getDataSize(); i++)
            if(stickerAdapters[pos].getItem(i).id.equalsIgnoreCase(id))
                info = (FaceStickerInfo) stickerAdapters[pos].getItem(i);
        return info;
    }

    /**
     * Example: presetGroupId "14" returns the strip row whose item id is 14; a null or non-numeric
     * value searches for 12; a group that is not present gives page 0.
     */
    final int getPositionByTabId(){
        int groupId = 12;
        try {
            groupId = Integer.valueOf(presetGroupId);
        } catch (NumberFormatException e) {
            DebugLog.error("FaceListView getPositionByTabId NumberFormatException ");
        }
        for(int i=0; i<groupAdapter.getItemCount(); i++){
            if(groupAdapter.getItemId(i) == groupId)
                return i;
        }
        return 0;
    }

    /**
     * Narrows the adapter's long item id to int; page positions and strip rows share an index.
     */
    private int getGroupIdAt(int i){
        return (int)groupAdapter.getItemId(i);
    }

    /**
     * Returns 0, the first page, when no row has this group id.
     */
    private int getPositionForGroupId(int groupId){
        for(int i=0; i<groupAdapter.getItemCount(); i++)
            if(groupAdapter.getItemId(i) == groupId)
                return i;
        return 0;
    }

    /**
     * As a side effect, sets currentSticker to the match. The break leaves only the inner loop, so
     * if several pages hold the id, the last page wins. For example, an id on pages 1 and 3
     * returns 3. With no match it returns 0 and leaves currentSticker as it was.
     */
    final int selectStickerTab(String id){
        int result = 0;
        for(int i = 0; i<stickerAdapters.length; i++) {
            for(int j = 0; j<stickerAdapters[i].getDataSize(); j++) {
                if(stickerAdapters[i].getItem(j).id.equalsIgnoreCase(id)){
                    currentSticker = (FaceStickerInfo) stickerAdapters[i].getItem(j);
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Applies currentSticker: index is its item position in the page and posInViewPager is the
     * page. Callers must set currentSticker first; downloads, taps and the preset path all do.
     */
    private void chooseFaceSticker2(final int index, final int posInViewPager){
        // With no sticker chosen, it only switches the page.
        if(currentSticker == null && stickerAdapters[posInViewPager] != null){
            viewPager.setCurrentItem(posInViewPager);
            return;
        }
        // Stickers with timeLimit 1 also make the fragment show their time limit.
        if (currentSticker.timeLimit == 1 && fragment != null && fragment instanceof CameraPreivewFragment) {
            ((CameraPreivewFragment) fragment).showTimeLimit(currentSticker);
        }
        new StringBuilder("FaceSticker/").append(currentSticker.id);
        Long l = Long.valueOf(1L);
        // Needs a numeric id: Integer.valueOf throws NumberFormatException for any other value,
        // and it runs before the listener call. The id is kept so a later rebuild in
        // refreshGroupListUI can restore the selection.
        CameraState.faceIndexOffset = Integer.valueOf(currentSticker.id);
        // Stores the group id, not the page index; refreshGroupListUI maps it back to a page
        // through getPositionForGroupId.
        CameraState.selectedFilter = getGroupIdAt(posInViewPager);
        if (listener != null)
            listener.onFaceStickerSelected(currentSticker);
        // Exactly one adapter keeps a selectedId and all others are set to 0, so a highlight never
        // stays on two pages.
        for (int i = 0; i < stickerAdapters.length; i++) {
            if (i == posInViewPager) {
                stickerAdapters[posInViewPager].selectedId = Integer.valueOf(currentSticker.id);
            }else{
                stickerAdapters[i].selectedId = 0;
            }
            stickerAdapters[i].notifyDataSetChanged();
        }
        viewPager.setCurrentItem(posInViewPager);
        // Keeps the group strip, the big-eyes seek bar and the small camera icon in step with the
        // new page.
        setPositionByScrollPos(posInViewPager);

        String id = currentSticker.id;
        // a sticker id that is not a number skips the tip but still scrolls the list below
        foolTip:
        if (selectedView != null && fragment != null) {
            int stickerId;
            try {
                stickerId = Integer.valueOf(id);
            } catch (NumberFormatException e) {
                break foolTip;
            }
            // The sticker's type decides the tip, with its style used when the type is empty; only
            // positive ids of type "fool" qualify.
            StickerConfig config = FaceLayer.getStickerConfig(stickerId);
            String type = "";
            if (config != null) {
                type = TextUtils.isEmpty(config.getType()) ? config.getStyle() : config.getType();
            }
            if (stickerId > 0 && "fool".equals(type)) {
                int[] location = new int[2];
                // Anchored horizontally at the tapped item's center, for example x 200 and width
                // 80 give 240, and vertically at the fragment's bottom height.
                location[0] = (int) selectedView.getX() + selectedView.getWidth() / 2;
                location[1] = (int) ((CameraPreivewFragment) fragment).getBottomHeight();
                // Loads the shown-id list on first use; after that, an id already in it never
                // shows the tip again.
                getCurrentShownList();
                if (shownToastIds != null && !shownToastIds.contains(id)) {
                    Log.w("FaceListView", "chooseFaceSticker() bottom height = [" + ((CameraPreivewFragment) fragment).getBottomHeight());
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.beauty_filter_promote_layout, null);
                    TextView textView = (TextView) contentView.findViewById(R.id.filter_tip_description);
                    textView.setText(R.string.play_with_friends);

                    // Kept in popup so setPopupShown can show or dismiss it; the next tap on any
                    // sticker calls setPopupShown(false).
                    popup = new Popup(context)
                            .setContentView(contentView)
                            .setAlignment(0)
                            .setFocusable(false).setOutsideTouchable(false)
                            .setFadeAnimation(300, 1.0f, 0.0f)
                            .setAnchorLocation(location)
                            .setDuration(5000L)
                            .create();
                    // Saves the id at once, so the tip shows only once for each sticker id.
                    setCurrentShownList(id);
                }
            }
        }
        // Scrolls the page's grid to the item 100 ms later on the main thread, after the
        // setCurrentItem call above; recyclerViews is read at that moment, not when the Runnable
        // is posted.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerViews[posInViewPager].scrollToPosition(index);
            }
        },100);
    }

    /**
     * The item view of the last tap; it anchors the tip popup and is never cleared.
     */
    View selectedView;

    /**
     * Holds the stickers tapped while a download runs; pendingPositions holds their pages in the
     * same order, and both queues are always offered and polled together.
     */
    Queue<FaceStickerInfo> pendingStickers = new LinkedList<>();
    Queue<Integer> pendingPositions = new LinkedList<>();
    /**
     * Set before loadArchive is called, so a tap made before onStart still goes to the queue; it
     * is cleared on success or failure.
     */
    boolean downloading = false;
    private HashSet<String> pendingIds = new HashSet<>();

    /**
     * Does nothing without a fragment. Results are dropped once the fragment is no longer added.
     * On success it marks info as downloaded.
     */
    private void downloadSticker(final FaceStickerInfo info, final int pos){
        if(fragment == null)
            return;
        // Marks the view busy before the async call so that concurrent taps queue instead of
        // starting a second download.
        downloading = true;
        FaceStickerManager manager = FaceStickerManager.getInstance();
        fragment.getFragmentManager();
        manager.loadArchive(info, new TimedResourceCallback(){

            @Override
            public void onSuccessTimed(Object localPath, long startMillis) {
                String path = (String)localPath;
                if(fragment != null && fragment.isAdded()){
                    info.archieveState = 2;
                    info.archivesPath = path;
                    FaceStickerManager.getInstance().addDownloaded(info);
                    downloading = false;
                    // Reports event 23 with result 1, the elapsed milliseconds, and the id of
                    // currentSticker, which is the last tapped sticker and can differ from info
                    // when downloads were queued.
                    if(currentSticker != null && fragment != null && fragment instanceof CameraPreivewFragment){
                        long endMillis = System.currentTimeMillis();
                        try {
                            int stickId = Integer.parseInt(currentSticker.id);
                            ((CameraPreivewFragment)fragment).reportStickerEvent((byte) 23, (byte) 1, (int) (endMillis - startMillis), stickId);
                        } catch (NumberFormatException e) {
                            DebugLog.error("Cannot parse face sticker info ID!");
                        }
                    }

                    // Finds info's item position in its page; it stays 0 when the sticker is not
                    // there.
                    int index = 0;
                    if(stickerAdapters[pos].getDataSize() != 0 && info != null)
                        for(int i = 0; i< stickerAdapters[pos].getDataSize(); i++)
                            if(stickerAdapters[pos].getItem(i).id.equalsIgnoreCase(info.id)){
                                index = i;
                                break;
                            }

                    // While taps are queued, it starts the next download and only refreshes this
                    // cell; the download that finishes with an empty queue is the one applied. For
                    // example, tap A and then B: A finishes, B starts and A's cell refreshes; B
                    // finishes and is chosen.
                    if(pendingStickers.size() != 0){
                        downloadSticker(pendingStickers.poll(), pendingPositions.poll());
                        // Turns an adapter position into a child index, for example item 12 with
                        // the first visible at 10 gives child 2; getChildAt returns null when the
                        // cell is off screen.
                        int viewIndex = index - gridLayoutManagers[pos].findFirstVisibleItemPosition();
                        if(!(recyclerViews[pos] == null || recyclerViews[pos].getChildAt(viewIndex) == null)) {
                            stickerAdapters[pos].notifyItemChanged(index);
                        }
                    }else {
                        final int ps = index;
                        // In preset mode, a finished download is applied only when a
                        // PendingSelection exists.
                        if (!shouldSelectPreset()){
                            chooseFaceSticker2(ps, pos);
                        }else {
                            DebugLog.log("getOK " + String.valueOf(pendingSelection));
                            if (null != pendingSelection)
                                chooseFaceSticker2(ps, pos);
                        }
                    }

                    // Clears the item's checked mark, set by toggleChecked on tap, once its
                    // download has completed.
                    stickerAdapters[pos].clearChecked(index);

                }
            }

            @Override
            public void onStart() {
                downloading = true;
            }

            @Override
            public void onProgress(int progress) {
                if (viewPager == null || viewPager.getCurrentItem() != pos) {
                    return;
                }
                int index = 0;
                if(stickerAdapters[pos].getDataSize() != 0 && info != null)
                    for(int i = 0; i< stickerAdapters[pos].getDataSize(); i++)
                        if(stickerAdapters[pos].getItem(i).id.equalsIgnoreCase(info.id)){
                            index = i;
                            break;
                        }

                // The same position-to-child mapping as on success; off-screen cells are skipped.
                int position = index - gridLayoutManagers[pos].findFirstVisibleItemPosition();
                if(!(recyclerViews[pos] == null || recyclerViews[pos].getChildAt(position) == null)){
                    if(recyclerViews[pos].getChildAt(position).findViewById(R.id.download_progressbar)!=null)
                    {
                        setItemViewState(recyclerViews[pos].getChildAt(position));
                        ((ProgressBar) recyclerViews[pos].getChildAt(position).findViewById(R.id.download_progressbar)).setProgress(progress);
                    }
                }
                stickerAdapters[pos].downloadProgress = progress;
            }

            @Override
            public void onFailureTimed(long startMillis) {
                if (fragment != null && fragment instanceof CameraPreivewFragment) {
                    long endMillis = System.currentTimeMillis();
                    ((CameraPreivewFragment)fragment).reportStickerEvent((byte) 23, (byte) 2, (int) (endMillis - startMillis), getDownloadFailWow());
                }
                downloading = false;
                reset();
            }
        });
    }

    /**
     * Returns currentSticker's numeric id, or 0 when there is no sticker or its id is not a
     * number.
     */
    final int getDownloadFailWow(){
        int stickId = 0;
        if(currentSticker!=null){
            try {
                stickId = Integer.valueOf(currentSticker.id);
            } catch (NumberFormatException e) {
            }
        }
        return stickId;
    }

    private Subscription subscription;
    /**
     * Created only by refreshGroupListUI in preset mode; a non-null value lets a finished download
     * be applied in preset mode.
     */
    PendingSelection pendingSelection;

    /**
     * hasStickers records whether a previous load filled stickerInfoMap. The request runs
     * synchronously on an IO thread and its result is handled on the main thread; a null response,
     * null data or null group list, or any error, leads to the offline pages.
     */
    public final void loadStickers(){
        if(stickerInfoMap != null && stickerInfoMap.size()>0)
            hasStickers = true;
        else
            hasStickers = false;
        Observable.create(new Observable.OnSubscribe<CameraStickerResponse>(){

            @Override
            public void call(Subscriber<? super CameraStickerResponse> cameraStickerResponseRxSubscriber) {
                cameraStickerResponseRxSubscriber.onNext((CameraStickerResponse) new CameraStickerRequest(CameraStickerResponse.class).execute());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CameraStickerResponse>(){

                    @Override
                    public void call(CameraStickerResponse cameraStickerResponse) {


                        if (cameraStickerResponse != null && cameraStickerResponse.dataResponse != null && cameraStickerResponse.dataResponse.cameraStickerGroupList != null) {
                            List<CameraStickerGroup> CameraStickerGroup_list = cameraStickerResponse.dataResponse.cameraStickerGroupList;
                            List<CameraStickerModel> CameraStickerGroup_new = cameraStickerResponse.dataResponse.cameraStickerModelList;
                            refreshGroupListUI(CameraStickerGroup_list, CameraStickerGroup_new);
                        } else {
                            refreshGroupListOffline();
                        }

                        // Runs after either rebuild when the preset group or the last chosen group
                        // is 14, the clip group; it reports event 33 when there are no clip
                        // stickers and updates the small camera icon.
                        if("14".equalsIgnoreCase(presetGroupId) || CameraState.selectedFilter == Integer.valueOf("14")){
                            if(FreeCropStickerManager.getInstance().getClipStickers() == null){
                                ((CameraPreivewFragment)fragment).reportClipEvent((byte)33, Integer.valueOf("14"));
                            }
                            setSmallCameraIcon(Integer.valueOf("14"));
                        }
                    }
                }, new Action1<Throwable>(){

                    @Override
                    public void call(Throwable throwable) {
                        refreshGroupListOffline();

                    }
                });
    }

    Context context;
    FaceStickerAdapter[] stickerAdapters;
    /**
     * Set when the server's group list contains group 14.
     */
    boolean hasClipGroup = false;
    /**
     * The sticker being applied or downloaded; it is set by taps, selectStickerTab, findSticker
     * and the preset path, and read by chooseFaceSticker2 and the download reports.
     */
    FaceStickerInfo currentSticker;
    boolean hasStickers;
    /**
     * Index of the page last synced by setPositionByScrollPos.
     */
    int position;


    /**
     * Builds an id-to-info map from the sticker models, prunes the groups, builds one grid page
     * per remaining group, restores or presets the selection and finally tells the fragment the
     * list is loaded.
     */
    void refreshGroupListUI(List<CameraStickerGroup> groupList, List<CameraStickerModel> cameraStickerModelList){
        DebugLog.log("refreshGroupListUI");
        stickerInfoMap = new HashMap<>();
        for (CameraStickerModel cameraStickerModel : cameraStickerModelList){
            FaceStickerInfo i = new FaceStickerInfo();
            i.id = cameraStickerModel.identifier;
            i.author = cameraStickerModel.author;
            i.packageName = cameraStickerModel.identifier;
            // A pinned value of "1" gives type 2; every other value gives type 1.
            if ("1".equals(cameraStickerModel.pinned)) {
                i.type = 2;
            } else {
                i.type = 1;
            }
            i.archivesUrl = cameraStickerModel.path;
            // A missing or non-numeric zip size is stored as 0.
            try {
                i.archivesSize = Integer.parseInt(cameraStickerModel.zip_size);
            } catch (NumberFormatException e) {
                i.archivesSize = 0;
            }
            i.logoUrl = cameraStickerModel.getLogoUrl();
            i.big225IconUrl = cameraStickerModel.getBigLogoUrl();
            i.limitEndTime = cameraStickerModel.endTime;
            i.timeLimitBgColor = cameraStickerModel.time_limit_background_color;
            // Only an unlockType of "0" sets lockState to 2; any other value leaves the
            // constructor default.
            if ("0".equals(cameraStickerModel.unlockType)) {
                i.lockState = 2;
            }
            i.archivesPath = FaceStickerFiles.getStickerDir(i.packageName);
            // Archive state: 3 for bundled local stickers, 2 when the files on disk are ready, 1
            // when a download is needed; the click handler reads these values.
            if (DefaultFaceStickerHelper.isLocalSticker(i.id)) {
                i.archieveState = 3;
            } else if (FaceStickerFiles.isReady(i, false)) {
                i.archieveState = 2;
            } else {
                i.archieveState = 1;
            }
            i.hasVoice = cameraStickerModel.hasVoice;
            i.timeLimit = cameraStickerModel.timeLimit;
            // is3D and isDigFace are boxed, so null counts as false, and only 1 counts as true.
            i.has3DSticker = cameraStickerModel.is3D != null && cameraStickerModel.is3D == 1;
            i.hasDigFace = cameraStickerModel.isDigFace != null && cameraStickerModel.isDigFace == 1;
            i.displayNameMap = cameraStickerModel.name;
            stickerInfoMap.put(i.id, i);
        }

        // Group 14 is always kept; every other group with no list, or with only local stickers, is
        // removed. For example, a group whose members are all local becomes empty and is dropped.
        if (groupList != null) {
            List<CameraStickerGroup> removeList = new ArrayList<>();
            //clear local stickers
            for (CameraStickerGroup cameraStickerGroup : groupList) {
                if("14".equals(cameraStickerGroup.id)){
                    hasClipGroup = true;
                    continue;
                }
                if (cameraStickerGroup.StickerList == null) {
                    removeList.add(cameraStickerGroup);
                    continue;
                }
                List<CameraStickerMember> removeList2 = new ArrayList<>();
                for (CameraStickerMember cameraStickerMember : cameraStickerGroup.StickerList) {
                    if (cameraStickerMember != null && DefaultFaceStickerHelper.isLocalSticker(String.valueOf(cameraStickerMember.identifier))) {
                        removeList2.add(cameraStickerMember);
                    }
                }
                // Local stickers are removed from server groups because group 1 appends the full
                // local set itself.
                cameraStickerGroup.StickerList.removeAll(removeList2);
                removeList2.clear();

                if (cameraStickerGroup.StickerList.size() <= 0) {
                    removeList.add(cameraStickerGroup);
                }
            }
            groupList.removeAll(removeList);
            removeList.clear();
            List<View> viewPageList = new ArrayList<>();
            // The arrays are sized after pruning, so a page index matches the position of its
            // group in groupList and in the strip.
            recyclerViews = new RecyclerView[groupList.size()];
            stickerAdapters = new FaceStickerAdapter[groupList.size()];
            gridLayoutManagers = new GridLayoutManager[groupList.size()];
            int indexOfViewPage = 0;
            for (CameraStickerGroup cameraStickerGroup : groupList) {
                FaceStickerList array = new FaceStickerList();
                // The add-clip item with id "500" goes first, but only when clip stickers exist;
                // otherwise the clip page stays empty and clipGroupEmpty hides the small camera
                // icon for it.
                if("14".equals(cameraStickerGroup.id)){
                    LinkedList<FaceStickerInfo> infoList = FreeCropStickerManager.getInstance().getClipStickers();
                    FaceStickerInfo addClipBtnFaceSticker = new FaceStickerInfo("500", "clip", R.drawable.img_wowfilter_clip_added);
                    if(infoList != null && infoList.size() > 0){
                        array.addAll(infoList);
                        array.add(0, addClipBtnFaceSticker);
                    }else{
                        clipGroupEmpty = true;
                    }
                }else if(cameraStickerGroup.StickerList == null){
                    continue;
                }

                // Members are looked up by identifier in stickerInfoMap; members without a model
                // are skipped, and so are 3D stickers on devices on the blacklist.
                if (cameraStickerGroup.StickerList != null) {
                    for (CameraStickerMember cameraStickerMember : cameraStickerGroup.StickerList) {
                        FaceStickerInfo faceStickerInfo = stickerInfoMap.get(Integer.toString(cameraStickerMember.identifier));
                        if (faceStickerInfo != null) {
                            if (DefaultFaceStickerHelper.isDeviceMatchBlackList() && faceStickerInfo.has3DSticker) {
                                continue;
                            }
                            array.add(faceStickerInfo);
                        }
                    }
                }

                // Group 1 gets the local default stickers after its server stickers.
                if("1".equals(cameraStickerGroup.id)){
                    array.addAll(getLocalDefaultStickers());
                }

                recyclerViews[indexOfViewPage] = new RecyclerView(getContext());
                // Five columns; a footer item spans the full row, so a footer at position 17 gets
                // span 5.
                final GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
                // Captures the page index so the lookup reads the adapter for this page, not the
                // loop counter.
                final int index = indexOfViewPage;
                stickerAdapters[indexOfViewPage] = new FaceStickerAdapter<>(context, array);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int spanSize = 1;
                        if (stickerAdapters[index] != null && stickerAdapters[index].isFooter(position)) {
                            spanSize = manager.getSpanCount();
                        }
                        return spanSize;
                    }
                });
                gridLayoutManagers[indexOfViewPage] = manager;
                recyclerViews[indexOfViewPage].setLayoutManager(manager);
                // Must come after the adapter is created, since setupListener returns early for a
                // null adapter.
                setupListener(indexOfViewPage);
                viewPageList.add(new FaceViewPage(context, recyclerViews[indexOfViewPage], stickerAdapters[indexOfViewPage], pageListener));
                indexOfViewPage ++;
            }

            groupAdapter =  new GroupListAdapter(this, groupList,context);
            this.groupList.setAdapter(groupAdapter);

            pageAdapter = new FaceViewPagerAdapter(this, viewPageList, pageListener);
            if (viewPager != null) {
                viewPager.setAdapter(pageAdapter);
                viewPager.addOnPageChangeListener(pageAdapter);

                // For entry sources outside the listed set, or once a sticker was chosen before: a
                // previous sticker with no stored group is found and applied; with a stored group,
                // that group's page opens; otherwise the page for group 1 opens. Listed sources
                // with no previous sticker always open group 1.
                if ((enterFrom != 6 && enterFrom != 1 && enterFrom != 0 && enterFrom != 11 && enterFrom != 102 && enterFrom != 7)
                        || CameraState.faceIndexOffset != 0) {
                    if (CameraState.faceIndexOffset > 0) {
                        if(CameraState.selectedFilter < 0)
                            chooseFaceSticker2(0, selectStickerTab(String.valueOf(CameraState.faceIndexOffset)));
                        else
                            viewPager.setCurrentItem(getPositionForGroupId(CameraState.selectedFilter));
                    } else if (CameraState.faceIndexOffset == 0 && CameraState.selectedFilter > 0) {
                        viewPager.setCurrentItem(getPositionForGroupId(CameraState.selectedFilter));
                    } else {
                        viewPager.setCurrentItem(getPositionForGroupId(1));
                    }
                } else {
                    viewPager.setCurrentItem(getPositionForGroupId(1));
                    pageAdapter.notifyDataSetChanged();
                }
            }

            // Preset selection happens after the default page is chosen, so it overrides that
            // choice.
            if(shouldSelectPreset()){
                if(!TextUtils.isEmpty(presetStickerId)) {
                    // With no preset group, the preset group is the tab whose page holds the sticker.
                    if (TextUtils.isEmpty(presetGroupId)) {
                        int tab = selectStickerTab(presetStickerId);
                        if (currentSticker != null && currentSticker.id.equalsIgnoreCase(presetStickerId))
                            presetGroupId = String.valueOf(getGroupIdAt(tab));
                    }
                    // A preset sticker becomes the pending selection; its sticker field decides
                    // below whether it is applied directly or downloaded.
                    pendingSelection = new PendingSelection(this, presetStickerId);
                } else if (enterFrom == 2 && stickerAdapters[0]!= null && stickerAdapters[0].getDataSize() > 1){
                    pendingSelection = new PendingSelection(this);
                    pendingSelection.setIndex(1);
                    if (!"14".equalsIgnoreCase(presetGroupId) && (stickerAdapters[0].getItem(0) instanceof FaceStickerInfo)) {
                        pendingSelection.setSticker((FaceStickerInfo) stickerAdapters[0].getItem(0));
                    }
                }
                viewPager.setCurrentItem(getPositionByTabId());
                // Ready files are marked as local (3) or downloaded (2) and applied unless
                // currentFaceStickerInfo is set; other stickers are downloaded into the preset
                // page, and the success callback applies them because pendingSelection is set.
                if(pendingSelection != null && pendingSelection.sticker != null){
                    currentSticker = pendingSelection.sticker;
                    if(FaceStickerFiles.isReady(pendingSelection.sticker, true)){
                        if(DefaultFaceStickerHelper.isLocalSticker(pendingSelection.sticker.id))
                            currentSticker.archieveState = 3;
                        else
                            currentSticker.archieveState = 2;
                        FaceStickerManager.getInstance().addDownloaded(currentSticker);
                        if(currentFaceStickerInfo == null)
                            chooseFaceSticker2(pendingSelection.index, getPositionByTabId());
                    }else {
                        // Offline, it shows the no-network dialog, falls back to group 1 and
                        // returns early, so neither updateStickerMaxId nor onStickerListLoaded
                        // runs.
                        if(!NetworkUtils.isNetworkAvailable()){
                            NetworkUtils.showNoNetworkDialog(context);
                            viewPager.setCurrentItem(getPositionForGroupId(1));
                            return;
                        }
                        downloadSticker(pendingSelection.sticker, getPositionByTabId());
                    }

                }else if(!TextUtils.isEmpty(presetGroupId)){
                    // With only a preset group, that group's page opens, or page 0 if the group is
                    // missing.
                    int tabId = Integer.valueOf(presetGroupId);
                    viewPager.setCurrentItem(getPositionForGroupId(tabId));
                }

                updateStickerMaxId(groupList);
            }

            if (fragment != null && fragment instanceof CameraPreivewFragment)
                ((CameraPreivewFragment) fragment).onStickerListLoaded();
        } else {
            refreshGroupListOffline();
            
        }

    }

    /**
     * Only raises the stored maximum sticker id for the preset group and never lowers it. For
     * example, stored 120 and group maximum 135 gives 135, while a group maximum of 110 leaves
     * 120.
     */
    private void updateStickerMaxId(List<CameraStickerGroup> groups) {
        if (groups == null || groups.size() <= 0 || TextUtils.isEmpty(presetGroupId)) {
            return;
        }
        CameraStickerGroup group = null;
        for (CameraStickerGroup item : groups) {
            if (presetGroupId.equals(item.id)) {
                group = item;
                break;
            }
        }
        if (group != null) {
            // The group was matched by string equality to a server id, so the preset group id is
            // used as a number here.
            int groupId = Integer.valueOf(presetGroupId);
            int stickerMaxId = group.getStickerMaxId();
            if (stickerMaxId > AppConfig.getInstance().getWowTabClickMaxId(groupId)) {
                AppConfig.getInstance().setWowTabClickMaxId(groupId, stickerMaxId);
            }
        }
    }

	/**
	 * The clip group shows the icon only when it has stickers; every other group always shows it.
	 */
	final void setSmallCameraIcon(int groupId){
        if(fragment == null || !(fragment instanceof CameraPreivewFragment)){
            return;
        }
        if(Integer.valueOf("14") == groupId){
            ((CameraPreivewFragment)fragment).setSmallCameraIconVisibility(clipGroupEmpty?View.GONE:View.VISIBLE);
        }else{
            ((CameraPreivewFragment)fragment).setSmallCameraIconVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds two fixed pages: page 0 is clip group 14 and page 1 is default group 1 with the local
     * stickers, then opens the preset group's page or page 0 and applies or switches as in the
     * comment below.
     */
    final void refreshGroupListOffline(){
        DebugLog.log("refreshGroupListUINoNetwork");
        List<View> viewList = new ArrayList<>();
        int tabCount = tabIds.length;
        recyclerViews = new RecyclerView[tabCount];
        stickerAdapters = new FaceStickerAdapter[tabCount];
        gridLayoutManagers = new GridLayoutManager[tabCount];
        FaceStickerList localStickerInfoList = new FaceStickerList();
        List<CameraStickerGroup> groupInfoList = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            recyclerViews[i] = new RecyclerView(getContext());
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            final int index = i;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = 1;
                    if (stickerAdapters[index] != null && stickerAdapters[index].isFooter(position)) {
                        spanSize = manager.getSpanCount();
                    }
                    return spanSize;
                }
            });
            gridLayoutManagers[i] = manager;
            recyclerViews[i].setLayoutManager(manager);
            if (i == 0) {
                FaceStickerList clipStickerInfoList = new FaceStickerList();
                CameraStickerGroup clipGroup = new CameraStickerGroup();
                clipGroup.id = "14";
                LinkedList<FaceStickerInfo> infoList = FreeCropStickerManager.getInstance().getClipStickers();
                FaceStickerInfo addClipBtnFaceSticker = new FaceStickerInfo("500", "clip", R.drawable.img_wowfilter_clip_added);
                // Unlike the online path, the add-clip item is added here whenever the clip list
                // is non-null, even when it is empty.
                if(infoList != null){
                    clipStickerInfoList.addAll(infoList);
                    clipStickerInfoList.add(0, addClipBtnFaceSticker);
                }else{
                    clipGroupEmpty = true;
                }
                stickerAdapters[i] = new FaceStickerAdapter<>(context, clipStickerInfoList);
                viewList.add(new FaceViewPage(context, recyclerViews[0], stickerAdapters[0], pageListener));
                groupInfoList.add(clipGroup);
            } else if (i == 1) {
                CameraStickerGroup defaultGroup = new CameraStickerGroup();
                defaultGroup.id = "1";
                localStickerInfoList.addAll(getLocalDefaultStickers());
                stickerAdapters[i] = new FaceStickerAdapter<>(context, localStickerInfoList);
                viewList.add(new FaceViewPage(context, recyclerViews[1], stickerAdapters[1], pageListener));
                List<CameraStickerMember> list = new ArrayList<>();
                // Group 1 gets nine members with identifiers 2 through 10, so its strip entry has
                // a non-empty list.
                for (int j = 2; j <= 10; j++) {
                    CameraStickerMember member = new CameraStickerMember();
                    member.identifier = j;
                    list.add(member);
                }
                defaultGroup.StickerList = list;
                groupInfoList.add(defaultGroup);
            }
            setupListener(i);
        }

        groupAdapter = new GroupListAdapter(this, groupInfoList, context);
        groupList.setAdapter(groupAdapter);
        pageAdapter = new FaceViewPagerAdapter(this , viewList, pageListener);
        if (viewPager!= null){
            viewPager.setAdapter(pageAdapter);
        }
        viewPager.addOnPageChangeListener(pageAdapter);
        // Looks for the preset sticker only on the preset group's page; it is null when the
        // sticker is not there.
        currentSticker = findSticker(presetStickerId);
        if (fragment != null && fragment instanceof CameraPreivewFragment)
            ((CameraPreivewFragment) fragment).onStickerListLoaded();
        viewPager.setCurrentItem(getPositionByTabId());

        // Targets the preset group's page when the preset sticker was found there. Otherwise only
        // page 1 is switched to.
        chooseFaceSticker2(indexOfSticker(presetStickerId), currentSticker != null ? getPositionByTabId() : 1);
    }


    /**
     * Set to true when a clip page is built with no stickers and never set back to false;
     * setSmallCameraIcon reads it for group 14.
     */
    boolean clipGroupEmpty = false;
    /**
     * Needs to be called before loadStickers so the loaded list can reach the fragment.
     */
    public void setFragment(Fragment f){
        this.fragment = f;
    }

    /**
     * Must be set before a load result arrives, because refreshGroupListUI and shouldSelectPreset
     * read it.
     */
    public void setEnterFrom(byte from){
        this.enterFrom = from;
    }

    public void setCurrentFaceStickerInfo(FaceStickerInfo info){
        currentFaceStickerInfo = info;
    }

    public void setListener(FaceSelectListener listener){
        this.listener = listener;
    }
	
	
    
    /**
     * Installs the click handler for one page; taps do nothing until a listener is set. Every tap
     * first dismisses the tip popup.
     */
    final void setupListener(final int indexOfViewPage){

        if(stickerAdapters[indexOfViewPage] != null)
            stickerAdapters[indexOfViewPage].setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    if (listener != null) {
                        setPopupShown(false);
                        FaceStickerInfo ID = (FaceStickerInfo) stickerAdapters[indexOfViewPage].getItem(position);
                        // The "500" item adds a clip: it reports 31 when there are no clip
                        // stickers and 32 otherwise, refuses at 50 or more with a toast, and
                        // otherwise adds currentSticker and finishes the activity.
                        if("500".equals(ID.id)){
                            if(fragment != null){

                                LinkedList<FaceStickerInfo> infoList = FreeCropStickerManager.getInstance().getClipStickers();
                                if (infoList == null || infoList.isEmpty()) {
                                    ((CameraPreivewFragment)fragment).reportClipEvent((byte)31, Integer.valueOf("14"));
                                } else {
                                    ((CameraPreivewFragment)fragment).reportClipEvent((byte)32, Integer.valueOf("14"));
                                }
                                if(getContext() != null) {
                                    if (infoList != null && infoList.size() >= 50) {
                                        Toast.makeText(getContext(), context.getResources().getText(R.string.cannot_add_more_than_50), Toast.LENGTH_LONG).show();
                                    } else{
                                        ImageLibrary.getInstance().addClipSticker(getContext(), currentSticker);
                                        if(fragment.getActivity() != null)
                                            fragment.getActivity().finish();
                                    }
                                }
                            }
                            return;
                        }else if("1".equals(ID.id)){
                            Intent intent = new Intent(getContext(), ImageLibrary.getInstance().getStoreActivityClass());
                            intent.putExtra("tab", 1);
                            intent.putExtra("result", true);
                            if (getContext() instanceof Activity){
                                ((Activity)getContext()).startActivityForResult(intent, 4951);
                            } else {
                                getContext().startActivity(intent);
                            }
                            return;
                        }
                        // The id stays 0 when it is not a number; it is used only in the reports
                        // below.
                        int id = 0;
                        try {
                            id = Integer.parseInt(ID.id);
                        } catch (NumberFormatException e) {
                        }
                        // currentSticker and selectedView are set before any download, so the
                        // success callback and the tip use this tap.
                        currentSticker = ID;
                        selectedView = view;
                        LinkedList<FaceStickerInfo> faceStickerInfoList = FaceStickerManager.getInstance().getDownloadedList();
                        // Free-crop stickers skip the readiness check and are applied at once,
                        // reported with id 999.
                        if(ID.hasFreeCrop){
                            chooseFaceSticker2(position, indexOfViewPage);
                            ((CameraPreivewFragment) fragment).reportStickerEvent((byte) 22, (byte) 3, 0, 999);
                        }else if (!FaceStickerFiles.isReady(ID, !ID.hasDigFace)){
                            if (fragment != null && fragment instanceof CameraPreivewFragment) {
                                ((CameraPreivewFragment) fragment).reportStickerEvent((byte) 22, (byte) 4, 0, id);
                            }
                            if(!NetworkUtils.isNetworkAvailable()){
                                NetworkUtils.showNoNetworkDialog(context);
                                return;
                            }
                            // The download starts only when nothing is running and nothing is
                            // queued; otherwise the sticker is queued, unless contains already
                            // finds it in the queue.
                            if (!downloading && pendingStickers.size()==0)
                                downloadSticker(ID, indexOfViewPage);
                            else {
                                if(!pendingStickers.contains(ID)){
                                    pendingStickers.offer(ID);
                                    pendingPositions.offer(new Integer(indexOfViewPage));
                                }
                            }
                            stickerAdapters[indexOfViewPage].toggleChecked(position);

                            setItemViewState(view);
                        }else {
                            // Page 0 taps on ready stickers are not reported.
                            if (fragment != null && fragment instanceof CameraPreivewFragment && indexOfViewPage != 0) {
                                ((CameraPreivewFragment) fragment).reportStickerEvent((byte) 22, (byte) 3, 0, id);
                            }
                            // Files that are ready but not recorded as downloaded are marked 2 and
                            // added to the list; bundled local stickers in state 3 are left alone.
                            // For example, state 1 with ready files becomes 2.
                            if(ID.archieveState == 1 || (faceStickerInfoList==null && ID.archieveState != 3)
                                    || (faceStickerInfoList!=null && !faceStickerInfoList.contains(ID) && ID.archieveState != 3)) {
                                ID.archieveState = 2;
                                FaceStickerManager.getInstance().addDownloaded(ID);
                            }
                            chooseFaceSticker2(position, indexOfViewPage);
                        }
                    }
                }
            });
    }

    public final void markShown() {
        markedShown = true;
    }

    /**
     * Loads the list once: "101;205" gives [101, 205], and an empty preference gives an empty
     * list.
     */
    private void getCurrentShownList() {
        if (shownToastIds == null) {
            AppConfig.getInstance();
            String temp = AppConfig.getString("fools_day_sticker_toast_shown", "");
            if (!TextUtils.isEmpty(temp)) {
                String[] infoStrArray = temp.split(";");
                for (String infoStr : infoStrArray) {
                    if (shownToastIds == null) {
                        shownToastIds = new ArrayList<>();
                    }
                    shownToastIds.add(infoStr);
                }
            } else {
                shownToastIds = new ArrayList<>();
            }
        }
    }

    /**
     * Appends the id and rewrites the whole preference joined with ";", for example [101] plus 205
     * saves "101;205".
     */
    private void setCurrentShownList(String toastId) {
        if (shownToastIds == null) {
            shownToastIds = new ArrayList<>();
        }
        shownToastIds.add(toastId);
        String temp = "";
        for (String infoStr : shownToastIds) {
            if (TextUtils.isEmpty(temp)) {
                temp += infoStr;
            } else {
                temp += ";" + infoStr;
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            AppConfig.getInstance();
            AppConfig.putString("fools_day_sticker_toast_shown", temp);
        }
    }

    /**
     * True for entry source 2 or for any non-empty preset sticker id, whether or not a preset
     * group is given.
     */
    final boolean shouldSelectPreset() {
        if(enterFrom == 2 || !TextUtils.isEmpty(presetStickerId)) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * The clip group hides the big-eyes seek bar and every other group shows it; it then stores
     * the page, scrolls the strip to it and rebinds the strip.
     */
    final void setPositionByScrollPos(int x) {
        int groupId = getGroupIdAt(x);
        if(Integer.valueOf("14") == groupId){
            setBigEyesSeekBarShowHide(false);
        }else{
            setBigEyesSeekBarShowHide(true);
        }
        setSmallCameraIcon(groupId);
        this.position = x;
        groupList.smoothScrollToPosition(position);
        if (groupAdapter != null)
            groupAdapter.notifyDataSetChanged();
    }

    final void setBigEyesSeekBarShowHide(boolean show){
        if(fragment != null && fragment instanceof CameraPreivewFragment){
            ((CameraPreivewFragment)fragment).setBigEyesSeekBarVisible(show);
        }
    }



    /**
     * Each row of the table is package name, author and drawable resource id; a new list is built
     * on every call, so callers can add to it.
     */
    static ArrayList<FaceStickerInfo> getLocalDefaultStickers() {
        Object defaults[][] = DefaultFaceStickerHelper.LOCAL_DEFAULT_STICKERS;
        ArrayList<FaceStickerInfo> list = new ArrayList<FaceStickerInfo>(defaults.length);
        for (int i = 0; i < defaults.length; i++) {
            final String packageName = (String) defaults[i][0];
            final String author = (String) defaults[i][1];
            final int resId = (Integer) defaults[i][2];
            FaceStickerInfo sticker = new FaceStickerInfo(packageName,
                    author, resId);
            list.add(sticker);
        }
        return list;
    }


    /**
     * Rebuilt on every server response; loadStickers also reads it to set hasStickers.
     */
    Map<String, FaceStickerInfo> stickerInfoMap;

	/**
	 * Does nothing until a tip popup has been created.
	 */
	public final void setPopupShown(boolean shown){
        if (popup != null){
            if(shown){
                popup.show();
            }else {
                popup.dismiss(true);
            }
        }
    }

}
