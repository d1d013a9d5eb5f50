package com.gallevio.cloudlib.upload;

import android.content.DialogInterface;

final class UploadManagerActivity$6 implements DialogInterface.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$6(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Uses pendingIndex, so it must be set before showDialog(2).
      this.activity.uploadManager.retryItem(this.activity.pendingIndex);
   }
}
