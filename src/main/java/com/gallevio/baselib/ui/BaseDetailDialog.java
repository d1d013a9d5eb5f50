/*
 * A full-screen dialog fragment that shows one downloadable resource, given in its arguments, and
 * drives a single button through the DialogState states. onCreateView chooses the first state from
 * whether the resource is already in the subclass's list and from its valueType, lock and the
 * user's premium status. Each tap then acts on the current state: it plays a reward video, hands
 * off to the action listener for purchase, passes the resource to the callback to use it, or
 * downloads it after a storage permission check. A download runs a FileDownloader on its own
 * thread into a temp file beside the resource path, with progress going to a listener built around
 * downloadTask. onDownloadFinished and handleDownloadFailed then restore the button, and detach,
 * dismiss and cancel stop the downloader.
 */
package com.gallevio.baselib.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevio.ad.reward.RewardAdListener;
import com.gallevio.ad.reward.RewardAdManager;
import com.gallevio.ad.video.RewardVideoManager;
import com.gallevio.baselib.R$drawable;
import com.gallevio.baselib.R$id;
import com.gallevio.baselib.R$layout;
import com.gallevio.baselib.R$string;
import com.gallevio.baselib.R$style;
import com.gallevio.baselib.bus.RxBus;
import com.gallevio.baselib.bus.event.SimpleEvent;
import com.gallevio.baselib.gridlite.ActionEvent;
import com.gallevio.baselib.gridlite.AdMaterialEvent;
import com.gallevio.baselib.gridlite.MaterialEvent;
import com.gallevio.baselib.gridlite.PremiumPlanEvent;
import com.gallevio.baselib.gridlite.ResourceCodeHelper;
import com.gallevio.baselib.network.FileDownloader;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.baselib.permission.PermissionRequester;
import com.gallevio.baselib.permission.PermissionUtils;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.view.HeaderFooterGridView;
import com.gallevio.photogrid.iab.IabUtils;

import java.io.File;
import java.util.List;

/**
 * Subclasses supply the resource path and list, extra view binding and video playback, and may
 * override getPageType for events.
 */
public abstract class BaseDetailDialog<T extends BaseResourcesInfo> extends PhotoGridDialogFragment
  implements View.OnClickListener
{
  /**
   * Replaced by every startDownload before the progress listener is made, since
   * createProgressListener wraps the current value.
   */
  protected DetailDialogHandler downloadTask = null;
  /**
   * Gets onResult after a finished download and onUse when a downloaded resource is tapped. It is
   * cleared on detach, and each use is null-checked.
   */
  private ResultCallback downloadCallback;
  public Activity activity;
  /**
   * Gets onStop for a purchase or paid-download tap and onStart for a tap on the premium link.
   */
  private DownloadActionListener actionListener;
  /**
   * Temp file the downloader writes to, in the same directory as resourcePath. It stays null
   * without arguments, and then onCreateView makes no view.
   */
  protected String localFilePath;
  protected String resourcePath;
  public T resource;
  /**
   * Source byte read from the arguments and put into every reported event.
   */
  public byte source;
  /**
   * One of the DialogState values; onClick reads it to choose the action. Assignments go through
   * setState so the button label stays in step.
   */
  protected int state = DialogState.DOWNLOAD;
  protected HeaderFooterGridView gridView;
  protected TextView titleView;
  protected TextView descriptionView;
  protected View closeButton;
  protected View premiumLinkView;
  public View downloadButton;
  private TextView downloadTextView;
  protected ProgressBar progressBar;
  private boolean userVisible;
  /**
   * Built on the first failure and reused after that; package-visible so RetryRefreshListener can
   * dismiss it.
   */
  android.support.v7.app.AlertDialog retryDialog = null;
  private FileDownloader downloader;
  /**
   * Thread running the current downloader; joined before a new one starts and on detach.
   */
  private Thread downloadThread;
  /**
   * Created on the first permission request and reused after that.
   */
  private PermissionRequester permissionHelper = null;

  // Restores the dialog after a failed download and offers a retry.
  static void handleDownloadFailed(BaseDetailDialog dialog, Message message)
  {
    // Undoes the setClickable(false) from startDownload so the user can tap again.
    if (dialog.downloadButton != null) {
      dialog.downloadButton.setClickable(true);
    }
    // Reports action 7 from this failure path. Elsewhere 1 goes out on start, 3, 4 and 5 on taps
    // in DOWNLOAD, WATCH_VIDEO and DOWNLOADED, and 6 on finish.
    dialog.reportAction((byte)7);
    // Going back to DOWNLOAD lets a later tap start the whole permission and download path again.
    dialog.setState(DialogState.DOWNLOAD);
    MaterialEvent.send3(dialog.getPageType(), dialog.source, dialog.resource.id, ResourceCodeHelper.getMaCategory(dialog.resource), ResourceCodeHelper.getValueCode(dialog.resource));
    dialog.progressBar.setProgress(0);
    // Puts back the bar background that startDownload cleared.
    dialog.progressBar.setBackgroundResource(R$drawable.bg_detail_dialog_progressbar_normal);
    // Built once and shown again on later failures. It cannot be closed by back or by an outside
    // touch, so the user must pick refresh or cancel.
    if (dialog.retryDialog == null)
    {
      View view = LayoutInflater.from(dialog.getContext()).inflate(R$layout.layout_detail_retry_dialog, null);
      // Refresh closes the retry dialog and calls startDownload directly, without a new permission
      // check.
      view.findViewById(R$id.download_refresh).setOnClickListener(new RetryRefreshListener(dialog));
      dialog.retryDialog = new android.support.v7.app.AlertDialog.Builder(dialog.getContext(), R$style.Theme_AppCompat_Light_Dialog_Alert)
          .setView(view).setTitle(R$string.base_download_failed)
          .setPositiveButton(R$string.base_download_cancel, new RetryCancelListener(dialog)).setCancelable(false).create();
      dialog.retryDialog.setCanceledOnTouchOutside(false);
    }
    dialog.retryDialog.show();
  }

  /**
   * Action type put into every ActionEvent this dialog reports.
   */
  protected abstract byte getActionType();

  /**
   * Called once in onCreate, after resource is read; its parent directory also receives the temp
   * download file.
   */
  protected abstract String getResourcePath();

  /**
   * Called last in onCreateView, after the views are bound and the first state is set.
   */
  protected abstract void onViewReady();

  /**
   * Resources already present; List.contains on this decides the DOWNLOADED state, and null counts
   * as not present.
   */
  protected abstract List<T> getResourceList();

  /**
   * Runs after the shared views are found and before the state is chosen, so subclasses can fill
   * the title, description and grid.
   */
  protected abstract void bindViews();

  /**
   * Run on a tap in WATCH_VIDEO state; showRewardVideo is the shared way to show the reward video.
   */
  protected abstract void playVideo();

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Arguments carry the resource as "resourceInfo" and the source byte as "source". Without
    // them, resource and localFilePath stay null and no view is made.
    paramBundle = getArguments();
    if (paramBundle != null)
    {
      resource = (T) paramBundle.getParcelable("resourceInfo");
      source = paramBundle.getByte("source");
      // Read after resource is set, so the subclass can build the path from it.
      resourcePath = getResourcePath();
      // For a resourcePath of /x/y/pack, the temp file is /x/y/ followed by the name
      // FileUtils3.getTempFileName gives, so the downloader writes to a file in the same
      // directory.
      localFilePath = (new File(resourcePath).getParent() + File.separator + FileUtils3.getTempFileName(resourcePath));
    }
  }

  @Override
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    activity = paramActivity;
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    // Cancels first, then waits up to 2 seconds for the thread. Dropping the callback keeps a late
    // result from reaching a detached host.
    cancelDownload();
    joinDownloadThread();
    downloadCallback = null;
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Object localObject;
    // With no host, a finishing host or missing arguments, no view is made, and
    // setShowsDialog(false) keeps the fragment from opening a dialog window.
    if ((activity == null) || (activity.isFinishing()) || (localFilePath == null) || (resource == null))
    {
      setShowsDialog(false);
      localObject = null;
    }
    else
    {
      paramLayoutInflater = LayoutInflater.from(activity);
      localObject = paramLayoutInflater.inflate(R$layout.base_detail_dialog, null);
      titleView = ((TextView)((View)localObject).findViewById(R$id.title));
      descriptionView = ((TextView)((View)localObject).findViewById(R$id.description));
      closeButton = ((View)localObject).findViewById(R$id.close_btn);
      closeButton.setOnClickListener(this);
      gridView = ((HeaderFooterGridView)((View)localObject).findViewById(R$id.grid_view));
      gridView.setVerticalScrollBarEnabled(false);
      ((View)localObject).findViewById(R$id.gridcontainer).setOnClickListener(this);
      downloadTextView = ((TextView)((View)localObject).findViewById(R$id.download_text));
      progressBar = ((ProgressBar)((View)localObject).findViewById(R$id.download_progress));
      progressBar.setProgress(0);
      // Progress is on a 0 to 100 scale.
      progressBar.setMax(100);
      premiumLinkView = ((View)localObject).findViewById(R$id.bepremiumlink);
      // Hidden by default. setUserVisibleHint reports the premium link only while it is visible.
      premiumLinkView.setVisibility(View.GONE);
      downloadButton = ((View)localObject).findViewById(R$id.download_btn);
      downloadButton.setOnClickListener(this);
      bindViews();
      // A resource already in the list skips every lock and premium check.
      if (isInResourceList(resource))
      {
        setState(DialogState.DOWNLOADED);
      }
      else
      {
        int i = 0;
        // For example, valueType 2 for a non-premium user with a locked resource gives
        // WATCH_VIDEO, and the same resource for a premium user gives DOWNLOAD. valueType 1
        // ignores premium status: PURCHASE when locked, else PAID_DOWNLOAD. valueType 4 and
        // unknown types always give DOWNLOAD.
        switch (resource.valueType)
        {
          case 0:
          case 2:
          case 3:
            if (!IabUtils.isPremiumUser())
            {
              // i first holds the lock flag, then is overwritten with the state to set.
              i = ResourceUtils.isLocked(resource) ? 1 : 0;
              if (i != 0)
              {
                i = DialogState.WATCH_VIDEO;
                // Starts loading the video, so that one can be ready when the button is tapped.
                RewardVideoManager.getInstance().preload(videoScene());
              }
              else
              {
                i = DialogState.DOWNLOAD;
              }
            }
            else
            {
              i = DialogState.DOWNLOAD;
            }
            setState(i);
            break;
          case 1:
            if (ResourceUtils.isLocked(resource)) {
              i = DialogState.PURCHASE;
            } else {
              i = DialogState.PAID_DOWNLOAD;
            }
            setState(i);
            break;
          case 4:
            setState(DialogState.DOWNLOAD);
            break;
          default: {
            setState(DialogState.DOWNLOAD);
          }
        }
      }
      // Runs after the state is set, so subclasses see the final button label.
      onViewReady();
    }
    return (View)localObject;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    if (gridView != null) {
      // Detaches the adapter from the grid when the view is torn down.
      gridView.setAdapter(null);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    if ((getDialog() != null) && (getDialog().getWindow() != null))
    {
      // requestFeature must come before super.onActivityCreated, where DialogFragment sets the
      // dialog's content view. Feature 1 is Window.FEATURE_NO_TITLE.
      getDialog().getWindow().requestFeature(1);
      super.onActivityCreated(savedInstanceState);
      // Set after super so they apply to the built window: a transparent background and
      // match-parent (-1) size let the layout fill the screen.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
      getDialog().getWindow().setLayout(-1, -1);
    }
    else
    {
      super.onActivityCreated(savedInstanceState);
    }
  }

  public int getPageType()
  {
    // Page type 99 goes into the material, premium and failure events unless a subclass overrides
    // it.
    return 99;
  }

  protected DetailDialogListener createProgressListener()
  {
    // Wraps whatever downloadTask holds at call time, which is why startDownload assigns it first.
    return new DetailDialogListener(downloadTask);
  }

  @Override
  public void setUserVisibleHint(boolean paramBoolean)
  {
    super.setUserVisibleHint(paramBoolean);
    userVisible = paramBoolean;
    // premiumLinkView is only set after onCreateView has passed its null checks, so resource is
    // non-null here. The event goes out each time the dialog becomes visible with the link shown.
    if ((paramBoolean) && (premiumLinkView != null) && (premiumLinkView.getVisibility() == View.VISIBLE)) {
      PremiumPlanEvent.send((byte)1, (byte)1, resource.id, (byte)getPageType());
    }
  }

  public final void setState(int paramInt)
  {
    // The state is stored before the label changes. downloadTextView must exist, so this only
    // works after onCreateView has built the view.
    state = paramInt;
    switch (paramInt)
    {
      case DialogState.WATCH_VIDEO:
        downloadTextView.setText(R$string.detail_dialog_watch_video);
        break;
      case DialogState.PAID_DOWNLOAD:
      case DialogState.DOWNLOAD:
        downloadTextView.setText(R$string.detail_dialog_download);
        break;
      case DialogState.DOWNLOADING:
        downloadTextView.setText(R$string.base_download_text);
        break;
      case DialogState.DOWNLOADED:
        downloadTextView.setText(R$string.detail_dialog_use);
        // Of all the states, only DOWNLOADED puts back the bar background here.
        progressBar.setBackgroundResource(R$drawable.bg_detail_dialog_progressbar_normal);
        break;
      case DialogState.PURCHASE:
        // Shows the resource's local price as the button text.
        downloadTextView.setText(resource != null ? resource.localPrice : "");
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v)
  {
    Activity localActivity = getActivity();
    // Taps are ignored once the host is gone or finishing.
    if ((localActivity == null) || (localActivity.isFinishing())) {
       return;
    }
    int id = v.getId();
    if (id == R$id.close_btn) {
      dismiss();
    } else if (id == R$id.download_btn) {
      switch (state)
      {
        case DialogState.WATCH_VIDEO:
          reportAction((byte)4);
          playVideo();
          break;
        case DialogState.DOWNLOADING:
          // Returns early, so taps during a download send no MaterialEvent.
          return;
        case DialogState.PURCHASE:
        case DialogState.PAID_DOWNLOAD:
          // Both purchase and paid download are handed to the listener's onStop; nothing downloads
          // here.
          if (actionListener != null)
            actionListener.onStop();
          break;
        case DialogState.DOWNLOADED:
          reportAction((byte)5);
          if (downloadCallback != null)
            downloadCallback.onUse(resource);
          break;
        case DialogState.DOWNLOAD:
          reportAction((byte)3);
          // Downloads either now or after the permission is granted.
          checkStoragePermission();
      }

      // Sent for every download-button tap except in DOWNLOADING.
      MaterialEvent.send(getPageType(), source, resource.id, ResourceCodeHelper.getMaCategory(resource), ResourceCodeHelper.getValueCode(resource));
    } else if (id == R$id.bepremiumlink) {
      // The premium link calls onStart, and no event is sent from here.
      if (actionListener != null)
          actionListener.onStart();
    }
  }

  public final void checkStoragePermission()
  {
    // Without permission it asks through StoragePermissionCallback, which starts the download on a
    // grant. The button is made clickable again so a refused prompt does not leave it dead.
    if (!PermissionUtils.hasStoragePermission(getContext()))
    {
      if (permissionHelper == null)
        permissionHelper = new PermissionRequester(getActivity(), R$string.permission_store_dialog_hint, (byte)1);
      permissionHelper.request(new StoragePermissionCallback(this), "android.permission.WRITE_EXTERNAL_STORAGE");
      if (downloadButton != null)
        downloadButton.setClickable(true);
    }
    else
    {
      // With permission already held, the download starts at once.
      startDownload();
    }
  }

  protected final void startDownload()
  {
    // Offline, only the no-network dialog appears and the state stays as it was. A resource with
    // no archivesUrl does nothing at all.
    if (!NetworkUtils.hasConnectedNetwork(getActivity()))
    {
      NetworkUtils.showNoNetworkDialog(getActivity());
    }
    else if ((resource != null) && (!TextUtils.isEmpty(resource.archivesUrl)))
    {
      // Must exist before createProgressListener runs on the next line, which passes it to
      // DetailDialogListener.
      downloadTask = new DetailDialogHandler(this);
      this.downloader = new FileDownloader(this.resource.archivesUrl, this.localFilePath, this.resourcePath, this.createProgressListener());
      // Both timeouts are 20 seconds, given in milliseconds.
      this.downloader.setConnectTimeout(20000);
      this.downloader.setReadTimeout(20000);
      if ((this.progressBar != null) && (this.downloader != null))
      {
        this.setState(DialogState.DOWNLOADING);
        // Clears the bar's background while progress shows; failure and DOWNLOADED restore it.
        this.progressBar.setBackgroundResource(0);
        if (this.downloadButton != null) {
          // Blocks repeat taps; finishing, failing and the permission prompt make it clickable
          // again.
          this.downloadButton.setClickable(false);
        }

        // Waits up to 2 seconds for an earlier download thread before starting the next.
        this.joinDownloadThread();
        downloadThread = new Thread(this.downloader, "BaseDetailDialog");
        downloadThread.start();
      }
    }

  }

  /**
   * Shows the reward video of the resource's scene ("sticker", "background", else "poster"), as
   * TemplateUnlockDialog does; the resource downloads when it closes. Returns whether one was
   * shown: with none ready, only an event is sent and the resource stays locked.
   */
  protected final boolean showRewardVideo()
  {
    // The dialogs have no Mobvista handler, so only the scene's other networks can play.
    if (!RewardAdManager.getInstance().canShowAd(videoScene(), null))
    {
      // Nothing more happens: no download starts and the state stays WATCH_VIDEO.
      AdMaterialEvent.send((byte)2, "", "", source, (byte)2, resource.id);
      return false;
    }
    RewardAdManager.getInstance().showAd(getActivity(), null, videoScene(), new RewardAdListener()
    {
      @Override
      public void onAdLoaded(String unitId)
      {
      }

      @Override
      public void onAdClicked(String unitId)
      {
      }

      @Override
      public void onAdClosed(String unitId)
      {
        // Closing the ad goes straight to the storage check and download, with no reward flag
        // checked, but only while isInactive() is false.
        if (!isInactive())
          checkStoragePermission();
      }
    });
    return true;
  }

  private String videoScene()
  {
    // The same scene goes to the preload in onCreateView and to canShowAd and showAd, so the
    // preloaded video matches the one asked for.
    return resource.resourceKind == BaseResourcesInfo.RESOURCE_KIND_STICKER ? "sticker"
        : resource.resourceKind == BaseResourcesInfo.RESOURCE_KIND_BACKGROUND ? "background" : "poster";
  }

  private void joinDownloadThread()
  {
    if (downloadThread != null)
    {
      try
      {
        // Waits at most 2 seconds. On timeout the thread may still be running, but the reference
        // is dropped anyway.
        downloadThread.join(2000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      downloadThread = null;
    }
  }

  private void reportAction(byte paramByte)
  {
    try
    {
      // Any exception while building or sending the event, such as from a null resource or an id
      // that does not convert, is swallowed so reporting cannot break the dialog.
      new ActionEvent(source, getActionType(), (byte)2, paramByte, Long.valueOf(resource.id).longValue()).report();
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Action 1 goes out on every start, including each return from the background.
    reportAction((byte)1);
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    super.onDismiss(paramDialogInterface);
    // Dismissing stops an ongoing download; the thread itself is joined later, on detach.
    cancelDownload();
  }

  @Override
  public void dismiss()
  {
    // Allowing state loss avoids the exception dismiss throws after the host has saved its state.
    // The SimpleEvent posted on the bus tells subscribers the dialog closed.
    dismissAllowingStateLoss();
    RxBus.getInstance().post(new SimpleEvent());
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface)
  {
    super.onCancel(paramDialogInterface);
    // Cancelling by back stops the download the same way dismissing does.
    cancelDownload();
  }

  private void cancelDownload()
  {
    if (this.downloader != null)
    {
      // Stops the download and drops the downloader so a second cancel does nothing. The thread is
      // not joined here.
      this.downloader.cancel();
      this.downloader = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1003 with storage permission now held starts the download without asking again.
    if ((requestCode == 1003) && (PermissionUtils.hasStoragePermission(getContext()))) {
      startDownload();
    }
  }

  protected void onDownloadFinished(Message msg)
  {
    if (downloadButton != null) {
      downloadButton.setClickable(true);
    }
    // The button now reads as "use", so the next tap passes the resource to onUse.
    setState(DialogState.DOWNLOADED);
    reportAction((byte)6);
    MaterialEvent.send2(getPageType(), source, resource.id, ResourceCodeHelper.getMaCategory(resource), ResourceCodeHelper.getValueCode(resource));
    if (downloadCallback != null) {
      // msg.obj must be a String; it is handed to onResult with the resource.
      downloadCallback.onResult(resource, (String)msg.obj);
    }
  }

  public final void setDownloadCallback(ResultCallback paramResultCallback) {
    downloadCallback = paramResultCallback;
  }

  public final void setActionListener(DownloadActionListener paramDownloadActionListener)
  {
    actionListener = paramDownloadActionListener;
  }

  public final boolean isInResourceList(T paramBaseResourcesInfo)
  {
    List localList = getResourceList();
    // Membership uses T's equals through List.contains, and a null list gives false.
    return (localList != null) && (localList.contains(paramBaseResourcesInfo));
  }
}
