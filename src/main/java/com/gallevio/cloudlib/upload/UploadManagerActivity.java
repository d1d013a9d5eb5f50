package com.gallevio.cloudlib.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevio.cloudlib.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists uploads in reverse of the manager's order and rebuilds the list on status broadcasts while
 * resumed.
 */
public class UploadManagerActivity extends Activity {
    ListView listView;
    UploadListAdapter listAdapter;
    UploadManager uploadManager;
    ExecutorService executor;
    Handler handler;
    UploadManagerActivity$MyBroadcastReceiver receiver;
    int pendingIndex = 0;
    private View refreshButton;

    /**
     * Thumbnails load on the executor, off the UI thread; it exists only after onCreate.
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
        // Reversed so the manager's last item is shown first; refreshList does the same.
        Collections.reverse(items);

        int count = items.size();
        new StringBuilder().append("upload size:").append(count);

        listView = (ListView) findViewById(R.id.list_uploads);

        listAdapter = new UploadListAdapter(this, this, items);
        listView.setAdapter(listAdapter);

        listAdapter.notifyDataSetChanged();

        View logo = this.findViewById(R.id.logo);
        logo.setOnClickListener(new UploadManagerActivity$1(this));

        refreshButton = findViewById(R.id.imagebutton_refresh_uploads);
        refreshButton.setOnClickListener(new UploadManagerActivity$2(this));
        // Enabled only when there is something to upload and no upload is running; refreshList
        // reapplies this rule.
        refreshButton.setEnabled(!items.isEmpty() && !uploadManager.isUploading());

        handler = new Handler();

        // A single thread runs thumbnail loads one at a time, in submit order.
        executor = Executors.newFixedThreadPool(1);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1 confirms uploading everything off Wi-Fi, and id 2 acts on pendingIndex. Other ids
        // get no dialog.
        switch (id) {
            case 1: {
                // upload all
                final AlertDialog.Builder builderAll = new AlertDialog.Builder(this);
                builderAll.setPositiveButton(R.string.cloud_yes, new UploadManagerActivity$3(this));
                builderAll.setNegativeButton(R.string.cloud_no, new UploadManagerActivity$4(this));
                builderAll.setCancelable(false).setMessage(R.string.cloud_confrim_upload_all);
                return builderAll.create();
            }
            case 2: {
                // retry failed photo
                final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
                builderSingle.setPositiveButton(R.string.cloud_yes, new UploadManagerActivity$6(this));
                builderSingle.setNegativeButton(R.string.cloud_no, new UploadManagerActivity$5(this));
                builderSingle.setCancelable(false).setMessage(R.string.cloud_remove_failed_photo);
                return builderSingle.create();
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered in onResume, so status updates arrive only while resumed. The
        // null check covers a pause that had no resume first.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The action must match the one the upload status broadcast is sent with, or no refresh
        // happens.
        IntentFilter filter = new IntentFilter("com.gallevio.photogrid.UploadStatusChanged");
        receiver = new UploadManagerActivity$MyBroadcastReceiver(this);
        this.registerReceiver(receiver, filter);

        // Catches changes that happened while paused, since the receiver was unregistered then.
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

    final void refreshList() {
        List<UploadItem> items = uploadManager.getUploads();
        Collections.reverse(items);
        // The adapter is emptied and refilled on each refresh rather than merged.
        listAdapter.clear();
        for(UploadItem item :items){
            listAdapter.add(item);
        }
        listAdapter.notifyDataSetChanged();
        refreshButton.setEnabled(!items.isEmpty() && !uploadManager.isUploading());
    }
}
