package com.gallevio.cloudlib.upload;

import android.content.DialogInterface;

/**
 * "No" on dialog 2 closes it and leaves the item untouched.
 */
final class UploadManagerActivity$5 implements DialogInterface.OnClickListener {

   private UploadManagerActivity activity;


   UploadManagerActivity$5(UploadManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
