/*
 * Lists upload items from UploadManager in reversed order and rebuilds the list whenever an
 * upload-status broadcast arrives while the screen is resumed. The refresh button starts
 * uploadAll, asking first through dialog 1 when more than 10 items remain and Wi-Fi is off; dialog
 * 2 retries the item at pendingIndex. Thumbnails load on a one-thread executor that is created in
 * onCreate and shut down in onDestroy. The logo closes the screen, first opening the home activity
 * unless another activity lies beneath it in a task.
 */
package com.gallevio.cloudlib.upload;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManagerActivity extends Activity {
    ListView listView;
    UploadListAdapter listAdapter;
    UploadManager uploadManager;
    ExecutorService executor;
    Handler handler;
    MyBroadcastReceiver receiver;
    /**
     * Position handed to UploadManager.retryItem when the retry dialog is confirmed.
     */
    int pendingIndex = 0;
    private View refreshButton;

    /**
     * Queues thumbnail loading on the single worker, so loads run one at a time off the main
     * thread; after onDestroy's shutdownNow, the executor rejects new tasks with
     * RejectedExecutionException.
     */
    static void loadThumbnail(UploadManagerActivity activity, ImageView view, String path, boolean flag) {
        activity.executor.execute(new ThumbnailLoadTask(activity, path, view, flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.cloudlib_activity_uploadmanager);

        uploadManager = UploadManager.getInstance(this);

        List<UploadItem> items = uploadManager.getUploads();
        // Reversed in place so the last entry of the manager's list is shown first; refreshList
        // does the same.
        Collections.reverse(items);

        new StringBuilder().append("upload size:").append(items.size());

        listView = findViewById(R.id.list_uploads);

        listAdapter = new UploadListAdapter(this, this, items);
        listView.setAdapter(listAdapter);

        listAdapter.notifyDataSetChanged();

        this.findViewById(R.id.logo).setOnClickListener(new LogoClickListener(this));

        refreshButton = findViewById(R.id.imagebutton_refresh_uploads);
        refreshButton.setOnClickListener(new UploadAllClickListener(this));
        // Enabled only when there is something to upload and no upload is running; refreshList
        // recomputes this after each change.
        refreshButton.setEnabled(!items.isEmpty() && !uploadManager.isUploading());

        handler = new Handler();

        executor = Executors.newFixedThreadPool(1);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1: {
                // upload all
                final AlertDialog.Builder builderAll = new AlertDialog.Builder(this);
                builderAll.setPositiveButton(R.string.cloud_yes, new ConfirmUploadAllListener(this));
                builderAll.setNegativeButton(R.string.cloud_no, new CancelUploadAllListener(this));
                // Not cancelable, so the dialog closes only through yes or no.
                builderAll.setCancelable(false).setMessage(R.string.cloud_confrim_upload_all);
                return builderAll.create();
            }
            case 2: {
                // retry failed photo
                final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
                builderSingle.setPositiveButton(R.string.cloud_yes, new ConfirmRetryListener(this));
                builderSingle.setNegativeButton(R.string.cloud_no, new CancelRetryListener(this));
                builderSingle.setCancelable(false).setMessage(R.string.cloud_remove_failed_photo);
                return builderSingle.create();
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration lasts only from onResume until here, so broadcasts sent while paused are
        // missed; onResume's refreshList catches up on them.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts a running thumbnail load and drops any queued ones.
        executor.shutdownNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.gallevio.photogrid.UploadStatusChanged");
        receiver = new MyBroadcastReceiver(this);
        this.registerReceiver(receiver, filter);

        // Picks up status changes that happened while no receiver was registered.
        refreshList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        uploadManager.clearCache();
    }

    /**
     * Replaces the adapter's contents with a fresh, reversed list of uploads and redraws. It runs
     * on the main thread, from onResume and from the receiver.
     */
    final void refreshList() {
        List<UploadItem> items = uploadManager.getUploads();
        Collections.reverse(items);
        listAdapter.clear();
        for(UploadItem item :items){
            listAdapter.add(item);
        }
        listAdapter.notifyDataSetChanged();
        refreshButton.setEnabled(!items.isEmpty() && !uploadManager.isUploading());
    }

    static final class LogoClickListener implements View.OnClickListener {

        private UploadManagerActivity activity;


        LogoClickListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // getRunningTasks is deprecated and on newer Android versions returns only this app's
            // own tasks, at most 10 here.
            ActivityManager activityManager = (ActivityManager)this.activity.getSystemService("activity");

            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);

            if(runningTasks != null) {
                for (ActivityManager.RunningTaskInfo info : runningTasks) {
                    if(info != null) {
                        ComponentName baseActivity = info.baseActivity;
                        ComponentName topActivity = info.topActivity;
                        // another activity lies below this one in its task: just close this one
                        if(baseActivity != null && topActivity != null && UploadManagerActivity.class.getName().equals(topActivity.getClassName())
                                && !baseActivity.equals(topActivity)) {
                            this.activity.finish();
                            return;
                        }
                    }
                }

                // When no task matched, including when the list is empty, this opens the home
                // activity and then closes this one. A null task list makes the click do nothing.
                this.activity.startActivity(new Intent(this.activity, CloudManager.getInstance().getHomeActivityClass()));
                this.activity.finish();
            }

        }
    }

    static final class UploadAllClickListener implements View.OnClickListener {

        private UploadManagerActivity activity;


        UploadAllClickListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if(!this.activity.uploadManager.isUploading()) {
                // Example: 25 total and 12 finished leaves 13, which is more than 10, so without
                // Wi-Fi dialog 1 asks first. With 10 or fewer left, or on Wi-Fi, uploads start at
                // once. Clicks during an upload are ignored.
                if(this.activity.uploadManager.getTotalCount() - this.activity.uploadManager.getFinishedCount() > 10 && !NetworkUtils.isWifiConnected(this.activity)) {
                    this.activity.showDialog(1);
                } else {
                    this.activity.uploadManager.uploadAll();
                }
            }

        }
    }

    static final class ConfirmUploadAllListener implements DialogInterface.OnClickListener {

        private UploadManagerActivity activity;


        ConfirmUploadAllListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Starts the upload without re-checking isUploading.
            this.activity.uploadManager.uploadAll();
        }
    }

    static final class CancelUploadAllListener implements DialogInterface.OnClickListener {

        private UploadManagerActivity activity;


        CancelUploadAllListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {}
    }

    static final class CancelRetryListener implements DialogInterface.OnClickListener {

        private UploadManagerActivity activity;


        CancelRetryListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {}
    }

    static final class ConfirmRetryListener implements DialogInterface.OnClickListener {

        private UploadManagerActivity activity;


        ConfirmRetryListener(UploadManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Retries whichever index pendingIndex holds at the moment of confirmation.
            this.activity.uploadManager.retryItem(this.activity.pendingIndex);
        }
    }

    /**
     * Any broadcast with the registered action rebuilds the whole list; onReceive runs on the main
     * thread, so touching the adapter here is allowed.
     */
    public static class MyBroadcastReceiver extends BroadcastReceiver {
        private UploadManagerActivity activity;

        public MyBroadcastReceiver(UploadManagerActivity a) {
            activity = a;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.refreshList();
        }
    }
}
