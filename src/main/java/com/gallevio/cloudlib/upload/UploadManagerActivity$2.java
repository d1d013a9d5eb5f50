package com.gallevio.cloudlib.upload;

import android.view.View;

import com.gallevio.baselib.network.NetworkUtils;

final class UploadManagerActivity$2 implements View.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$2(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(!this.activity.uploadManager.isUploading()) {
         // More than 10 unfinished items off Wi-Fi asks first: 15 total with 3 finished gives 12,
         // which shows dialog 1.
         if(this.activity.uploadManager.getTotalCount() - this.activity.uploadManager.getFinishedCount() > 10 && !NetworkUtils.isWifiConnected(this.activity)) {
            this.activity.showDialog(1);
         } else {
            this.activity.uploadManager.uploadAll();
         }
      }

   }
}
