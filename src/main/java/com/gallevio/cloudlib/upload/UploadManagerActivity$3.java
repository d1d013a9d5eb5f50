package com.gallevio.cloudlib.upload;

import android.content.DialogInterface;

/**
 * "Yes" on dialog 1 starts uploading everything despite no Wi-Fi.
 */
final class UploadManagerActivity$3 implements DialogInterface.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$3(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.uploadManager.uploadAll();
   }
}
