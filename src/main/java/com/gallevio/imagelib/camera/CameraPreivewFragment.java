package com.gallevio.imagelib.camera;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.baselib.gridlite.CameraEvent;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.sns.data.response.CameraStickerGroup;
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.cloudlib.sns.api.request.CameraStickerApi;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.facecontrol.FaceEffectButton;
import com.gallevio.imagelib.filter.FilterAdapter;
import com.gallevio.imagelib.filter.FilterCallback;
import com.gallevio.imagelib.filter.FilterPanelView;
import com.gallevio.imagelib.filter.FilterSelectListener;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.music.MusicInfoList;
import com.gallevio.imagelib.resources.music.MusicManager;
import com.gallevio.imagelib.util.LimitedTimeFormatter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.face.StickerConfig;
import jp.co.cyberagent.android.gpuimage.gles.encoder2.TextureMovieEncoder;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The live-camera screen: the preview with its filter and face sticker, tap to focus, pinch to
 * zoom, swipe to change the filter, the shutter with its self-timer, the sticker, music and
 * filter panels, the lens switch, and the volume-key and permission dialogs; in video mode the shutter records, with the
 * ring and the m:ss time running up to the PremiumDelay limit. Its listeners, such as
 * PreviewTouchListener, are classes of their own; it registers each. The picture taken goes to the
 * activity that hosts it, which implements CameraListener.
 */
public class CameraPreivewFragment extends Fragment
        implements StickerCallback, FilterCallback, ProgressListener {

    /** Entry arguments (all optional): the host hands its launch extras on as the arguments. */
    public static final String ARG_ENTER_FROM = "enter_from";
    /** 12: an entry that keeps the filter and the panels as they are. */
    public static final String ARG_ENTRY_MODE = "entry_mode";
    public static final String ARG_FACE_ID = "face_id";
    public static final String ARG_FACE_GROUP = "face_group";
    /** The filter to start with: its group (1-based) and its place in the group. */
    public static final String ARG_FILTER_GROUP = "filter_group";
    public static final String ARG_FILTER_INDEX = "filter_index";
    /** A downloaded filter pack (its package name) to start with, in place of the group. */
    public static final String ARG_FILTER_PACK = "filter_pack";
    public static final String ARG_CAMERA_ID = "camera_id";

    static final int PANEL_NONE = 0;
    static final int PANEL_FACE = 1;
    static final int PANEL_FILTER = 2;
    static final String PROMOTION_SHOW_COUNT = "volume_key_shutter_promotion_show_count";
    /** The volume-key promotion shows on the first two openings, and never once it was used. */
    private static final int PROMOTION_SHOWS = 2;
    private static final long PROMOTION_MILLIS = 3000L;
    private static final long TIP_MILLIS = 2000L;

    /** The host's side: the picture taken, a camera error, and the end of the screen. */
    public interface CameraListener {
        void onPictureTaken(Bitmap bitmap);

        void onError(Throwable error, String message);

        void onFinish(boolean success);
    }

    /**
     * The screen's camera-event fields (CameraEvent.toBundle); a report adds only its act.
     */
    Bundle eventExtra;
    /** The panel that holds the bottom pickers. */
    ViewGroup faceListContainer;
    /** The small shutter shown beside the sticker picker. */
    CameraCircleProgressBarView faceShutterButton;
    /** The face-shaping (big eyes) slider. */
    View faceShapingSeekBar;
    TextView stickerTipView;

    CameraListener cameraListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    CameraPreviewController cameraController;
    CameraEffectController cameraRenderer;
    CaptureHelper captureHelper;
    FilterSwitcher filterSwitcher;
    SelfTimer selfTimer;
    FaceEffectButton faceEffectButton;

    View previewView;
    int previewWidth;
    int previewHeight;
    View focusView;
    View zoomLayout;
    SeekBar zoomSeekBar;
    View dismissView;
    View popupView;
    View bottomControls;
    View faceButton;
    /** The strip under the sticker picker that holds the small shutter. */
    View bottomBar;
    View extraButton;
    View digFaceButton;
    View faceHintView;
    View faceGuideView;
    TextView tipView;
    View badgeView;
    TextView timerButton;
    CameraCircleProgressBarView shutterButton;
    TextView countdownText;
    TextView recordTimeText;
    /** Checked: video mode. */
    CompoundButton videoModeToggle;
    /** The ring's clock and the encoder of the recording under way, if any. */
    ProgressTimer progressTimer;
    TextureMovieEncoder movieEncoder;
    FilterPanelView filterPanel;
    View filterPanelContainer;
    SeekBarView filterSeekBar;
    CompoundButton filterToggle;
    TextView filterNameText;
    Dialog promotionDialog;
    AlertDialog permissionDialog;
    AlertDialog errorDialog;

    Animation fadeInAnimation;
    Animation filterNameInAnimation;
    Animation filterNameOutAnimation;
    Animation countdownAnimation;
    Runnable hideFocusRunnable;
    Runnable hideZoomRunnable;
    Runnable hideControlsRunnable;
    final Runnable hideFilterNameRunnable = new HideFilterNameRunnable(this);
    final Runnable dismissPromotionRunnable = new DismissPromotionRunnable(this);
    final Runnable hideTipRunnable = new HideTipRunnable(this);
    FilterSelectListener filterListener;

    boolean touchDisabled;
    boolean swipeDisabled;
    boolean recordMode;
    boolean autoFocusing;
    boolean touchFocusRequested;
    long lastFocusTime;
    /** The entry's mode; PreviewTouchListener reads it as entryMode and CountdownCallback as cameraMode. */
    int entryMode;
    int cameraMode;
    byte enterFrom;

    String currentFilterName;
    final Map<String, Integer> filterIntensities = new HashMap<>();
    /** True: the filter chosen stays with this screen (and its strengths in the preferences). */
    boolean keepFilterState;
    IFilterInfo selectedFilter;
    FilterGroupInfo selectedFilterGroup;

    FaceListView faceListView;
    MusicListView musicListView;
    boolean faceListOption;
    String initialFaceId;
    String initialFaceGroup;
    FaceStickerInfo currentFaceSticker;
    boolean faceStickerState;
    boolean lastFaceStickerState;

    boolean isFaceListShown;
    boolean isTimerRunning;
    boolean isVideoMode;
    boolean isFrontCamera;
    boolean showBottomBar = true;
    boolean extraButtonEnabled;
    boolean faceGuideEnabled;
    boolean faceHintDisabled;
    boolean badgeVisible;
    boolean previewStarted;
    boolean promotionShowing;
    volatile boolean released;
    private Subscription badgeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CameraListener) {
            cameraListener = (CameraListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        enterFrom = args.getByte(ARG_ENTER_FROM);
        entryMode = args.getInt(ARG_ENTRY_MODE);
        cameraMode = entryMode;
        initialFaceId = args.getString(ARG_FACE_ID);
        initialFaceGroup = args.getString(ARG_FACE_GROUP);
        String filterPack = args.getString(ARG_FILTER_PACK);
        CameraState.applyCameraSettings(args.getInt(ARG_FILTER_GROUP, 1), args.getInt(ARG_FILTER_INDEX),
                false, filterPack != null, filterPack, args.getInt(ARG_CAMERA_ID, CameraState.CAMERA_FRONT));
        setFacing(CameraState.cameraFacing);
        // The served sticker list: once it is in, an open picker reloads from it.
        CameraStickerApi.fetchCameraStickers(new StickerListCallback(this));
        // The served music list, kept for the music picker, which shows what is kept.
        MusicManager.getInstance().loadMusicList(3, 0, 100, false, MusicInfoList.class, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gallevio_imagelib_camera_preview_layout, container, false);
        previewView = root.findViewById(R.id.gallevio_imagelib_camera_layout_surfaceView);
        focusView = root.findViewById(R.id.gallevio_imagelib_focus_circle);
        zoomLayout = root.findViewById(R.id.gallevio_imagelib_camera_layout_zoom);
        zoomSeekBar = root.findViewById(R.id.gallevio_imagelib_camera_zoom_bar);
        timerButton = root.findViewById(R.id.gallevio_imagelib_camera_option_button_self_timer);
        videoModeToggle = root.findViewById(R.id.gallevio_imagelib_camera_video_mode);
        recordTimeText = root.findViewById(R.id.gallevio_imagelib_camera_record_time);
        tipView = root.findViewById(R.id.gallevio_imagelib_text_tip);
        stickerTipView = root.findViewById(R.id.gallevio_imagelib_text_tip1);
        filterNameText = root.findViewById(R.id.textFilter);
        countdownText = root.findViewById(R.id.camera_shutter_timer_ticking);
        faceHintView = root.findViewById(R.id.gallevio_imagelib_faceHint_view);
        faceShapingSeekBar = root.findViewById(R.id.face_shaping_seekbar);
        filterSeekBar = root.findViewById(R.id.gallevio_imagelib_camera_alpha_bar);
        filterPanelContainer = root.findViewById(R.id.gallevio_imagelib_camera_layout_filter);
        faceListContainer = root.findViewById(R.id.facelist_layout);
        bottomBar = root.findViewById(R.id.gallevio_imagelib_snap_on_camera_group);
        faceShutterButton = root.findViewById(R.id.gallevio_imagelib_button_snap_on_camera);
        bottomControls = root.findViewById(R.id.gallevio_imagelib_camera_layout_bottom);
        filterToggle = root.findViewById(R.id.gallevio_imagelib_cb_left_panel);
        shutterButton = root.findViewById(R.id.camera_circle_progress_bar_view);
        faceButton = root.findViewById(R.id.gallevio_imagelib_camera_face_btn);
        badgeView = faceButton.findViewById(R.id.wow_red_dot);
        popupView = tipView;
        // A tap on the preview closes what is open over it through this view's click.
        dismissView = root;
        dismissView.setOnClickListener(v -> closePanels());
        // The panels take their own taps, so none falls through to the preview.
        faceListContainer.setOnClickListener(new NoOpClickListener(this));
        filterPanelContainer.setOnClickListener(new NoOpClickListener(this));

        fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setDuration(200L);
        filterNameInAnimation = new AlphaAnimation(0f, 1f);
        filterNameInAnimation.setDuration(300L);
        filterNameOutAnimation = new AlphaAnimation(1f, 0f);
        filterNameOutAnimation.setDuration(300L);
        countdownAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        countdownAnimation.setDuration(500L);
        hideFocusRunnable = () -> focusView.setVisibility(View.INVISIBLE);
        hideZoomRunnable = () -> zoomLayout.setVisibility(View.GONE);
        hideControlsRunnable = () -> stickerTipView.setVisibility(View.GONE);

        captureHelper = new CaptureHelper(this);
        filterListener = new PreviewFilterListener(this);
        filterSwitcher = new FilterSwitcher(getActivity(), filterListener);
        filterPanel = new FilterPanelView(getActivity(), this);
        filterPanel.setFilterSelectListener(filterListener);
        ((ViewGroup) filterPanelContainer).addView(filterPanel);
        filterSeekBar.setSeekBarInferface(this);
        filterToggle.setOnClickListener(v -> toggleFilterPanel());
        root.findViewById(R.id.button_music).setOnClickListener(v -> toggleMusicList());
        root.findViewById(R.id.gallevio_imagelib_camera_option_button_flip_lens).setOnClickListener(v -> flipLens());

        selfTimer = new SelfTimer(getActivity(), new CountdownCallback(this));
        timerButton.setText(timerText(selfTimer.getMode()));
        timerButton.setOnClickListener(v -> nextTimerMode());
        videoModeToggle.setOnClickListener(v -> setVideoMode(videoModeToggle.isChecked()));
        shutterButton.setText(R.string.iconfont_selfie_cam);
        shutterButton.setOnClickListener(v -> shutter());
        faceShutterButton.setText(R.string.iconfont_selfie_cam);
        faceShutterButton.setOnClickListener(v -> shutter());
        // A dig-face sticker parks its config (CameraState.stickerConfig) and clicks this.
        digFaceButton = new View(getActivity());
        digFaceButton.setOnClickListener(v -> cameraRenderer.applyStickerConfig(
                CameraState.stickerConfig.getStickerId(), CameraState.stickerConfig, this, false));

        // The face button is hidden once built; reset shows its icon (and brings the controls).
        faceEffectButton = new FaceEffectButton(getActivity(), faceButton, null, false);
        faceEffectButton.setListener(new FaceEffectButtonListener(this));
        faceEffectButton.resetState();
        badgeSubscription = Observable.fromCallable(CameraPreivewFragment::hasNewStickers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BadgeObserver(this));

        try {
            cameraController = new CameraPreviewController(getActivity());
        } catch (IllegalStateException e) {
            handler.post(new CameraErrorRunnable(this, e, e.getMessage()));
            showCameraError();
            return root;
        }
        cameraController.attachView((SurfaceView) previewView);
        cameraController.setHandler(handler);
        cameraController.setReadyListener(captureHelper);
        cameraRenderer = new CameraEffectController(getActivity());
        cameraRenderer.attachCamera(cameraController, 0);
        cameraRenderer.setFilterInfo(CameraState.selectedFilterInfo);
        ViewGroup.LayoutParams focusSize = focusView.getLayoutParams();
        previewView.setOnTouchListener(new PreviewTouchListener(this, focusSize.width, focusSize.height));
        previewView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            previewWidth = right - left;
            previewHeight = bottom - top;
        });
        // A face sticker handed in: its list opens at once, as on the face button, and selects it.
        if (initialFaceId != null) {
            faceEffectButton.notifyPrimary();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraController == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
            return;
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        cameraController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        selfTimer.stop();
        stopRecording();
        if (cameraController != null) {
            cameraController.pause();
        }
    }

    @Override
    public void onDestroyView() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        badgeSubscription.unsubscribe();
        if (promotionDialog != null && promotionDialog.isShowing()) {
            promotionDialog.dismiss();
        }
        if (faceListView != null) {
            faceListView.reset();
        }
        super.onDestroyView();
    }

    /** The camera to use (CameraState's front or back), and the camera event's field for it. */
    private void setFacing(int facing) {
        CameraState.cameraFacing = facing;
        isFrontCamera = facing == CameraState.CAMERA_FRONT;
        eventExtra = CameraEvent.toBundle((byte) 0, enterFrom, (byte) 0, (byte) (isFrontCamera ? 1 : 2),
                (byte) 0, (byte) 0, 0, 0, 500, (byte) 0, (byte) 0, (byte) 0);
    }

    /** The lens button: the preview restarts, and the renderer opens the camera of the other side. */
    private void flipLens() {
        if (cameraController == null || !canSwitchMode()) {
            return;
        }
        setFacing(CameraState.cameraFacing == CameraState.CAMERA_FRONT ? CameraState.CAMERA_BACK : CameraState.CAMERA_FRONT);
        cameraController.restart();
    }

    boolean isReleased() {
        return released;
    }

    /** The preview shows: the camera's facing and zoom range are known now. */
    void onPreviewStarted() {
        previewStarted = true;
        isFrontCamera = CameraManager.getInstance().isFrontCamera();
        zoomSeekBar.setMax(cameraController.getMaxZoom());
        showPromotion();
    }

    /** Any group of the served sticker list has stickers newer than its tab has shown. */
    private static Boolean hasNewStickers() {
        CameraStickerResponse response = (CameraStickerResponse) new CameraStickerRequest(CameraStickerResponse.class).execute();
        List<CameraStickerGroup> groups = response != null && response.dataResponse != null
                ? response.dataResponse.cameraStickerGroupList : null;
        if (groups != null) {
            for (CameraStickerGroup group : groups) {
                if (group.needShowRedDot()) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- reports

    void report(byte act) {
        CameraEvent.send(act, eventExtra);
    }

    /** A report about the camera in use: 1 front, 2 back. */
    void report(byte act, byte camera) {
        report(act, camera, 0);
    }

    /** A report about a sticker group (its wow id). */
    void report(byte act, int wowId) {
        report(act, (byte) (isFrontCamera ? 1 : 2), wowId);
    }

    private void report(byte act, byte camera, int wowId) {
        CameraEvent.send(act, CameraEvent.toBundle(CameraEvent.getSource(eventExtra), CameraEvent.getEntry(eventExtra),
                act, camera, (byte) 0, (byte) 0, wowId, CameraState.filterId, 500, (byte) 0, (byte) 0, (byte) 0));
    }

    /**
     * A sticker-picker event: 18 tabs dragged, 19 pages dragged, 20 a grid dragged, 21 cancel.
     */
    void reportEvent(byte act) {
        report(act);
    }

    /**
     * Act 22 a tap (result 3 ready, 4 to download) and 23 a download (1 done, 2 failed). The
     * camera event has no fields for the result or time, so the act and sticker are reported.
     */
    void reportStickerEvent(byte act, byte result, int millis, int stickerId) {
        report(act, stickerId);
    }

    /**
     * Clip-group events (31 add with no clips, 32 add, 33 opened empty), reported as camera acts.
     */
    void reportClipEvent(byte act, int groupId) {
        report(act, groupId);
    }

    // ---- panels

    /** Opens one bottom panel (PANEL_FACE, PANEL_FILTER) and closes the other; 0 closes both. */
    void switchPanel(int panel) {
        filterPanelContainer.setVisibility(panel == PANEL_FILTER ? View.VISIBLE : View.GONE);
        if (panel != PANEL_FACE) {
            faceListContainer.setVisibility(View.GONE);
        }
    }

    /** Puts the list, tagged, in the bottom panel in place of what it held. */
    void showBottomView(View view, String tag) {
        view.setTag(tag);
        if (view.getParent() != faceListContainer) {
            faceListContainer.removeAllViews();
            faceListContainer.addView(view);
        }
    }

    boolean isListViewShown(String tag) {
        View view = faceListContainer.findViewWithTag(tag);
        return view != null && view.isShown();
    }

    void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    /** The sticker picker closed: its panel goes and the controls under it are back. */
    void restoreControls() {
        faceListContainer.setVisibility(View.GONE);
        if (extraButtonEnabled) {
            extraButton.setVisibility(View.VISIBLE);
        }
    }

    void closePanels() {
        if (isFaceListShown) {
            faceEffectButton.resetState();
        }
        switchPanel(PANEL_NONE);
    }

    /**
     * The music button: the music picker in the bottom panel in place of what it held, or, when it
     * shows, closed as the panels are. The music chosen is kept (the preview has no player).
     */
    private void toggleMusicList() {
        boolean shown = isListViewShown("MUSIC_LIST_VIEW");
        closePanels();
        if (shown) {
            return;
        }
        if (musicListView == null) {
            musicListView = new MusicListView(getActivity());
            musicListView.setFragment(this);
            musicListView.setListener(info -> CameraState.selectedMusicId = Integer.parseInt(info.id));
        }
        musicListView.refresh();
        showBottomView(musicListView, "MUSIC_LIST_VIEW");
        faceListContainer.setVisibility(View.VISIBLE);
    }

    boolean isPanelOpen() {
        return isFaceListShown;
    }

    boolean isMenuOpen() {
        return filterPanel.isShown();
    }

    boolean canSwitchMode() {
        return !captureHelper.isCapturing() && !selfTimer.isRunning();
    }

    /** A tap on the preview in record mode: the mode switch at the top stays as it is. */
    void showPhotoModeIcon(boolean show) {
    }

    /** After a pinch: this screen has no projection or quality option icons to refresh. */
    void updatePojectIconState(boolean enabled) {
    }

    void updateQuilityIconState(boolean enabled) {
    }

    private void toggleFilterPanel() {
        // The box tells whether a filter is on (as PreviewFilterListener sets it), not whether the
        // panel is open.
        filterToggle.setChecked(CameraState.selectedIndex > 0);
        if (filterPanel.isShown()) {
            switchPanel(PANEL_NONE);
            return;
        }
        switchPanel(PANEL_FILTER);
        FilterGroupInfo group = currentGroup();
        group.setSelFilterInfo(currentFilter());
        filterPanel.showFilterGroup(group, CameraState.filterIntensity);
    }

    private FilterGroupInfo currentGroup() {
        return keepFilterState && selectedFilterGroup != null ? selectedFilterGroup : CameraState.selectedGroup;
    }

    private IFilterInfo currentFilter() {
        return keepFilterState && selectedFilter != null ? selectedFilter : CameraState.selectedFilterInfo;
    }

    /** The filter chosen, by its place in the group. */
    void applyFilterIndex(int position) {
        CameraState.selectedIndex = position;
    }

    // ---- FilterCallback (the filter panel)

    @Override
    public void onPanelClose() {
        switchPanel(PANEL_NONE);
    }

    @Override
    public void onAlphaChanged() {
        cameraRenderer.setFaceLevel(filterPanel.getAlphaProgress());
    }

    @Override
    public void onFilterChanged() {
        filterListener.onFilterChanged(CameraState.selectedIndex, currentFilter().getName(getActivity()), currentGroup());
    }

    @Override
    public FilterAdapter createAdapter(FilterGroupInfo group, Context context) {
        return new FilterAdapter(context, group);
    }

    // ---- ProgressListener (the filter strength slider)

    @Override
    public void onProgressChanged(int progress) {
        CameraState.filterIntensity = progress;
        filterIntensities.put(String.valueOf(currentFilter().getId()), progress);
        cameraRenderer.setFaceLevel(progress);
    }

    @Override
    public void onStartTracking(SeekBar seekbar) {
    }

    // ---- shutter and self-timer

    boolean canCapture() {
        return cameraController != null && previewStarted && !captureHelper.isCapturing() && !selfTimer.isRunning();
    }

    /** The shutter's press (the volume key's too): cancels a countdown, else shoots or counts. */
    void shutterByVolumeKey(boolean byVolumeKey) {
        shutter();
    }

    private void shutter() {
        if (selfTimer.isRunning()) {
            selfTimer.stop();
        } else if (isVideoMode) {
            if (cameraController != null && cameraController.isRecording()) {
                stopRecording();
            } else if (canCapture()) {
                startRecording();
            }
        } else if (canCapture()) {
            if (selfTimer.isEnabled()) {
                selfTimer.start();
            } else {
                takePicture();
            }
        }
    }

    void setCountdownMode(boolean counting) {
        isTimerRunning = counting;
    }

    void setControlsEnabled(boolean enabled) {
        faceButton.setEnabled(enabled);
        filterToggle.setEnabled(enabled);
        timerButton.setEnabled(enabled);
        videoModeToggle.setEnabled(enabled);
    }

    /**
     * On the GL preview the camera is released and the renderer reads the next frame into the
     * picture (CaptureHelper.onBitmapCaptured hands it to the host).
     */
    void takePicture() {
        isTimerRunning = false;
        if (cameraController == null || captureHelper.isCapturing()) {
            return;
        }
        captureHelper.start();
        cameraController.release();
    }

    /** Video mode: the shutter records (and, in recordMode, a tap on the preview doesn't focus). */
    void setVideoMode(boolean video) {
        isVideoMode = video;
        recordMode = video;
    }

    /**
     * The renderer hands its frames to a new encoder (a video in Movies); the shutters' rings,
     * redrawn, run the timer, whose ticks (RecordTimerCallback) write the m:ss time and whose end
     * stops it.
     */
    void startRecording() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        captureHelper.start();
        movieEncoder = new TextureMovieEncoder();
        cameraController.setRecording(true);
        cameraController.setEncoder(movieEncoder, new File(dir, "camera_" + System.currentTimeMillis() + ".mp4"));
        progressTimer = new ProgressTimer();
        progressTimer.setListener(new RecordTimerCallback(this));
        for (CameraCircleProgressBarView ring : new CameraCircleProgressBarView[] {shutterButton, faceShutterButton}) {
            progressTimer.addView(ring);
            ring.setController(progressTimer);
            ring.setText(R.string.iconfont_record_stop);
        }
        recordTimeText.setText("0:00");
        recordTimeText.setVisibility(View.VISIBLE);
        setControlsEnabled(false);
        progressTimer.start();
    }

    /** Recording's end: the second shutter press, the time limit (RecordTimerCallback) or the screen's pause. */
    void stopRecording() {
        if (cameraController == null || !cameraController.isRecording()) {
            return;
        }
        movieEncoder.stopRecording();
        cameraController.setEncoder(null, null);
        cameraController.setRecording(false);
        progressTimer.finish();
        captureHelper.finish();
        shutterButton.setText(R.string.iconfont_selfie_cam);
        faceShutterButton.setText(R.string.iconfont_selfie_cam);
        recordTimeText.setVisibility(View.GONE);
        setControlsEnabled(true);
    }

    private void nextTimerMode() {
        SelfTimerMode mode = selfTimer.nextMode();
        AppConfig.putInt("camera_shutter_timer_state", mode.getIndex());
        timerButton.setText(timerText(mode));
        tipView.setText(timerText(mode));
        tipView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideTipRunnable);
        handler.postDelayed(hideTipRunnable, TIP_MILLIS);
    }

    private static int timerText(SelfTimerMode mode) {
        if (mode.getPeriod() == SelfTimerMode.SELF_TIMER_3_SECS.getPeriod()) {
            return R.string.iconfont_self_timer_3s;
        }
        if (mode.getPeriod() == SelfTimerMode.SELF_TIMER_10_SECS.getPeriod()) {
            return R.string.iconfont_self_timer_10s;
        }
        return R.string.iconfont_self_timer;
    }

    // ---- face sticker

    @Override
    public void onStickerApplied(StickerConfig stickerConfig, boolean isWallPaper, int faceLiquifyMode) {
        boolean faceSticker = stickerConfig != null && stickerConfig.getStickerId() != 0;
        faceHintView.setVisibility(faceSticker && !faceHintDisabled && !promotionShowing ? View.VISIBLE : View.GONE);
    }

    /** Whether the sticker on wants a face; showHint also shows the hint that asks for one. */
    boolean checkFaceStickerState(boolean showHint) {
        boolean faceSticker = currentFaceSticker != null && !"0".equals(currentFaceSticker.id);
        if (showHint && faceSticker && !faceHintDisabled) {
            faceHintView.setVisibility(View.VISIBLE);
        }
        return faceSticker;
    }

    void setFaceHintEnabled(boolean enabled) {
        faceHintDisabled = !enabled;
        if (!enabled) {
            faceHintView.setVisibility(View.GONE);
        }
    }

    void hideFaceGuide() {
        faceGuideView.setVisibility(View.GONE);
    }

    /**
     * The screen y of the top of the bottom panel, where the picker's tips point.
     */
    float getBottomHeight() {
        int[] location = new int[2];
        faceListContainer.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * A time-limited sticker: the tip tells the time left, on the sticker's colour.
     */
    void showTimeLimit(FaceStickerInfo info) {
        stickerTipView.setText(LimitedTimeFormatter.getTimeLeftText(getActivity(), info.limitEndTime));
        if (!TextUtils.isEmpty(info.timeLimitBgColor)) {
            stickerTipView.setBackgroundColor(Color.parseColor(info.timeLimitBgColor));
        }
        stickerTipView.setVisibility(View.VISIBLE);
    }

    /**
     * The pages are built: the small shutter shows beside them (the empty clip group hides it
     * again when it is the page shown).
     */
    void onStickerListLoaded() {
        faceShutterButton.setVisibility(View.VISIBLE);
    }

    void setSmallCameraIconVisibility(int visibility) {
        faceShutterButton.setVisibility(visibility);
    }

    void setBigEyesSeekBarVisible(boolean visible) {
        faceShapingSeekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ---- dialogs

    void setPromotionShowing(boolean showing) {
        promotionShowing = showing;
    }

    /** The volume-key shutter promotion, over the live preview, for a few seconds. */
    private void showPromotion() {
        AppConfig.getInstance();
        int shown = AppConfig.getInt(PROMOTION_SHOW_COUNT, 0);
        if (shown >= PROMOTION_SHOWS || promotionDialog != null) {
            return;
        }
        AppConfig.putInt(PROMOTION_SHOW_COUNT, shown + 1);
        promotionDialog = new Dialog(getActivity());
        promotionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promotionDialog.setContentView(R.layout.gallevio_imagelib_volume_key_shutter_hint);
        promotionDialog.findViewById(R.id.gallevio_imagelib_volume_key_shutter_hint_root)
                .setOnTouchListener(new PromotionTouchListener(this));
        promotionDialog.setOnKeyListener(new PromotionKeyListener(this));
        promotionDialog.setOnDismissListener(new PromotionDismissListener(this));
        setPromotionShowing(true);
        faceHintView.setVisibility(View.GONE);
        promotionDialog.show();
        handler.postDelayed(dismissPromotionRunnable, PROMOTION_MILLIS);
    }

    /** Without the camera permission: the settings button opens the app's settings. */
    private void showPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.permission_camera_denied_page_detail)
                .setPositiveButton(R.string.base_setting, new PermissionSettingsClickListener(this))
                .setNegativeButton(R.string.base_cancel, new PermissionCancelClickListener(this))
                .setOnKeyListener(new PermissionDialogKeyListener(this))
                .show();
    }

    /** The camera can't be used: the button ends the screen. */
    void showCameraError() {
        if (!isAdded() || errorDialog != null) {
            return;
        }
        errorDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.camera_open_failed)
                .setPositiveButton(R.string.base_ok, new CameraErrorClickListener(this))
                .setCancelable(false)
                .show();
    }
}
