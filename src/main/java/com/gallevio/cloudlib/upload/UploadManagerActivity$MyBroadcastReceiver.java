package com.gallevio.cloudlib.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Each status broadcast rebuilds the whole list, and only between onResume and onPause.
 */
public class UploadManagerActivity$MyBroadcastReceiver extends BroadcastReceiver {
    private UploadManagerActivity activity;

    public UploadManagerActivity$MyBroadcastReceiver(UploadManagerActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshList();
    }
}
